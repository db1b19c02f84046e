/*
 * Forwards taps on the delete control to the holder's onDelete. The debouncing base class drops
 * taps that arrive before it re-arms, so a double tap deletes through one call.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoutubeDeleteClickListener extends DebouncingOnClickListener {

    final PostWriteYoutubeHolder holder;

    final PostWriteYoutubeHolder_ViewBinding binding;

    YoutubeDeleteClickListener(PostWriteYoutubeHolder_ViewBinding postWriteYoutubeHolder_ViewBinding, PostWriteYoutubeHolder postWriteYoutubeHolder) {
        this.binding = postWriteYoutubeHolder_ViewBinding;
        this.holder = postWriteYoutubeHolder;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.holder.onDelete();
    }
}
