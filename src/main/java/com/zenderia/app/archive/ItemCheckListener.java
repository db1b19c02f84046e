/*
 * Checked-change listener that passes the new checked state to ArchiveEditActivity.setAllChecked
 * for the activity given at construction.
 */
package com.zenderia.app.archive;

import android.widget.CompoundButton;

final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ArchiveEditActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ArchiveEditActivity.setAllChecked(this.activity, z);
    }

    ItemCheckListener(ArchiveEditActivity archiveEditActivity) {
        this.activity = archiveEditActivity;
    }
}
