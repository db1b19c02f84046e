package com.zenderia.app.list;

import com.zenderia.app.realm.Login;
import com.zenderia.app.response.GalleryInfo;

import io.realm.Realm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\tB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0007\u00a8\u0006\n"},
   d2 = {"Lcom/zenderia/app/list/PostListActivityHelper;", "", "()V", "isAccessible", "", "realm", "Lio/realm/Realm;", "galleryInfo", "Lcom/zenderia/app/response/GalleryInfo;", "UserAccessible", "app_base_productionRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public final class PostListActivityHelper {
   public static final PostListActivityHelper INSTANCE = new PostListActivityHelper();

   private PostListActivityHelper() {
   }

   /**
    * Returns 0 when the gallery is accessible, 1 when no user is logged in,
    * 2 when the logged-in user lacks the required flag, and 3 when the gallery
    * info is missing or the check failed.
    */
   @PostListActivityHelper.UserAccessible
   @JvmStatic
   public static final int isAccessible(@Nullable Realm realm, @Nullable GalleryInfo galleryInfo) {
      int result = 3;
      if (galleryInfo != null) {
         try {
            if (galleryInfo.isAdultOnly()) {
               if (realm == null) {
                  return 1;
               }

               Login loginTask = Login.getActiveUser(realm);
               if (loginTask == null) {
                  return 1;
               }

               if (1 != loginTask.getAdult()) {
                  return 2;
               }
            }

            result = 0;
         } catch (Exception ignored) {
         }
      }

      return result;
   }

   @Retention(RetentionPolicy.RUNTIME)
   public @interface UserAccessible {
   }
}
