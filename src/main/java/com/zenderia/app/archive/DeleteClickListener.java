/*
 * Click listener that ignores the clicked view and asks the fragment, through its static
 * deleteSelected, to delete its current selection.
 */
package com.zenderia.app.archive;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    final ArchiveBaseFragment fragment;

    @Override
    public final void onClick(View view) {
        ArchiveBaseFragment.deleteSelected(this.fragment);
    }

    DeleteClickListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
