/*
 * Holds the three child views of a list footer row. They are looked up by id once, when the holder
 * is built, so binding code can toggle them without repeated lookups. The setters let a caller
 * swap in other views.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

public final class MoreViewHolder extends RecyclerView.ViewHolder {

    private TextView messageView;
    private ImageView iconView;
    private View progressView;

    public MoreViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.more_msg);
        // The casts throw ClassCastException if more_msg or more_icon is not a TextView or an
        // ImageView in the layout, and an id missing from the layout leaves the field null.
        messageView = (TextView) findViewById;

        findViewById = itemView.findViewById(R.id.more_icon);
        iconView = (ImageView) findViewById;

        findViewById = itemView.findViewById(R.id.more_progress);
        progressView = findViewById;
    }

    public final void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    public final ImageView getIconView() {
        return iconView;
    }

    public final TextView getMessageView() {
        return messageView;
    }

    public final View getProgressView() {
        return progressView;
    }

    public final void setIconView(ImageView imageView) {
        this.iconView = imageView;
    }

    public final void setProgressView(View view) {
        this.progressView = view;
    }
}
