/*
 * Wraps one search list entry as a post item, an ad line or a bare view type, and is written to
 * and rebuilt from a Parcel. The view type tells which payload, if any, is set.
 */
package com.zenderia.app.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.response.PostItem;

final class SearchItem implements Parcelable {
   public static final Creator<SearchItem> CREATOR = new SearchItemCreator();
   private int viewType;
   private PostItem postItem;
   private SearchAdLine adLine;

   /**
    * Stores only a post item, so the ad line stays null.
    */
   SearchItem(PostItem postItem, int viewType) {
      this.postItem = postItem;
      this.viewType = viewType;
   }

   PostItem getPostItem() {
      return this.postItem;
   }

   SearchAdLine getAdLine() {
      return this.adLine;
   }

   public int getViewType() {
      return this.viewType;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The write order is ad line, then post item, then view type, and it must match the read
      // order in the Parcel constructor. A payload that is not set is written as null.
      dest.writeParcelable(this.adLine, flags);
      dest.writeParcelable(this.postItem, flags);
      dest.writeInt(this.viewType);
   }

   /**
    * Sets neither payload, so both getters return null.
    */
   SearchItem(int viewType) {
      this.viewType = viewType;
   }

   SearchItem(SearchAdLine line) {
      this.adLine = line;
      // Ad line entries always get view type 7, whatever the caller's context.
      this.viewType = 7;
   }

   protected SearchItem(Parcel in) {
      this.adLine = (SearchAdLine)in.readParcelable(SearchAdLine.class.getClassLoader());
      this.postItem = (PostItem)in.readParcelable(PostItem.class.getClassLoader());
      this.viewType = in.readInt();
   }
}
