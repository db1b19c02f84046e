/*
 * Click listener that ignores the clicked view and starts an export through the fragment's static
 * exportData.
 */
package com.zenderia.app.archive;

import android.view.View;

final class ExportClickListener implements View.OnClickListener {

    final ArchiveBaseFragment fragment;

    @Override
    public final void onClick(View view) {
        ArchiveBaseFragment.exportData(this.fragment);
    }

    ExportClickListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
