/*
 * Holder for a reply-list status row that shows a StateAnnounceView. Its retry callback goes
 * through ReplyRetryListener, which asks the bound adapter to call loadFirst.
 */
package com.zenderia.app.read.reply;

import android.view.View;

import com.zenderia.app.R;
import com.zenderia.app.view.StateAnnounceView;

import org.jetbrains.annotations.NotNull;

public final class ReplyAnnounceViewHolder extends BaseReplyViewHolder {

    @NotNull
    private final StateAnnounceView announceView;

    @NotNull
    public final StateAnnounceView getAnnounceView() {
        return this.announceView;
    }

    public ReplyAnnounceViewHolder(@NotNull View itemView) {
        // Mask 2 takes the default-argument path, so no web view is attached to this row.
        super(itemView,null,2,null);
        View announceRaw = itemView.findViewById(R.id.reply_announce);
        this.announceView = (StateAnnounceView)announceRaw;
        this.announceView.setOnRetryListener(new ReplyRetryListener(this));
    }


}
