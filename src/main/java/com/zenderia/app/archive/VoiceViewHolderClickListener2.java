/*
 * Click listener that passes the clicked view to the holder's static onMemoClick. The view is
 * null-checked first, so a null view fails before the call.
 */
package com.zenderia.app.archive;

import android.view.View;

final class VoiceViewHolderClickListener2 implements View.OnClickListener {

    final VoiceViewHolder holder;

    @Override
    public final void onClick(View view) {
        VoiceViewHolder target = this.holder;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "v");
        VoiceViewHolder.onMemoClick(target, view);
    }

    VoiceViewHolderClickListener2(VoiceViewHolder holder) {
        this.holder = holder;
    }
}
