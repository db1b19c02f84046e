package com.zenderia.app.read.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerConstraintLayout;

import i.c.b.e_2;

/**
 * Row for a deleted reply. It shows only an icon and the delete flag text, and never carries a web
 * view.
 */
public class ReplyDeletedViewHolder extends BaseReplyViewHolder {

    @e_2
    private final DividerConstraintLayout layout;

    @e_2
    private final ImageView iconView;

    @e_2
    private final TextView deleteFlagView;

    @e_2
    public final DividerConstraintLayout getLayout() {
        return this.layout;
    }

    @e_2
    public final TextView getDeleteFlagView() {
        return this.deleteFlagView;
    }

    @e_2
    public final ImageView getIconView() {
        return this.iconView;
    }

    public ReplyDeletedViewHolder(@e_2 View itemView) {
        super(itemView,null,2,null);
        // The item view itself must be a DividerConstraintLayout, or this cast throws.
        this.layout = (DividerConstraintLayout) itemView;
        View iconRaw = this.itemView.findViewById(R.id.reply_under_icon);
        this.iconView = (ImageView)iconRaw;
        View flagRaw = this.itemView.findViewById(R.id.reply_delete_flag);
        this.deleteFlagView = (TextView)flagRaw;
    }

}
