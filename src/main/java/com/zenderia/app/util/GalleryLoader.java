/*
 * Rx step that turns an app ID into a GalleryList request. It builds the URL from AppBaseUrl plus
 * two path providers, adds a UserIdParam built from this loader and an AppIdParam from the given
 * ID, and parses the reply with ModelParser.
 */
package com.zenderia.app.util;

import com.zenderia.app.model.GalleryList;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;
import rx.Observable;

final class GalleryLoader<T, R> implements Func1<String, Observable<GalleryList>> {

   final String galleryId;

   @NotNull
   @Override
   public final Observable<GalleryList> call(String appId) {
      return Apis.request()
         .setUrlGetter(AppBaseUrl.INSTANCE).configureUrl(ApiPathProvider.INSTANCE).configureUrl(MyGallPathProvider.INSTANCE)
         .configureParams(new UserIdParam(this)).configureParams(new AppIdParam(appId)).execute(ModelParser.INSTANCE);
   }

   GalleryLoader(String galleryId) {
      this.galleryId = galleryId;
   }

}
