/*
 * Click listener that ignores the clicked view and calls the fragment's stopRecord.
 */
package com.zenderia.app.archive;

import android.view.View;

final class StopClickListener implements View.OnClickListener {

    final ArchiveBaseFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.stopRecord();
    }

    StopClickListener(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
