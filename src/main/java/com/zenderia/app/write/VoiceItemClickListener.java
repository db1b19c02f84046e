/*
 * Passes clicks on the voice item, with the clicked view, to the holder's onItemClicked;
 * DebouncingOnClickListener ignores rapid repeat clicks.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceItemClickListener extends DebouncingOnClickListener {
    final PostWriteVoiceHolder holder;
    final PostWriteVoiceHolder_ViewBinding this$0;

    VoiceItemClickListener(PostWriteVoiceHolder_ViewBinding postWriteVoiceHolder_ViewBinding, PostWriteVoiceHolder postWriteVoiceHolder) {
        this.this$0 = postWriteVoiceHolder_ViewBinding;
        this.holder = postWriteVoiceHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onItemClicked(view);
    }
}
