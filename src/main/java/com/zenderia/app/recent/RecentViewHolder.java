/*
 * Holds a row whose inflated root view is itself the TextView; the constructor casts it, so a
 * layout whose root is not a TextView fails with ClassCastException.
 */
package com.zenderia.app.recent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class RecentViewHolder extends RecyclerView.ViewHolder {

    @NotNull private TextView textView;

    public RecentViewHolder(@NotNull View itemView) {
        super(itemView);

        textView = (TextView) itemView;
    }

    public final void setTextView(@NotNull TextView textView) {
        this.textView = textView;
    }

    @NotNull
    public final TextView getTextView() {
        return textView;
    }
}
