/*
 * Calls the holder's onPlayClicked for each tap the debouncing base class accepts. Taps that
 * arrive before it re-enables itself are ignored, so rapid taps start playback handling once.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoutubePlayClickListener extends DebouncingOnClickListener {

    final PostWriteYoutubeHolder holder;

    final PostWriteYoutubeHolder_ViewBinding binding;

    YoutubePlayClickListener(PostWriteYoutubeHolder_ViewBinding postWriteYoutubeHolder_ViewBinding, PostWriteYoutubeHolder postWriteYoutubeHolder) {
        this.binding = postWriteYoutubeHolder_ViewBinding;
        this.holder = postWriteYoutubeHolder;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.holder.onPlayClicked();
    }
}
