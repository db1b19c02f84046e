/*
 * Holder for a deleted reply row: it exposes the root DividerConstraintLayout, the under-icon
 * image and the delete-flag text for binding code to fill. It carries no web view.
 */
package com.zenderia.app.read.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerConstraintLayout;

import org.jetbrains.annotations.NotNull;

public class ReplyDeletedViewHolder extends BaseReplyViewHolder {

    @NotNull
    private final DividerConstraintLayout layout;

    @NotNull
    private final ImageView iconView;

    @NotNull
    private final TextView deleteFlagView;

    @NotNull
    public final DividerConstraintLayout getLayout() {
        return this.layout;
    }

    @NotNull
    public final TextView getDeleteFlagView() {
        return this.deleteFlagView;
    }

    @NotNull
    public final ImageView getIconView() {
        return this.iconView;
    }

    public ReplyDeletedViewHolder(@NotNull View itemView) {
        super(itemView,null,2,null);
        // The row's root view itself must be a DividerConstraintLayout, or this cast fails.
        this.layout = (DividerConstraintLayout) itemView;
        // The layout must contain reply_under_icon and reply_delete_flag; findViewById returns
        // null for a missing id, which would leave these @NotNull fields null.
        View iconRaw = this.itemView.findViewById(R.id.reply_under_icon);
        this.iconView = (ImageView)iconRaw;
        View flagRaw = this.itemView.findViewById(R.id.reply_delete_flag);
        this.deleteFlagView = (TextView)flagRaw;
    }

}
