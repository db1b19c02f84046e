/*
 * Passes every checked-state change of a compound button, whether on or off, to
 * ListFilterPanel.handleCheckedChange with the owning panel, so one panel method handles the
 * change.
 */
package com.zenderia.app.list;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

final class EnableCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final boolean flag;
    final ListFilterPanel owner;

    EnableCheckedListener(ListFilterPanel owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ListFilterPanel owner = this.owner;
        // A null button throws here instead of reaching the handler.
        Intrinsics.checkExpressionValueIsNotNull(compoundButton, "v");
        ListFilterPanel.handleCheckedChange(owner, compoundButton, isChecked);
    }
}
