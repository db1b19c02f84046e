package com.zenderia.app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zenderia.app.util.ContextUtils;
import com.zenderia.glide.GlideFacade;
import com.zenderia.glide.GlideRequest;

import f.l.b.I;

import java.io.File;

public final class ImageExtensionsKt {

    /**
     * A null result from unwrapContext, or an Activity that is finishing or destroyed, counts as
     * dead; every other context counts as alive.
     */
    public static final boolean isContextAlive(@i.c.b.f_2 Context $this$isContextAlive) {
        Context ctx = ContextUtils.unwrapContext($this$isContextAlive);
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

    @i.c.b.e_2
    public static final ImageRequest<Drawable> loadFile(@i.c.b.e_2 ImageView $this$loadFile, @i.c.b.f_2 String path) {
        I.f($this$loadFile, "$this$loadFile");
        // A null path becomes a null File passed on to load rather than failing here.
        return load($this$loadFile, path == null ? null : new File(path));
    }

    @i.c.b.e_2
    public static final com.bumptech.glide.f.c_2<File> downloadImage(@i.c.b.e_2 Context $this$downloadImage, @i.c.b.e_2 Uri uri) {
        I.f($this$downloadImage, "$this$downloadImage");
        I.f(uri, "uri");
        // Unlike the view loaders there is no isContextAlive check here, so this call is made
        // whatever the context's state.
        com.bumptech.glide.f.c_2<File> submit = GlideFacade.getRetriever($this$downloadImage).e().a(uri).T();
        I.a(submit, "GlideApp.with(this).down\u2026Only().load(uri).submit()");
        return submit;
    }


    /**
     * Goes straight to the retriever with no ImageRequest, so no options can be added. path must
     * be non-null, since new File(null) throws.
     */
    public static final void loadPreviewFile(@i.c.b.e_2 ImageView $this$loadPreviewFile, @i.c.b.f_2 String path) {
        I.f($this$loadPreviewFile, "$this$loadPreviewFile");
        if (isContextAlive($this$loadPreviewFile.getContext())) {
            GlideFacade.getRetriever($this$loadPreviewFile.getContext())
                    .a()
                    .a(new File(path))
                    .a($this$loadPreviewFile);
        }
    }

    private static final <T> ImageRequest<T> loadOrEmpty(@i.c.b.e_2 ImageView view, f.l.a.a_2<? extends ImageRequest<T>> function) {
        ImageRequest<T> request;
        if (isContextAlive(view.getContext())) {
            request = function.invoke();
        } else {
            request = new EmptyImageRequest<>();
        }

        return request;
    }

    public static final void clear(@i.c.b.e_2 ImageView $this$clear) {
        I.f($this$clear, "$this$clear");
        // Does nothing at all when the context is not alive.
        if (isContextAlive($this$clear.getContext())) {
            Drawable drawable = $this$clear.getDrawable();
            // Calls stop only on these two drawable types, before the request manager clears the
            // view; other drawables are left untouched.
            if (drawable instanceof com.bumptech.glide.load.d.e.c_2) {
                ((com.bumptech.glide.load.d.e.c_2) drawable).stop();
            } else if (drawable instanceof pl.droidsonroids.gif.i_2) {
                ((pl.droidsonroids.gif.i_2) drawable).stop();
            }
            GlideFacade.getRequestManager($this$clear).a($this$clear);
        }
    }

    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView $this$load, @i.c.b.f_2 File file) {
        I.f($this$load, "$this$load");

        com.zenderia.app.image.ImageRequest<Drawable> result;

        // Checked before the request manager is obtained, so a finishing or destroyed Activity
        // gets an EmptyImageRequest and no request is built.
        if (isContextAlive($this$load.getContext())) {
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).a(file);
            I.a(req, "GlideApp.with(this).load(file)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }

    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView $this$load, @i.c.b.f_2 String url) {
        I.f($this$load, "$this$load");

        com.zenderia.app.image.ImageRequest<Drawable> result;
        if (isContextAlive($this$load.getContext())) {
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).load(url);
            I.a(req, "GlideApp.with(this).load(url)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }

    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView $this$load, @i.c.b.f_2 Uri uri) {
        I.f($this$load, "$this$load");
        com.zenderia.app.image.ImageRequest<Drawable> result;
        if (isContextAlive($this$load.getContext())) {
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).a(uri);
            I.a(req, "GlideApp.with(this).load(uri)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }

    @i.c.b.e_2
    public static final ImageRequest<Drawable> load(@i.c.b.e_2 ImageView $this$load, int resId) {
        com.zenderia.app.image.ImageRequest<Drawable> result;
        I.f($this$load, "$this$load");
        if (isContextAlive($this$load.getContext())) {
            // resId is boxed to Integer before being passed to a.
            GlideRequest<Drawable> req = GlideFacade.getRequestManager($this$load).a(Integer.valueOf(resId));
            I.a(req, "GlideApp.with(this).load(resId)");
            result = new com.zenderia.app.image.GlideImageRequest<>($this$load, req);
        } else {
            result = new EmptyImageRequest<>();
        }

        return result;
    }
}
