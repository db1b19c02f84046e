/*
 * Builds custom and library views inside an Anko layout DSL. Each builder takes the parent
 * ViewManager and a configuration lambda, creates the view with the parent's context, runs the
 * lambda on the new view, then adds it to the parent and returns it. The steps run in that order
 * in every builder, so the lambda sees a view that is not yet attached to the parent. All eight
 * builders share AnkoInternals for context lookup and attachment, and they keep no state of their
 * own.
 */
package com.zenderia.app.extensions;

import android.content.Context;
import android.view.ViewManager;

import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.DividerLinearLayout;
import com.zenderia.app.wv.VideoEnabledWebView;
import com.github.chrisbanes.photoview.PhotoView;

import android.widget.ImageView;
import com.zenderia.app.gif.widget.RangeSeekBar;
import com.zenderia.app.gif.widget.VideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

public final class ViewBuildersKt {
    @NotNull
    public static final CircularProgressBar circularProgressBar(@NotNull ViewManager viewManager, @NotNull Function1<? super CircularProgressBar, Unit> init) {
        // Both arguments are checked first, so a null receiver or lambda fails before any view is
        // created.
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$circularProgressBar");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        // A theme id of 0 requests no extra theme, so the view inherits the theme of the parent
        // context.
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        CircularProgressBar circularProgressBar = new CircularProgressBar(context);
        // Configuration runs before the view is attached, so settings made in init are already
        // applied when the view joins the parent.
        init.invoke(circularProgressBar);
        // This call is the step that attaches the view to the parent; without it the configured
        // view never appears.
        AnkoInternals.INSTANCE.addView(viewManager, circularProgressBar);
        return circularProgressBar;
    }

    @NotNull
    public static final DcToolbar dcToolbar(@NotNull ViewManager viewManager, @NotNull Function1<? super DcToolbar, Unit> init) {
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$dcToolbar");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // Follows the same create, configure and attach sequence as circularProgressBar, with a
        // DcToolbar built from the parent context.
        DcToolbar dcToolbar = new DcToolbar(context);
        init.invoke(dcToolbar);
        AnkoInternals.INSTANCE.addView(viewManager, dcToolbar);
        return dcToolbar;
    }

    @NotNull
    public static final DividerLinearLayout dividerLinearLayout(@NotNull ViewManager viewManager, @NotNull Function1<? super DividerLinearLayout, Unit> init) {
        // The null-check message names dividerDrawableLinearLayout, so a failure here reports that
        // name rather than the method's.
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$dividerDrawableLinearLayout");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // The trailing 6 and null are a defaults mask and marker, so the constructor uses its own
        // default values for the second and third parameters instead of the null and 0 passed
        // here.
        DividerLinearLayout dividerLinearLayout = new DividerLinearLayout(context, null, 0, 6, null);
        init.invoke(dividerLinearLayout);
        AnkoInternals.INSTANCE.addView(viewManager, dividerLinearLayout);
        return dividerLinearLayout;
    }

    @NotNull
    public static final ImageView gifThumbView(@NotNull ViewManager viewManager, @NotNull Function1<? super ImageView, Unit> init) {
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$gifThumbView");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // The view created is a plain ImageView; nothing GIF-specific happens in this builder.
        ImageView gifThumbView = new ImageView(context);
        init.invoke(gifThumbView);
        AnkoInternals.INSTANCE.addView(viewManager, gifThumbView);
        return gifThumbView;
    }

    @NotNull
    public static final PhotoView photoView(@NotNull ViewManager viewManager, @NotNull Function1<? super PhotoView, Unit> init) {
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$photoView");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // PhotoView is created with only a context; any zoom or scale settings come from init.
        PhotoView photoView = new PhotoView(context);
        init.invoke(photoView);
        AnkoInternals.INSTANCE.addView(viewManager, photoView);
        return photoView;
    }

    @NotNull
    public static final RangeSeekBar rangeSeekBar(@NotNull ViewManager viewManager, @NotNull Function1<? super RangeSeekBar, Unit> init) {
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$rangeSeekBar");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // Only a context is passed; any further setup of the seek bar is left to init.
        RangeSeekBar rangeSeekBar = new RangeSeekBar(context);
        init.invoke(rangeSeekBar);
        AnkoInternals.INSTANCE.addView(viewManager, rangeSeekBar);
        return rangeSeekBar;
    }

    @NotNull
    public static final SmoothProgressBar smoothProgressBar(@NotNull ViewManager viewManager, @NotNull Function1<? super SmoothProgressBar, Unit> init) {
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$smoothProgressBar");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // The bar is built with the context alone, and init is the only place this builder offers
        // for further setup.
        SmoothProgressBar smoothProgressBar = new SmoothProgressBar(context);
        init.invoke(smoothProgressBar);
        AnkoInternals.INSTANCE.addView(viewManager, smoothProgressBar);
        return smoothProgressBar;
    }

    @NotNull
    public static final VideoView textureVideoView(@NotNull ViewManager viewManager, @NotNull Function1<? super VideoView, Unit> init) {
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$textureVideoView");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // The builder is named textureVideoView but creates the app's VideoView class, and callers
        // get that type back.
        VideoView textureVideoView = new VideoView(context);
        init.invoke(textureVideoView);
        AnkoInternals.INSTANCE.addView(viewManager, textureVideoView);
        return textureVideoView;
    }

    @NotNull
    public static final VideoEnabledWebView videoEnabledWebView(@NotNull ViewManager viewManager, @NotNull Function1<? super VideoEnabledWebView, Unit> init) {
        // The check message spells videoEnableWebView, which is what a null-receiver failure will
        // report.
        Intrinsics.checkParameterIsNotNull(viewManager, "$this$videoEnableWebView");
        Intrinsics.checkParameterIsNotNull(init, "init");
        AnkoInternals internals = AnkoInternals.INSTANCE;
        Context context = internals.wrapContextIfNeeded(internals.getContext(viewManager), 0);
        // Follows the same sequence for VideoEnabledWebView; the returned view is already
        // attached, so callers only need to keep the reference.
        VideoEnabledWebView videoEnabledWebView = new VideoEnabledWebView(context);
        init.invoke(videoEnabledWebView);
        AnkoInternals.INSTANCE.addView(viewManager, videoEnabledWebView);
        return videoEnabledWebView;
    }
}
