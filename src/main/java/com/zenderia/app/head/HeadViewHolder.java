/*
 * Holds the background view and the text view of one head row, looked up by id once when the
 * holder is built. A click handler on the row runs on the main dispatcher; notifySelected then
 * finds the owning HeadAdapter through the row's parent RecyclerView and passes it the current
 * position.
 */
package com.zenderia.app.head;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.annotations.NotNull;

public final class HeadViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private final View bgView;
    @NotNull
    private final TextView textView;

    public HeadViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.post_write_head_item_bg);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.\u2026.post_write_head_item_bg)");
        this.bgView = findViewById;
        View findViewById2 = itemView.findViewById(R.id.post_write_head_item_text);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "itemView.findViewById(R.\u2026ost_write_head_item_text)");
        this.textView = (TextView) findViewById2;
        // Anko's coroutine onClick runs the given HeadHolderClickCoroutine, bound to this holder,
        // on the main dispatcher for every click on the whole row.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(itemView, Dispatchers.getMain(), new HeadHolderClickCoroutine(this, null));
    }

    // Entry point for the click coroutine.
    public static final void handleClick(HeadViewHolder holder) {
        holder.notifySelected();
    }

    @NotNull
    public final TextView getTextView() {
        return this.textView;
    }

    @NotNull
    public final View getBgView() {
        return this.bgView;
    }

    private final void notifySelected() {
        // getAdapterPosition returns -1 while the holder is unbound or an adapter update is
        // pending, and clicks made during that time are dropped.
        Integer positionIndex = getAdapterPosition();
        boolean invalid = true;
        if (positionIndex.intValue() >= 0) {
            invalid = false;
        }
        if (!invalid) {
            int position = positionIndex.intValue();
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
            ViewParent parent = view.getParent();
            // If the row is not currently inside a RecyclerView, for example because it is
            // detached, the click does nothing.
            if (!(parent instanceof RecyclerView)) {
                parent = null;
            }
            RecyclerView rv = (RecyclerView) parent;
            HeadAdapter headAdapter = null;
            if (rv != null) {
                // The cast has no check, so this holder may only be used inside a RecyclerView
                // whose adapter is a HeadAdapter.
                headAdapter = (HeadAdapter) rv.getAdapter();
            }
            if (headAdapter != null) {
                headAdapter.onItemClicked(position);
            }
        }
    }
}
