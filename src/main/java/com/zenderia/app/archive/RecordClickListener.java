/*
 * Click listener that ignores the clicked view and calls the fragment's startRecord.
 */
package com.zenderia.app.archive;

import android.view.View;

final class RecordClickListener implements View.OnClickListener {

    final ArchiveBaseFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.startRecord();
    }

    RecordClickListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
