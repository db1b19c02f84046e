/*
 * Checked-change listener that passes the new checked state to ArchiveEditActivity.setAllChecked
 * for the activity given at construction.
 */
package com.zenderia.app.archive;

import android.widget.CompoundButton;

final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ArchiveEditActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ArchiveEditActivity.setAllChecked(this.activity, z);
    }

    SelectAllCheckListener(ArchiveEditActivity archiveEditActivity) {
        this.activity = archiveEditActivity;
    }
}
