package com.zenderia.app.util;

import android.text.TextUtils;

import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.FavoriteGallery;
import com.zenderia.app.model.GalleryList;

import kotlin.collections.CollectionsKt;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

final class FavoritesMapper<T, R> implements Func1<GalleryList, Observable<FavoriteGallery>> {

   public static final FavoritesMapper INSTANCE = new FavoritesMapper<>();

   public final Observable<FavoriteGallery> call(GalleryList galleryList) {

      List<FavoriteGallery> favorites = galleryList.getFavorites();

      // A null or empty list becomes an error carrying failed_favorites_error. Otherwise the list
      // is emitted only when the selected item's ID is non-empty; if not, an empty list is emitted
      // instead.
      return favorites != null && !favorites.isEmpty()
         ? !TextUtils.isEmpty((CharSequence)CollectionsKt.first(favorites).getGalleryId())
         ? Observable.from(favorites)
         : Observable.from(CollectionsKt.emptyList())
         : Observable.error(new MessageException(com.zenderia.app.R.string.failed_favorites_error));
   }
}
