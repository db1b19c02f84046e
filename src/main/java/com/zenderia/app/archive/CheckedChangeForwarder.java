/*
 * Forwards a compound button's new checked state to ArchiveEditActivity.ItemHolder.setItemChecked
 * for the holder given at construction; the button itself is ignored.
 */
package com.zenderia.app.archive;

import android.widget.CompoundButton;

final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    final ArchiveEditActivity.ItemHolder host;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ArchiveEditActivity.ItemHolder.setItemChecked(this.host, z);
    }

    CheckedChangeForwarder(ArchiveEditActivity.ItemHolder itemHolder) {
        this.host = itemHolder;
    }
}
