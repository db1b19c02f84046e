/*
 * Entry points that turn an ImageView and a source (file, path, URL string, Uri or resource id)
 * into an ImageRequest, plus helpers to clear a view, preview a file as a bitmap and download an
 * image to a file. Each view loader first checks isContextAlive on the view's context. An alive
 * context gives a GlideImageRequest around GlideFacade.getRequestManager(view).load(source);
 * otherwise the loader returns an EmptyImageRequest. ImageLoader's static methods forward here,
 * and callers add options and then call apply.
 */
package com.zenderia.app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zenderia.app.util.ContextUtils;
import com.zenderia.glide.GlideFacade;
import com.zenderia.glide.GlideRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageExtensionsKt {

    /**
     * Returns false when ContextUtils.unwrap yields null or an Activity that is finishing or
     * destroyed. Any other context returns true, so a non-Activity context counts as alive.
     */
    public static final boolean isContextAlive(@org.jetbrains.annotations.Nullable Context $this$isContextAlive) {
        Context ctx = ContextUtils.unwrap($this$isContextAlive);
        boolean alive;
        if (ctx == null) {
            alive = false;
        } else if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
            alive = false;
        } else {
            alive = true;
        }
        return alive;
    }

    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> loadFile(@org.jetbrains.annotations.NotNull ImageView $this$loadFile, @org.jetbrains.annotations.Nullable String path) {
        Intrinsics.checkParameterIsNotNull($this$loadFile, "$this$loadFile");
        // The conditional has type File, so the File overload is chosen even when path is null,
        // and a null path reaches Glide as a null File instead of throwing.
        return load($this$loadFile, path == null ? null : new File(path));
    }

    @org.jetbrains.annotations.NotNull
    public static final com.bumptech.glide.request.FutureTarget<File> downloadImage(@org.jetbrains.annotations.NotNull Context $this$downloadImage, @org.jetbrains.annotations.NotNull Uri uri) {
        Intrinsics.checkParameterIsNotNull($this$downloadImage, "$this$downloadImage");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // No isContextAlive check here. submit starts the download at once, and get on the
        // returned FutureTarget blocks until the file is ready or the load fails.
        com.bumptech.glide.request.FutureTarget<File> submit = GlideFacade.getRetriever($this$downloadImage).downloadOnly().load(uri).submit();
        Intrinsics.checkExpressionValueIsNotNull(submit, "GlideApp.with(this).down\u2026Only().load(uri).submit()");
        return submit;
    }


    public static final void loadPreviewFile(@org.jetbrains.annotations.NotNull ImageView $this$loadPreviewFile, @org.jetbrains.annotations.Nullable String path) {
        Intrinsics.checkParameterIsNotNull($this$loadPreviewFile, "$this$loadPreviewFile");
        // Starts a bitmap load at once and gives no ImageRequest to customise; with a dead context
        // nothing happens. path must be non-null, because new File(null) throws
        // NullPointerException.
        if (isContextAlive($this$loadPreviewFile.getContext())) {
            GlideFacade.getRetriever($this$loadPreviewFile.getContext())
                    .asBitmap()
                    .load(new File(path))
                    .into($this$loadPreviewFile);
        }
    }

    /**
     * function is invoked only when the view's context is alive, so no Glide builder is created
     * for a dead one; otherwise an EmptyImageRequest of the same type is returned.
     */
    private static final <T> ImageRequest<T> loadOrEmpty(@org.jetbrains.annotations.NotNull ImageView view, kotlin.jvm.functions.Function0<? extends ImageRequest<T>> function) {
        ImageRequest<T> request;
        if (isContextAlive(view.getContext())) {
            request = function.invoke();
        } else {
            request = new EmptyImageRequest<>();
        }

        return request;
    }

    public static final void clear(@org.jetbrains.annotations.NotNull ImageView $this$clear) {
        Intrinsics.checkParameterIsNotNull($this$clear, "$this$clear");
        if (isContextAlive($this$clear.getContext())) {
            Drawable drawable = $this$clear.getDrawable();
            // The animation of either GifDrawable type is stopped before the request is cleared,
            // and any other drawable is left alone. With a dead context, neither the stop nor the
            // clear runs.
            if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).stop();
            } else if (drawable instanceof pl.droidsonroids.gif.GifDrawable) {
                ((pl.droidsonroids.gif.GifDrawable) drawable).stop();
            }
            // Clearing through the request manager cancels the view's Glide load and lets Glide
            // release the resource it was showing.
            GlideFacade.getRequestManager($this$clear).clear($this$clear);
        }
    }

    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView $this$load, @org.jetbrains.annotations.Nullable File file) {
        Intrinsics.checkParameterIsNotNull($this$load, "$this$load");

        com.zenderia.app.image.ImageRequest<Drawable> result;

        if (isContextAlive($this$load.getContext())) {
            // file may be null and is passed to Glide unchanged.
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).load(file);
            Intrinsics.checkExpressionValueIsNotNull(req, "GlideApp.with(this).load(file)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }

    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView $this$load, @org.jetbrains.annotations.Nullable String url) {
        Intrinsics.checkParameterIsNotNull($this$load, "$this$load");

        com.zenderia.app.image.ImageRequest<Drawable> result;
        if (isContextAlive($this$load.getContext())) {
            // url goes to Glide as a String model unchanged, null included.
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).load(url);
            Intrinsics.checkExpressionValueIsNotNull(req, "GlideApp.with(this).load(url)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }

    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView $this$load, @org.jetbrains.annotations.Nullable Uri uri) {
        Intrinsics.checkParameterIsNotNull($this$load, "$this$load");
        com.zenderia.app.image.ImageRequest<Drawable> result;
        if (isContextAlive($this$load.getContext())) {
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).load(uri);
            Intrinsics.checkExpressionValueIsNotNull(req, "GlideApp.with(this).load(uri)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }

    @org.jetbrains.annotations.NotNull
    public static final ImageRequest<Drawable> load(@org.jetbrains.annotations.NotNull ImageView $this$load, int resId) {
        com.zenderia.app.image.ImageRequest<Drawable> result;
        Intrinsics.checkParameterIsNotNull($this$load, "$this$load");
        if (isContextAlive($this$load.getContext())) {
            // resId is boxed to Integer before being passed to load.
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).load(Integer.valueOf(resId));
            Intrinsics.checkExpressionValueIsNotNull(req, "GlideApp.with(this).load(resId)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }
}
