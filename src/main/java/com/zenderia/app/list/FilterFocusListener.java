package com.zenderia.app.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only gaining focus reaches the panel; losing focus is ignored. The panel gets the focused view.
 */
final class FilterFocusListener implements View.OnFocusChangeListener {
    final boolean flag;
    final ListFilterPanel owner;
    final int position;

    FilterFocusListener(ListFilterPanel owner, boolean flag, int position) {
        this.owner = owner;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ListFilterPanel owner = this.owner;
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            ListFilterPanel.handleFocus(owner, view);
        }
    }
}
