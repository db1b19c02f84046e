package com.zenderia.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f.h_2;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.b.s;

/**
 * Request options whose chained calls return this type instead of the base options type.
 */
public final class GlideRequestOptions extends h_2 implements Cloneable {
    /**
     * Shared instances, each built on first use: getSharedOptionsOne fills R, Two fills S, Three
     * T, Four U, Five V and Six W. The letters track field names, not getter order.
     */
    private static GlideRequestOptions cachedOptionsU;
    private static GlideRequestOptions cachedOptionsS;
    private static GlideRequestOptions cachedOptionsR;
    private static GlideRequestOptions cachedOptionsT;
    private static GlideRequestOptions cachedOptionsW;
    private static GlideRequestOptions cachedOptionsV;

    /**
     * Every with* factory starts from a new instance, so its result belongs to the caller alone
     * and can be chained further without affecting anyone else.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withBitmapTransform(@NonNull Transformation<Bitmap> transform) {
        return new GlideRequestOptions().b(transform);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().a(priority);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return new GlideRequestOptions().a(drawable);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withError(@Nullable Drawable drawable) {
        return new GlideRequestOptions().c(drawable);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull s strategy) {
        return new GlideRequestOptions().a(strategy);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverrideSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new GlideRequestOptions().a(width, height);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return new GlideRequestOptions().a(multiplier);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        return new GlideRequestOptions().a(signature);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withFallbackResource(@DrawableRes int resourceId) {
        return new GlideRequestOptions().b(resourceId);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions withOption(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().a(option, value);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withResourceClass(@NonNull Class<?> requestedClass) {
        return new GlideRequestOptions().a(requestedClass);
    }

    /**
     * The int argument is what picks d(int); d(boolean) and the no-argument d() are separate
     * methods.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withTimeoutMs(@IntRange(from = 0) int timeout) {
        return new GlideRequestOptions().d(timeout);
    }

    // The shared instances below are created once and locked
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsOne() {
        // Every call after the first returns the object the first call built, so all callers share
        // it. Derive a variant through clone() rather than changing this object.
        if (cachedOptionsR == null) {
            cachedOptionsR = new GlideRequestOptions()
                    .b()
                    .a();
        }
        return cachedOptionsR;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsTwo() {
        if (cachedOptionsS == null) {
            cachedOptionsS = new GlideRequestOptions()
                    .c()
                    .a();
        }
        return cachedOptionsS;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsThree() {
        if (cachedOptionsT == null) {
            cachedOptionsT = new GlideRequestOptions()
                    .d()
                    .a();
        }
        return cachedOptionsT;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsFour() {
        if (cachedOptionsU == null) {
            cachedOptionsU = new GlideRequestOptions()
                    .h()
                    .a();
        }
        return cachedOptionsU;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsFive() {
        if (cachedOptionsV == null) {
            cachedOptionsV = new GlideRequestOptions()
                    .f()
                    .a();
        }
        return cachedOptionsV;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsSix() {
        if (cachedOptionsW == null) {
            cachedOptionsW = new GlideRequestOptions()
                    .g()
                    .a();
        }
        return cachedOptionsW;
    }

    /**
     * An int argument lands on the quality overload a(int); a long would go to the frame-time
     * overload a(long).
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        return new GlideRequestOptions().a(quality);
    }

    /**
     * Because frameTimeMicros is a long, this call reaches a(long), not the int quality overload.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withFrameTime(@IntRange(from = 0) long frameTimeMicros) {
        return new GlideRequestOptions().a(frameTimeMicros);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return new GlideRequestOptions().a(format);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDurationMs(@IntRange(from = 0) int durationMs) {
        return new GlideRequestOptions().f(durationMs);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withResourceId(@DrawableRes int resourceId) {
        return new GlideRequestOptions().e(resourceId);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withFlag(boolean flag) {
        return new GlideRequestOptions().b(flag);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDownsample(@NonNull com.bumptech.glide.load.d.a.n strategy) {
        return new GlideRequestOptions().a(strategy);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().a(format);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public final GlideRequestOptions a(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.a(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    public final GlideRequestOptions b(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.b(transformations);
    }

    @Override
    @NonNull
    public GlideRequestOptions M() {
        super.M();
        return this;
    }

    /**
     * The overrides from here on only cast the base result to this class so chained calls keep
     * this type; the behaviour is the base class's.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    /**
     * The copy is cast back to this class, so chains started from a clone of a shared instance
     * stay typed as GlideRequestOptions.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions g() {
        return (GlideRequestOptions) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions d(boolean tf) {
        return (GlideRequestOptions) super.d(tf);
    }
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions f(@IntRange(from = 0) int durationMs) {
        return (GlideRequestOptions) super.f(durationMs);
    }

    /**
     * There are three d overloads taking boolean, int and nothing, so d(true) and d(1) reach
     * different methods.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions d(int timeoutMs) {
        return (GlideRequestOptions) super.d(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions e(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.e(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions c(boolean tf) {
        return (GlideRequestOptions) super.c(tf);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    /**
     * withError uses c(Drawable), withPlaceholder uses a(Drawable) and b(Drawable) has no factory.
     * Only the letter tells the drawable overloads apart.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions c(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.c(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions c(@DrawableRes int i) {
        return (GlideRequestOptions) super.c(i);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions b(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.b(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions b(@DrawableRes int i) {
        return (GlideRequestOptions) super.b(i);
    }

    /**
     * An int literal picks a different overload: a(1) goes to the int quality overload, so a
     * multiplier needs a(1f) or a float variable.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions b(boolean tf) {
        return (GlideRequestOptions) super.b(tf);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(boolean tf) {
        return (GlideRequestOptions) super.a(tf);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull s diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions b(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    /**
     * withPlaceholder routes through this overload.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.a(placeholderDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.a(theme);
    }

    /**
     * withOverrideSize passes width first and then height.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.a(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull Key signature) {
        return (GlideRequestOptions) super.a(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions a(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    /**
     * withQuality's int argument arrives here, as does any bare int literal passed to a.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestOptions) super.a(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions) super.a(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull com.bumptech.glide.load.d.a.n strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transform) {
        return (GlideRequestOptions) super.b(resourceClass, transform);
    }

    /**
     * a(Transformation) and b(Transformation) differ only by letter; withBitmapTransform uses b.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transform) {
        return (GlideRequestOptions) super.a(resourceClass, transform);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull com.bumptech.glide.f.a_2<?> o) {
        return (GlideRequestOptions) super.a(o);
    }

    @Override
    @NonNull
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}
