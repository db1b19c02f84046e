package com.zenderia.app.util;

import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.FavoriteGallery;
import com.zenderia.app.model.GalleryList;

import f.b.la;

import j.d.A;
import j.na;

import java.util.List;

final class FavoritesMapper<T, R> implements A<GalleryList, na<FavoriteGallery>> {

   public static final FavoritesMapper INSTANCE = new FavoritesMapper<>();

   public final na<FavoriteGallery> a(GalleryList galleryList) {

      List<FavoriteGallery> favorites = galleryList.getFavorites();

      // A null or empty list becomes an error carrying failed_favorites_error. Otherwise the list
      // is emitted only when the selected item's ID is non-empty; if not, la.a() is emitted
      // instead.
      return favorites != null && !favorites.isEmpty()
         ? !TextHelper.isEmpty((CharSequence)la.g(favorites).getId())
         ? na.e(favorites)
         : na.e(la.a())
         : na.c(new MessageException(com.zenderia.app.R.string.failed_favorites_error));
   }
}
