/*
 * Rx mapping step that turns each FavoriteGallery model into a Realm FavoriteItem by passing it to
 * FavoriteApi.toRealmFavorite. A null input throws at the non-null check before any conversion
 * takes place.
 */
package com.zenderia.app.util;

import com.zenderia.app.model.FavoriteGallery;
import com.zenderia.app.realm.FavoriteItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class ItemConverter<T, R> implements Func1<FavoriteGallery, FavoriteItem> {

   public static final ItemConverter INSTANCE = new ItemConverter<>();

   @NotNull
   public final FavoriteItem call(FavoriteGallery favorite) {

      FavoriteApi repository = FavoriteApi.INSTANCE;
      Intrinsics.checkExpressionValueIsNotNull(favorite, "it");

      return FavoriteApi.toRealmFavorite(repository, favorite);
   }

}
