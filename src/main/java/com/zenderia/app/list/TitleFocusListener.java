/*
 * Sends a focus gain on a view to ListFilterPanel.handleFocus with the owning panel; losing focus
 * triggers nothing.
 */
package com.zenderia.app.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class TitleFocusListener implements View.OnFocusChangeListener {
    final boolean flag;
    final ListFilterPanel owner;
    final int position;

    TitleFocusListener(ListFilterPanel owner, boolean flag, int position) {
        this.owner = owner;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ListFilterPanel owner = this.owner;
            // A null view throws here rather than being passed to handleFocus.
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            ListFilterPanel.handleFocus(owner, view);
        }
    }
}
