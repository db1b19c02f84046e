/*
 * Base holder for reply rows in a RecyclerView: it may keep a VideoEnabledWebView and finds the
 * PostReadAdapter that currently binds the row. Every constructor ends in the two-argument form,
 * which stores the web view once. Subclasses pass mask 2 to get a null web view. getAdapter walks
 * from itemView up to its parent RecyclerView, so it yields an adapter only while the holder has a
 * position and is attached.
 */
package com.zenderia.app.read.reply;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.read.PostReadAdapter;
import com.zenderia.app.wv.VideoEnabledWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseReplyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null when the row was built without an embedded web view; it is set once, in the
     * constructor.
     */
    @Nullable
    private final VideoEnabledWebView webView;

    // Kotlin default-argument constructor; bit 2 of the mask marks the web view as omitted.
    public BaseReplyViewHolder(View itemView, VideoEnabledWebView view, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(itemView, (mask & 2) != 0 ? null : view);
    }

    public BaseReplyViewHolder(@NotNull View itemView) {
        this(itemView, null);
    }

    public BaseReplyViewHolder(@NotNull View itemView, @Nullable VideoEnabledWebView view) {
        super(itemView);
        this.webView = view;
    }

    @Nullable
    public final VideoEnabledWebView getWebView() {
        return this.webView;
    }

    @Nullable
    public final PostReadAdapter getAdapter() {
        // getAdapterPosition is negative when the holder has no adapter position, for example
        // after its item was removed, so no lookup is done then.
        Integer position = this.getAdapterPosition();
        if (position < 0) {
            return null;
        } else {
            View view = this.itemView;
            ViewParent parent = view.getParent();
            RecyclerView recycler;
            // A detached itemView has no parent, and instanceof is false for null, so recycler
            // stays null in that case.
            if (!(parent instanceof RecyclerView)) {
                recycler = null;
            } else {
                recycler = (RecyclerView) parent;
            }

            PostReadAdapter adapter;
            if (recycler != null) {
                // For this cast to hold, the list that hosts these holders must use a
                // PostReadAdapter.
                adapter = (PostReadAdapter) recycler.getAdapter();
            } else {
                adapter = null;
            }

            return adapter;
        }
    }


}
