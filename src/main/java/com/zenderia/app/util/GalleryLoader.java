package com.zenderia.app.util;

import com.zenderia.app.model.GalleryList;

import i.c.b.e_2;

import j.d.A;
import j.na;

final class GalleryLoader<T, R> implements A<String, na<GalleryList>> {

   final String galleryId;

   @e_2
   @Override
   public final na<GalleryList> a(String appId) {
      // The app ID comes from upstream. The user parameter is built from this loader, which
      // carries galleryId.
      return Api.request()
         .a(AppBaseUrl.INSTANCE).c(ApiPathProvider.INSTANCE).c(MyGallPathProvider.INSTANCE)
         .e(new UserIdParam(this)).e(new AppIdParam(appId)).b(ModelParser.INSTANCE);
   }

   GalleryLoader(String galleryId) {
      this.galleryId = galleryId;
   }

}
