package com.zenderia.app.list;

import android.widget.CompoundButton;

import f.l.b.I;

/**
 * Same forwarding as SelectionCheckedListener: each change goes to the panel's shared handler.
 */
final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final boolean flag;
    final ListFilterPanel owner;

    ToggleCheckedListener(ListFilterPanel owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ListFilterPanel owner = this.owner;
        I.a(compoundButton, "v");
        ListFilterPanel.handleCheckedChange(owner, compoundButton, isChecked);
    }
}
