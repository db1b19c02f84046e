/*
 * Holder hooks that SwipeDragCallback calls when a drag or swipe starts and ends.
 */
package com.zenderia.app.write;

public interface ItemTouchViewHolder
{
    void onItemSelected();

    void onItemClear();
}
