/*
 * Callbacks that let SwipeDragCallback move, dismiss and mark dragged items by adapter position.
 */
package com.zenderia.app.write;

public interface DraggableItemAdapter
{
    public int getItemCount();

    public boolean onItemMove(int fromPosition, int toPosition);

    public void onItemDragStart(int adapterPosition);

    public void onItemDragEnd(int adapterPosition);

    void onItemDismiss(int adapterPosition);
}
