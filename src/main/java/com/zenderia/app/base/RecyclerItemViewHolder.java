/*
 * View holder that inflates its item layout for a parent and finds the RecyclerView and adapter it
 * is currently attached to.
 */
package com.zenderia.app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerItemViewHolder(@NotNull ViewGroup parent, @LayoutRes int res) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    @Nullable
    public final RecyclerView getParentRecyclerView() {
        final ViewParent parent = this.itemView.getParent();
        return parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final <T extends RecyclerView.Adapter<?>> T getTypedAdapter() {
        final RecyclerView parentRecyclerView = this.getParentRecyclerView();

        // The cast is unchecked, so a wrong T fails where the caller uses the result. Null when
        // the item is detached.
        return parentRecyclerView == null ? null : (T) parentRecyclerView.getAdapter();
    }
}
