package com.zenderia.app.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import f.C;
import f.l.b.I;
import f.l.b.da;
import f.l.b.ia;
import f.l.b.v;
import f.s_2;
import f.u_2;

import java.io.File;

@C(
    bv = {1, 0, 3},
    k = 1,
    mv = {1, 1, 15},
    d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00032\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005",
    d2 = {"Lcom/zenderia/app/image/ImageLoader;", "", "()V", "Companion", "Options", "app_base_productionRelease"}
)
public final class ImageLoader {
    public static final Companion companion = new Companion((v) null);

    public ImageLoader() {
    }

    @f.l.h_2
    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, @i.c.b.f_2 String url) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, url);
    }

    @f.l.h_2
    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, @i.c.b.f_2 File file) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, file);
    }

    @f.l.h_2
    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, @i.c.b.f_2 Uri uri) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, uri);
    }

    @f.l.h_2
    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, int resId) {
        return com.zenderia.app.image.ImageLoader.companion.load(view, resId);
    }

    @f.l.h_2
    public static final void clear(@i.c.b.e_2 ImageView view) {
        com.zenderia.app.image.ImageLoader.companion.clear(view);
    }

    @f.l.h_2
    @i.c.b.e_2
    public static final ImageRequest<Drawable> loadFile(@i.c.b.e_2 ImageView view, @i.c.b.f_2 String path) {
        return com.zenderia.app.image.ImageLoader.companion.loadFile(view, path);
    }

    public static final class Options {
        static final f.r.l[] properties = new f.r.l[]{ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "priorityHigh", "getPriorityHigh()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "icon", "getIcon()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "original", "getOriginal()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "skipCache", "getSkipCache()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "diskResource", "getDiskResource()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "diskData", "getDiskData()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "errorImage1", "getErrorImage1()Lcom/bumptech/glide/request/RequestOptions;")), ia.a(new da(ia.b(com.zenderia.app.image.ImageLoader.Options.class), "errorImage2", "getErrorImage2()Lcom/bumptech/glide/request/RequestOptions;"))};
        private static final s_2 priorityHigh$delegate;
        private static final s_2 icon$delegate;
        private static final s_2 original$delegate;
        private static final s_2 skipCache$delegate;
        private static final s_2 diskResource$delegate;
        private static final s_2 diskData$delegate;
        private static final s_2 errorImage1$delegate;
        private static final s_2 errorImage2$delegate;
        public static final com.zenderia.app.image.ImageLoader.Options INSTANCE;

        @i.c.b.e_2
        public static final com.bumptech.glide.f.h_2 priorityHigh() {
            s_2 delegate = priorityHigh$delegate;
            f.r.l property = properties[0];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        @i.c.b.e_2
        public static final com.bumptech.glide.f.h_2 icon() {
            s_2 delegate = icon$delegate;
            f.r.l property = properties[1];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        // Empty static stub of a static property.
        @f.l.h_2
        public static void priorityHighAnnotations() {
        }

        @i.c.b.e_2
        public final com.bumptech.glide.f.h_2 original() {
            s_2 delegate = original$delegate;
            f.r.l property = properties[2];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        @i.c.b.e_2
        public static final com.bumptech.glide.f.h_2 skipCache() {
            s_2 delegate = skipCache$delegate;
            f.r.l property = properties[3];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        // Empty static stub of a static property.
        @f.l.h_2
        public static void iconAnnotations() {
        }

        @i.c.b.e_2
        public static final com.bumptech.glide.f.h_2 diskResource() {
            s_2 delegate = diskResource$delegate;
            f.r.l property = properties[4];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        @i.c.b.e_2
        public static final com.bumptech.glide.f.h_2 diskData() {
            s_2 delegate = diskData$delegate;
            f.r.l property = properties[5];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        @i.c.b.e_2
        public final com.bumptech.glide.f.h_2 errorImage1() {
            s_2 delegate = errorImage1$delegate;
            f.r.l property = properties[6];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        @i.c.b.e_2
        public final com.bumptech.glide.f.h_2 errorImage2() {
            s_2 delegate = errorImage2$delegate;
            f.r.l property = properties[7];
            return (com.bumptech.glide.f.h_2) delegate.getValue();
        }

        // Empty static stub of a static property.
        @f.l.h_2
        public static void skipCacheAnnotations() {
        }

        // Empty static stub of a static property.
        @f.l.h_2
        public static void diskResourceAnnotations() {
        }

        // Empty static stub of a static property.
        @f.l.h_2
        public static void diskDataAnnotations() {
        }

        private Options() {
        }

        static {
            com.zenderia.app.image.ImageLoader.Options instance = new com.zenderia.app.image.ImageLoader.Options();
            INSTANCE = instance;
            priorityHigh$delegate = u_2.a(PriorityOptions.INSTANCE);
            icon$delegate = u_2.a(ThumbnailOptions.INSTANCE);
            original$delegate = u_2.a(OriginalSizeOptions.INSTANCE);
            skipCache$delegate = u_2.a(NoCacheOptions.INSTANCE);
            diskResource$delegate = u_2.a(DataCacheOptions.INSTANCE);
            diskData$delegate = u_2.a(AutoCacheOptions.INSTANCE);
            errorImage1$delegate = u_2.a(PlaceholderOptions.INSTANCE);
            errorImage2$delegate = u_2.a(ErrorOptions.INSTANCE);
        }
    }

    public static final class Companion {

        @f.l.h_2
        public final void clear(@i.c.b.e_2 ImageView view) {
            I.f(view, "view");
            ImageExtensionsKt.clear(view);
        }

        @f.l.h_2
        @i.c.b.e_2
        public final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, @i.c.b.f_2 String url) {
            I.f(view, "view");
            return ImageExtensionsKt.load(view, url);
        }

        @f.l.h_2
        @i.c.b.e_2
        public final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, @i.c.b.f_2 File file) {
            I.f(view, "view");
            return ImageExtensionsKt.load(view, file);
        }

        @f.l.h_2
        @i.c.b.e_2
        public final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, @i.c.b.f_2 Uri uri) {
            I.f(view, "view");
            return ImageExtensionsKt.load(view, uri);
        }

        @f.l.h_2
        @i.c.b.e_2
        public final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView view, int resId) {
            I.f(view, "view");
            return ImageExtensionsKt.load(view, resId);
        }

        @f.l.h_2
        @i.c.b.e_2
        public final ImageRequest<Drawable> loadFile(@i.c.b.e_2 ImageView view, @i.c.b.f_2 String path) {
            I.f(view, "view");
            return ImageExtensionsKt.loadFile(view, path);
        }

        private Companion() {
        }

        public Companion(v $constructor_marker) {
            this();
        }
    }
}
