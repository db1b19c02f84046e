package com.zenderia.app.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\f\b\u0016\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0002R \u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0016@\u0016X\u0097\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR\u001c\u0010\f\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u0006\"\u0004\b\u000e\u0010\b\u00a8\u0006\u0010", d2 = {"Lcom/zenderia/app/realm/DefaultImage;", "Lio/realm/RealmObject;", "()V", "galleryId", "", "getGalleryId", "()Ljava/lang/String;", "setGalleryId", "(Ljava/lang/String;)V", "galleryName", "getGalleryName", "setGalleryName", "path", "getPath", "setPath", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public class DefaultImage extends RealmObject {
    @NotNull
    public static final String DEFAULT_IMAGE_ID = "__DC_GLOBAL_DEF_IMAGE_ID";
    public static final com.zenderia.app.realm.DefaultImage.Companion Companion = new com.zenderia.app.realm.DefaultImage.Companion(null);
    @PrimaryKey
    @org.jetbrains.annotations.Nullable
    private String galleryId;
    @org.jetbrains.annotations.Nullable
    private String galleryName;
    @org.jetbrains.annotations.Nullable
    private String path;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /** Returns the gallery's own image path, falling back to the global default image. */
        @org.jetbrains.annotations.Nullable
        @JvmStatic
        public final String getImagePath(@org.jetbrains.annotations.Nullable Realm realm, @org.jetbrains.annotations.Nullable String galleryId) {
            if (realm == null || galleryId == null) {
                return null;
            }
            try {
                String galleryImage = null;
                String defaultImage = null;
                for (DefaultImage image : realm.where(DefaultImage.class).equalTo("galleryId", DefaultImage.DEFAULT_IMAGE_ID).or().equalTo("galleryId", galleryId).findAll()) {
                    if (Intrinsics.areEqual(DefaultImage.DEFAULT_IMAGE_ID, image.getGalleryId())) {
                        defaultImage = image.getPath();
                    } else {
                        galleryImage = image.getPath();
                    }
                }
                if (galleryImage == null) {
                    return defaultImage;
                }
                return galleryImage;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @org.jetbrains.annotations.Nullable
    public String getGalleryId() {
        return this.galleryId;
    }

    public void setGalleryId(@org.jetbrains.annotations.Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    @org.jetbrains.annotations.Nullable
    public String getGalleryName() {
        return this.galleryName;
    }

    public void setGalleryName(@org.jetbrains.annotations.Nullable String galleryName) {
        this.galleryName = galleryName;
    }

    @org.jetbrains.annotations.Nullable
    public String getPath() {
        return this.path;
    }

    public void setPath(@org.jetbrains.annotations.Nullable String path) {
        this.path = path;
    }

    @org.jetbrains.annotations.Nullable
    @JvmStatic
    public static final String getImagePath(@org.jetbrains.annotations.Nullable Realm realm, @org.jetbrains.annotations.Nullable String galleryId) {
        return Companion.getImagePath(realm, galleryId);
    }
}
