package com.zenderia.app.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;

@Metadata(
    bv = {1, 0, 3},
    k = 1,
    mv = {1, 1, 15},
    d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00032\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005",
    d2 = {"Lcom/zenderia/app/image/ImageLoader;", "", "()V", "Companion", "Options", "app_base_productionRelease"}
)
public final class ImageLoader {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public ImageLoader() {
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable String url) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, url);
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable File file) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, file);
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable Uri uri) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, uri);
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, int resId) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, resId);
    }

    @kotlin.jvm.JvmStatic
    public static final void clear(@org.jetbrains.annotations.NotNull ImageView view) {
        com.zenderia.app.image.ImageLoader.companion.clear(view);
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> loadFile(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable String path) {
        return com.zenderia.app.image.ImageLoader.companion.loadFile(view, path);
    }

    public static final class Options {
        static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "priorityHigh", "getPriorityHigh()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "icon", "getIcon()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "original", "getOriginal()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "skipCache", "getSkipCache()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "diskResource", "getDiskResource()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "diskData", "getDiskData()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "errorImage1", "getErrorImage1()Lcom/bumptech/glide/request/RequestOptions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.zenderia.app.image.ImageLoader.Options.class), "errorImage2", "getErrorImage2()Lcom/bumptech/glide/request/RequestOptions;"))};
        private static final Lazy priorityHigh$delegate;
        private static final Lazy icon$delegate;
        private static final Lazy original$delegate;
        private static final Lazy skipCache$delegate;
        private static final Lazy diskResource$delegate;
        private static final Lazy diskData$delegate;
        private static final Lazy errorImage1$delegate;
        private static final Lazy errorImage2$delegate;
        public static final com.zenderia.app.image.ImageLoader.Options INSTANCE;

        @org.jetbrains.annotations.NotNull
        public static final com.bumptech.glide.request.RequestOptions priorityHigh() {
            Lazy delegate = priorityHigh$delegate;
            kotlin.reflect.KProperty property = properties[0];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        @org.jetbrains.annotations.NotNull
        public static final com.bumptech.glide.request.RequestOptions icon() {
            Lazy delegate = icon$delegate;
            kotlin.reflect.KProperty property = properties[1];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        // Empty static stub of a static property.
        @kotlin.jvm.JvmStatic
        public static void priorityHighAnnotations() {
        }

        @org.jetbrains.annotations.NotNull
        public final com.bumptech.glide.request.RequestOptions original() {
            Lazy delegate = original$delegate;
            kotlin.reflect.KProperty property = properties[2];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        @org.jetbrains.annotations.NotNull
        public static final com.bumptech.glide.request.RequestOptions skipCache() {
            Lazy delegate = skipCache$delegate;
            kotlin.reflect.KProperty property = properties[3];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        // Empty static stub of a static property.
        @kotlin.jvm.JvmStatic
        public static void iconAnnotations() {
        }

        @org.jetbrains.annotations.NotNull
        public static final com.bumptech.glide.request.RequestOptions diskResource() {
            Lazy delegate = diskResource$delegate;
            kotlin.reflect.KProperty property = properties[4];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        @org.jetbrains.annotations.NotNull
        public static final com.bumptech.glide.request.RequestOptions diskData() {
            Lazy delegate = diskData$delegate;
            kotlin.reflect.KProperty property = properties[5];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        @org.jetbrains.annotations.NotNull
        public final com.bumptech.glide.request.RequestOptions errorImage1() {
            Lazy delegate = errorImage1$delegate;
            kotlin.reflect.KProperty property = properties[6];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        @org.jetbrains.annotations.NotNull
        public final com.bumptech.glide.request.RequestOptions errorImage2() {
            Lazy delegate = errorImage2$delegate;
            kotlin.reflect.KProperty property = properties[7];
            return (com.bumptech.glide.request.RequestOptions) delegate.getValue();
        }

        // Empty static stub of a static property.
        @kotlin.jvm.JvmStatic
        public static void skipCacheAnnotations() {
        }

        // Empty static stub of a static property.
        @kotlin.jvm.JvmStatic
        public static void diskResourceAnnotations() {
        }

        // Empty static stub of a static property.
        @kotlin.jvm.JvmStatic
        public static void diskDataAnnotations() {
        }

        private Options() {
        }

        static {
            com.zenderia.app.image.ImageLoader.Options instance = new com.zenderia.app.image.ImageLoader.Options();
            INSTANCE = instance;
            priorityHigh$delegate = LazyKt.lazy(PriorityOptions.INSTANCE);
            icon$delegate = LazyKt.lazy(ThumbnailOptions.INSTANCE);
            original$delegate = LazyKt.lazy(OriginalSizeOptions.INSTANCE);
            skipCache$delegate = LazyKt.lazy(NoCacheOptions.INSTANCE);
            diskResource$delegate = LazyKt.lazy(DataCacheOptions.INSTANCE);
            diskData$delegate = LazyKt.lazy(AutoCacheOptions.INSTANCE);
            errorImage1$delegate = LazyKt.lazy(PlaceholderOptions.INSTANCE);
            errorImage2$delegate = LazyKt.lazy(ErrorOptions.INSTANCE);
        }
    }

    public static final class Companion {

        @kotlin.jvm.JvmStatic
        public final void clear(@org.jetbrains.annotations.NotNull ImageView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            ImageExtensionsKt.clear(view);
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable String url) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return ImageExtensionsKt.load(view, url);
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable File file) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return ImageExtensionsKt.load(view, file);
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable Uri uri) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return ImageExtensionsKt.load(view, uri);
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView view, int resId) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return ImageExtensionsKt.load(view, resId);
        }

        @kotlin.jvm.JvmStatic
        @org.jetbrains.annotations.NotNull
        public final ImageRequest<Drawable> loadFile(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.Nullable String path) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return ImageExtensionsKt.loadFile(view, path);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
