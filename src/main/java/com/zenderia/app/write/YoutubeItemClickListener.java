/*
 * Passes accepted clicks, with the clicked view, to the holder's onItemClicked. Repeat taps that
 * come before the debouncing base class re-arms are discarded, giving one call per burst.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoutubeItemClickListener extends DebouncingOnClickListener {

    final PostWriteYoutubeHolder holder;

    final PostWriteYoutubeHolder_ViewBinding binding;

    YoutubeItemClickListener(PostWriteYoutubeHolder_ViewBinding postWriteYoutubeHolder_ViewBinding, PostWriteYoutubeHolder postWriteYoutubeHolder) {
        this.binding = postWriteYoutubeHolder_ViewBinding;
        this.holder = postWriteYoutubeHolder;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.holder.onItemClicked(view);
    }
}
