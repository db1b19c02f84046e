/*
 * Calls the holder's onDelete when the delete view is clicked. DebouncingOnClickListener ignores
 * rapid repeat clicks, so a quick double tap triggers one delete.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceDeleteClickListener extends DebouncingOnClickListener {
    final PostWriteVoiceHolder holder;
    final PostWriteVoiceHolder_ViewBinding this$0;

    VoiceDeleteClickListener(PostWriteVoiceHolder_ViewBinding postWriteVoiceHolder_ViewBinding, PostWriteVoiceHolder postWriteVoiceHolder) {
        this.this$0 = postWriteVoiceHolder_ViewBinding;
        this.holder = postWriteVoiceHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onDelete();
    }
}
