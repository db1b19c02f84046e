package com.zenderia.app.util;

import com.zenderia.app.model.FavoriteGallery;
import com.zenderia.app.realm.RealmFavorite;

import f.l.b.I;

import i.c.b.e_2;

import j.d.A;

/**
 * Stateless, so one shared instance converts every FavoriteGallery through FavoriteRepository.
 */
final class ItemConverter<T, R> implements A<FavoriteGallery, RealmFavorite> {

   public static final ItemConverter INSTANCE = new ItemConverter<>();

   @e_2
   public final RealmFavorite a(FavoriteGallery favorite) {

      FavoriteRepository repository = FavoriteRepository.INSTANCE;
      I.a(favorite, "it");

      return FavoriteRepository.toRealmFavorite(repository, favorite);
   }

}
