/*
 * Holder for the situation row, whose layout id goes to the base class together with the parent.
 * It finds the container, message and date views in itemView by id once and exposes them through
 * getters for the adapter to fill. Clicks on the date view run SituationDateClickHandler on the
 * main dispatcher, with this holder passed in.
 */
package com.zenderia.app.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.R;
import com.zenderia.app.base.RecyclerItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PostSituationViewHolder extends RecyclerItemViewHolder {
    @NotNull
    private final ConstraintLayout views;
    @NotNull
    private final TextView msg;
    @NotNull
    private final TextView date;

    @NotNull
    public final ConstraintLayout getViews() {
        return this.views;
    }

    @NotNull
    public final TextView getMsg() {
        return this.msg;
    }

    @NotNull
    public final TextView getDate() {
        return this.date;
    }

    public PostSituationViewHolder(@NotNull ViewGroup parent) {
        super(parent, R.layout.view_post_list_item_situation);
        // The null check can only follow super, which must come first in a Java constructor.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = this.itemView.findViewById(R.id.post_list_item_situation_views);
        // Each lookup is checked for null, so a layout lacking one of these ids fails here rather
        // than at first use.
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026ist_item_situation_views)");
        this.views = (ConstraintLayout)view;
        view = this.itemView.findViewById(R.id.post_list_item_situation_msg);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026_list_item_situation_msg)");
        this.msg = (TextView)view;
        view = this.itemView.findViewById(R.id.post_list_item_situation_date);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026list_item_situation_date)");
        this.date = (TextView)view;
        // The handler receives this holder so it can reach the holder's views.
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.date, kotlinx.coroutines.Dispatchers.getMain(), new SituationDateClickHandler(this, null));
    }
}
