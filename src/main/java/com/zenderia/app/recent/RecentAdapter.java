/*
 * Displays RecentItem text rows in a RecyclerView, keeping a favorite list and a normal list side
 * by side. favoriteMode picks which one the items field points at, and replacing the inactive list
 * redraws nothing. Each row's inflated root is used as a TextView, with click and long-click
 * handlers bound once per holder on the main dispatcher. Listeners are weakly held, so the caller
 * must keep its own strong reference for them to keep firing.
 */
package com.zenderia.app.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentAdapter extends RecyclerView.Adapter<RecentViewHolder> {
    @Nullable
    private List<? extends RecentItem> favoriteItems;
    @Nullable
    private List<? extends RecentItem> normalItems;
    /**
     * The displayed list, pointing at whichever of the two lists the mode selects; null until one
     * is set.
     */
    private List<? extends RecentItem> items;
    private boolean favoriteMode;

    private final WeakReference<Function1<? super RecentItem, Unit>> clickListener;
    private final WeakReference<Function1<? super RecentItem, Unit>> longClickListener;
    private final int layoutResId;

    public RecentAdapter(int layoutResId, @Nullable Function1<? super RecentItem, Unit> clickListener, @Nullable Function1<? super RecentItem, Unit> longClickListener) {
        this.layoutResId = layoutResId;
        this.clickListener = new WeakReference<>(clickListener);
        this.longClickListener = new WeakReference<>(longClickListener);
    }

    /**
     * Static form of getClickListener returning the same weak reference, raw-typed.
     */
    public static final WeakReference getClickListener(RecentAdapter adapter) {
        return adapter.clickListener;
    }

    public static final WeakReference getLongClickListener(RecentAdapter adapter) {
        return adapter.longClickListener;
    }

    public final WeakReference<Function1<? super RecentItem, Unit>> getClickListener() {
        return clickListener;
    }

    public final WeakReference<Function1<? super RecentItem, Unit>> getLongClickListener() {
        return longClickListener;
    }

    public final int getLayoutResId() {
        return layoutResId;
    }

    @Nullable
    public final RecentItem getItem(int position) {
        // Returns null only when no list is active; a position past the list's end throws from
        // List.get.
        return items != null ? items.get(position) : null;
    }

    // At most 20 entries are shown.
    @Override
    public int getItemCount() {
        // With 35 items this returns 20, with 7 it returns 7, and with no list it returns 0.
        return Math.min(items != null ? items.size() : 0, 20);
    }

    public final void setFavoriteMode(boolean value) {
        favoriteMode = value;
        // Notifies even if the mode did not change, since the active list may have been swapped.
        items = favoriteMode ? favoriteItems : normalItems;
        notifyDataSetChanged();
    }

    public final boolean isFavoriteMode() {
        return favoriteMode;
    }

    @NotNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        RecentViewHolder holder = new RecentViewHolder(view);

        // Handlers are bound once when the holder is created and are given the holder and adapter,
        // not an item, because the holder is later rebound to other positions.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(holder.getTextView(), Dispatchers.getMain(), new ClickListenerAction(holder, this));
        Sdk27CoroutinesListenersWithCoroutinesKt.onLongClick(holder.getTextView(), Dispatchers.getMain(), false, new LongClickListenerAction(holder, this));

        return holder;
    }

    public final void setNormalItems(@Nullable List<? extends RecentItem> values) {
        normalItems = values;
        // The list is stored for a later mode switch; the view refreshes only while normal mode is
        // showing.
        if (!favoriteMode) {
            items = values;
            notifyDataSetChanged();
        }
    }

    public final void setFavoriteItems(@Nullable List<? extends RecentItem> values) {
        favoriteItems = values;
        if (favoriteMode) {
            items = values;
            notifyDataSetChanged();
        }
    }

    @Nullable
    public final List<RecentItem> getFavoriteItems() {
        // Unchecked cast of the stored wildcard list.
        return (List<RecentItem>) favoriteItems;
    }

    @Nullable
    public final List<RecentItem> getNormalItems() {
        return (List<RecentItem>) normalItems;
    }

    @Override
    public void onBindViewHolder(@NotNull RecentViewHolder holder, int position) {
        // A missing item sets null text, leaving the row blank.
        holder.getTextView().setText(getItem(position) != null ? getItem(position).getText() : null);
    }
}
