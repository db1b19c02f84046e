package com.zenderia.app.list;

import android.widget.CompoundButton;

import f.l.b.I;

/**
 * Forwards every change, checked or unchecked, to the panel's shared handler with the firing
 * button.
 */
final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final boolean flag;
    final ListFilterPanel owner;

    SelectionCheckedListener(ListFilterPanel owner, boolean flag) {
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
