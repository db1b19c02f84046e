/*
 * Value object pairing a list of recent items with a list of favorite items, so that both lists
 * can travel together as one Rx emission. RecentCombineFunction builds it, and RecentLoadConsumer
 * reads both lists back out. Equality and hashing cover both lists, so two instances with equal
 * lists compare equal.
 */
package com.zenderia.app.recent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentCombine {
   @NotNull
   private final List<RecentItem> recents;
   @NotNull
   private final List<RecentItem> favorites;

   /**
    * The constructor keeps the caller's list references rather than copies. The unchecked casts
    * only widen the element type for storage.
    */
   public RecentCombine(@NotNull List<? extends RecentItem> recents, @NotNull List<? extends RecentItem> favorites) {
      Intrinsics.checkParameterIsNotNull(recents, "arg0");
      Intrinsics.checkParameterIsNotNull(favorites, "arg1");
      this.recents = (List<RecentItem>) recents;
      this.favorites = (List<RecentItem>) favorites;
   }

   @NotNull
   public final List<RecentItem> getRecentList() {
      return this.recents;
   }

   @NotNull
   public final List<RecentItem> getFavoriteList() {
      return this.favorites;
   }

   /**
    * The mask selects which arguments to replace with the current values: bit 1 keeps recents and
    * bit 2 keeps favorites. For example, mask 2 uses the passed recents with this instance's
    * favorites, and mask 3 copies both lists.
    */
   public static RecentCombine copy$default(RecentCombine combine, List recents, List favorites, int mask, Object marker) {
      if((mask & 1) != 0) {
         recents = combine.recents;
      }

      if((mask & 2) != 0) {
         favorites = combine.favorites;
      }

      return combine.copy(recents, favorites);
   }

   @NotNull
   public final RecentCombine copy(@NotNull List<? extends RecentItem> recents, @NotNull List<? extends RecentItem> favorites) {
      Intrinsics.checkParameterIsNotNull(recents, "arg0");
      Intrinsics.checkParameterIsNotNull(favorites, "arg1");
      return new RecentCombine(recents, favorites);
   }

   @NotNull
   public final List<RecentItem> getRecents() {
      return this.recents;
   }

   @NotNull
   public final List<RecentItem> getFavorites() {
      return this.favorites;
   }

   @Override
   @NotNull
   public String toString() {
      return "RecentCombine(arg0=" + this.recents + ", arg1=" + this.favorites + ")";
   }

   @Override
   public int hashCode() {
      List<RecentItem> list = this.recents;
      int favoritesHash = 0;
      int result;
      if(list != null) {
         result = list.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      list = this.favorites;
      if(list != null) {
         favoritesHash = list.hashCode();
      }

      return result + favoritesHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean equal = true;
      if(this != other) {
         if(other instanceof RecentCombine) {
            RecentCombine combine = (RecentCombine)other;
            if(Intrinsics.areEqual(this.recents, combine.recents) && Intrinsics.areEqual(this.favorites, combine.favorites)) {
               return equal;
            }
         }

         equal = false;
      }

      return equal;
   }
}
