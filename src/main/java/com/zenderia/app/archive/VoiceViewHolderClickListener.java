/*
 * Click listener that ignores the clicked view and forwards the click to the holder's static
 * onItemClick.
 */
package com.zenderia.app.archive;

import android.view.View;

final class VoiceViewHolderClickListener implements View.OnClickListener {

    final VoiceViewHolder holder;

    @Override
    public final void onClick(View view) {
        VoiceViewHolder.onItemClick(this.holder);
    }

    VoiceViewHolderClickListener(VoiceViewHolder holder) {
        this.holder = holder;
    }
}
