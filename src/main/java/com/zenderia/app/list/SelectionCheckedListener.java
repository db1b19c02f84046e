/*
 * Sends each check or uncheck of a compound button, with the owning panel, to
 * ListFilterPanel.handleCheckedChange, where the panel reacts to the new state.
 */
package com.zenderia.app.list;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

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
        // A null button throws here before any handler code runs.
        Intrinsics.checkExpressionValueIsNotNull(compoundButton, "v");
        ListFilterPanel.handleCheckedChange(owner, compoundButton, isChecked);
    }
}
