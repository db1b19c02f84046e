/*
 * DiffUtil callback over two ReadItem lists. Two rows are the same item when both type and content
 * id match. They have the same contents when the items are equal.
 */
package com.zenderia.app.read;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PostDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

   private final List<ReadItem> oldItems;
   private final List<ReadItem> newItems;

   @Override
   public int getNewListSize() {
      return this.newItems.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldItems.size();
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Intrinsics.areEqual is null-safe and otherwise uses ReadItem.equals, so equals alone
      // decides whether a row is redrawn.
      return kotlin.jvm.internal.Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      ReadItem oldItem = this.oldItems.get(oldItemPosition);
      ReadItem newItem = this.newItems.get(newItemPosition);
      boolean same = false;

      // An exception from either getter is printed and the pair counts as different items.
      // DiffUtil then removes and inserts that row instead of aborting the diff.
      try {
         if (oldItem.getType() == newItem.getType() && oldItem.getContentId() == newItem.getContentId()) {
            same = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return same;
   }

   public PostDiffCallback(@NotNull List<ReadItem> oldItems, @NotNull List<ReadItem> newItems) {
      super();
      this.oldItems = oldItems;
      this.newItems = newItems;
   }
}
