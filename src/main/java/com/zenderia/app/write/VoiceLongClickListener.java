/*
 * Hands long presses on a voice item to the holder's onItemLongClick and returns its answer. A
 * true answer marks the press consumed, so no ordinary click follows it.
 */
package com.zenderia.app.write;

import android.view.View;

class VoiceLongClickListener implements View.OnLongClickListener {
    final PostWriteVoiceHolder holder;
    final PostWriteVoiceHolder_ViewBinding binding;

    VoiceLongClickListener(PostWriteVoiceHolder_ViewBinding postWriteVoiceHolder_ViewBinding, PostWriteVoiceHolder postWriteVoiceHolder) {
        this.binding = postWriteVoiceHolder_ViewBinding;
        this.holder = postWriteVoiceHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        return this.holder.onItemLongClick(view);
    }
}
