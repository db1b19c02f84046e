/*
 * Routes long presses to the holder's onItemLongClick and returns its result. Returning true
 * consumes the press and suppresses the click that would otherwise follow.
 */
package com.zenderia.app.write;

import android.view.View;

class YoutubeItemLongClickListener implements View.OnLongClickListener {

    final PostWriteYoutubeHolder holder;

    final PostWriteYoutubeHolder_ViewBinding binding;

    YoutubeItemLongClickListener(PostWriteYoutubeHolder_ViewBinding postWriteYoutubeHolder_ViewBinding, PostWriteYoutubeHolder postWriteYoutubeHolder) {
        this.binding = postWriteYoutubeHolder_ViewBinding;
        this.holder = postWriteYoutubeHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        return this.holder.onItemLongClick(view);
    }
}
