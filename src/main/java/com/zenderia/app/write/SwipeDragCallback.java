/*
 * Drives ItemTouchHelper drag and swipe for the editor's items. It turns the helper's callbacks
 * into DraggableItemAdapter calls keyed by adapter position and into ItemTouchViewHolder selection
 * hooks. When the adapter holds exactly one item, swipe dismissal, custom drawing and selection
 * handling are all skipped. Drags start only through an explicit startDrag call, because
 * long-press drag is off.
 */
package com.zenderia.app.write;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {
    public static final float FULL_ALPHA = 1.0f;
    private final DraggableItemAdapter itemAdapter;
    private final boolean longPressDragEnabled;

    public SwipeDragCallback(final DraggableItemAdapter itemAdapter) {
        this(itemAdapter, true);
    }

    public SwipeDragCallback(final DraggableItemAdapter itemAdapter, final boolean longPressDragEnabled) {
        this.itemAdapter = itemAdapter;
        this.longPressDragEnabled = longPressDragEnabled;
    }


    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        // The adapter's boolean tells ItemTouchHelper whether the move was applied.
        return this.itemAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        if (itemAdapter.getItemCount() == 1) {
            return;
        }
        this.itemAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.longPressDragEnabled;
    }


    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (this.itemAdapter.getItemCount() == 1) {
            return;
        }
        // In action state 1 the view fades with distance: a dX of half the width gives alpha 0.5,
        // and a full width gives 0. Other states use the default drawing.
        if (actionState == 1) {
            final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
        else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        int swipeFlags = 48;
        if (viewHolder instanceof PostWriteTextHolder) {
            swipeFlags = 3;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3, swipeFlags);
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // With one item, super.onSelectedChanged is skipped as well, so neither the holder nor the
        // adapter hears of the selection.
        if (this.itemAdapter.getItemCount() == 1) {
            return;
        }
        if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder)viewHolder).onItemSelected();
            this.itemAdapter.onItemDragStart(viewHolder.getAdapterPosition());
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Alpha is reset here because the fade in onChildDraw leaves it lowered. This runs at any
        // item count, so onItemDragEnd can arrive without a matching onItemDragStart.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder)viewHolder).onItemClear();
            this.itemAdapter.onItemDragEnd(viewHolder.getAdapterPosition());
        }
    }
}
