/*
 * Subclasses Glide's request options so that each overridden chained call returns
 * GlideRequestOptions. Every override calls the base method and casts the result. That result is
 * this instance or, once autoClone is on, a clone of it, and Object.clone keeps the runtime class.
 * The static with factories each start a fresh instance and apply one setting. The six
 * getSharedOptions methods each build one shared instance lazily and switch it to auto-clone, so
 * chaining on it yields a copy and leaves the cached object unchanged.
 */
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Request options whose chained calls return this type instead of the base options type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Each field holds one lazily built shared instance: R backs getSharedOptionsOne, S Two, T
     * Three, U Four, V Five and W Six. Each stays null until its method is first called.
     */
    private static GlideRequestOptions cachedOptionsU;
    private static GlideRequestOptions cachedOptionsS;
    private static GlideRequestOptions cachedOptionsR;
    private static GlideRequestOptions cachedOptionsT;
    private static GlideRequestOptions cachedOptionsW;
    private static GlideRequestOptions cachedOptionsV;

    /**
     * Starts from default options and adds one required Bitmap transformation. The single-argument
     * call resolves to the fixed-arity transform overload, because Java tries fixed-arity methods
     * before varargs ones.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withBitmapTransform(@NonNull Transformation<Bitmap> transform) {
        return new GlideRequestOptions().transform(transform);
    }

    /**
     * Priority orders this request against others queued at the same time. Because each factory
     * creates a new instance, factories share no state.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    /**
     * The drawable is shown while the load runs. Null is allowed, as the annotation says.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    /**
     * The drawable is shown when the load fails.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withError(@Nullable Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    /**
     * Chooses what is written to and read from Glide's disk cache. For example,
     * DiskCacheStrategy.NONE bypasses it.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    /**
     * Loads at exactly width by height pixels instead of the target's size: 200 and 100 give a
     * 200x100 request. Both values are annotated non-negative.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverrideSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new GlideRequestOptions().override(width, height);
    }

    /**
     * Scales the target size: with 0.5f, a 400x300 target is loaded at 200x150.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return new GlideRequestOptions().sizeMultiplier(multiplier);
    }

    /**
     * The key becomes part of the cache key, so changing it makes earlier cached results miss.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        return new GlideRequestOptions().signature(signature);
    }

    /**
     * The fallback drawable is shown when the model passed to load is null. It is separate from
     * the placeholder and error images.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withFallbackResource(@DrawableRes int resourceId) {
        return new GlideRequestOptions().fallback(resourceId);
    }

    /**
     * Stores a typed Option value for decoders and encoders to read. T ties the value's type to
     * the option's.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions withOption(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().set(option, value);
    }

    /**
     * Limits decoding to resources of the given class.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withResourceClass(@NonNull Class<?> requestedClass) {
        return new GlideRequestOptions().decode(requestedClass);
    }

    /**
     * Sets the timeout through timeout(int). withDurationMs reaches the same method, so both give
     * equal options for the same argument.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withTimeoutMs(@IntRange(from = 0) int timeout) {
        return new GlideRequestOptions().timeout(timeout);
    }

    // The shared instances below are created once and locked
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsOne() {
        // Built on the first call and kept in cachedOptionsR. Because of autoClone, a caller
        // chaining something like override(100) onto the result gets a new copy, and the cached
        // centerCrop instance stays as it was.
        if (cachedOptionsR == null) {
            cachedOptionsR = new GlideRequestOptions()
                    .centerCrop()
                    .autoClone();
        }
        return cachedOptionsR;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsTwo() {
        // Same lazy pattern with centerInside in cachedOptionsS. Each later call returns the
        // object cached by the first call.
        if (cachedOptionsS == null) {
            cachedOptionsS = new GlideRequestOptions()
                    .centerInside()
                    .autoClone();
        }
        return cachedOptionsS;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsThree() {
        // Same pattern with circleCrop, kept in cachedOptionsT.
        if (cachedOptionsT == null) {
            cachedOptionsT = new GlideRequestOptions()
                    .circleCrop()
                    .autoClone();
        }
        return cachedOptionsT;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsFour() {
        // Same pattern with fitCenter, kept in cachedOptionsU.
        if (cachedOptionsU == null) {
            cachedOptionsU = new GlideRequestOptions()
                    .fitCenter()
                    .autoClone();
        }
        return cachedOptionsU;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsFive() {
        // Same pattern with dontAnimate, kept in cachedOptionsV.
        if (cachedOptionsV == null) {
            cachedOptionsV = new GlideRequestOptions()
                    .dontAnimate()
                    .autoClone();
        }
        return cachedOptionsV;
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions getSharedOptionsSix() {
        // Same pattern with dontTransform, kept in cachedOptionsW. This gives a shared instance
        // that applies no transformation.
        if (cachedOptionsW == null) {
            cachedOptionsW = new GlideRequestOptions()
                    .dontTransform()
                    .autoClone();
        }
        return cachedOptionsW;
    }

    /**
     * An int argument is the encode quality; a long would be the frame time.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality is used when a Bitmap is compressed for the cache. For example, 90 keeps more
        // detail than 50 but makes larger files.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    /**
     * Because frameTimeMicros is a long, this call reaches frame(long), not the int quality one.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withFrameTime(@IntRange(from = 0) long frameTimeMicros) {
        // The unit is microseconds, so 2000000L selects the video frame at two seconds.
        return new GlideRequestOptions().frame(frameTimeMicros);
    }

    /**
     * Sets the bitmap config preference. For example, PREFER_RGB_565 uses two bytes per pixel
     * where ARGB_8888 uses four.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDurationMs(@IntRange(from = 0) int durationMs) {
        // Passes durationMs to timeout(int). The value is in milliseconds, so 5000 allows up to
        // five seconds.
        return new GlideRequestOptions().timeout(durationMs);
    }

    /**
     * Uses the id as a placeholder through placeholder(int), not as an error or fallback image.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withResourceId(@DrawableRes int resourceId) {
        return new GlideRequestOptions().placeholder(resourceId);
    }

    /**
     * The flag goes to skipMemoryCache: true makes the request bypass the in-memory cache, and
     * false keeps using it.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withFlag(boolean flag) {
        return new GlideRequestOptions().skipMemoryCache(flag);
    }

    /**
     * Sets how source images larger than the target are scaled down while decoding.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withDownsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    /**
     * Sets the format used when Bitmaps are encoded, such as PNG or JPEG. It works together with
     * withQuality.
     */
    @SuppressWarnings("unused")
    @NonNull
    @CheckResult
    public static GlideRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().encodeFormat(format);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    /**
     * Returns this directly instead of casting the base result. After locking, further changes are
     * rejected unless autoClone is on.
     */
    @Override
    @NonNull
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    /**
     * Optional transformations are skipped for resource types that have no matching
     * transformation. The required forms make such a load fail instead.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Optional form of centerInside, skipped in the same way as optionalCenterCrop.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    /**
     * Optional form of circleCrop: resource types it cannot handle pass through untransformed.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }
    /**
     * Optional form of fitCenter, following the same rule.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Removes every transformation set so far, including ones added by centerCrop and similar
     * calls.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * Scales the image to fit inside the target while keeping its aspect ratio, so neither side is
     * larger than the target's.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Passes the flag on unchanged. The override only narrows the return type.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean tf) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(tf);
    }
    /**
     * Both withTimeoutMs and withDurationMs end here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions timeout(@IntRange(from = 0) int durationMs) {
        return (GlideRequestOptions) super.timeout(durationMs);
    }

    /**
     * The single-value form sets width and height alike: override(300) requests a 300x300 image.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions override(int timeoutMs) {
        return (GlideRequestOptions) super.override(timeoutMs);
    }

    /**
     * withResourceId ends here. The id names a drawable resource that is shown while loading.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    /**
     * getSharedOptionsFive caches an instance built with this call.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Passes the flag through and keeps the subtype for further chaining.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions useAnimationPool(boolean tf) {
        return (GlideRequestOptions) super.useAnimationPool(tf);
    }

    /**
     * Crops the image to a circle. getSharedOptionsThree caches an instance built this way.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Stops Glide from using hardware bitmaps. This matters when pixels must be read or drawn in
     * software.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * withPlaceholder uses placeholder(Drawable), withError uses error(Drawable) and fallback(Drawable)
     * has no factory.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    /**
     * withFallbackResource ends here with its resource id.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions fallback(@DrawableRes int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    /**
     * Scales down only when the image is larger than the target, keeping its aspect ratio.
     * getSharedOptionsTwo builds on it.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    /**
     * Drawable form of the fallback image. It accepts null.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    /**
     * Resource-id form of the error image. withError uses the Drawable form instead.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int i) {
        return (GlideRequestOptions) super.error(i);
    }

    /**
     * A multiplier needs a float: an int literal would not pick this method.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * withFlag passes its boolean here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions skipMemoryCache(boolean tf) {
        return (GlideRequestOptions) super.skipMemoryCache(tf);
    }

    /**
     * With true, the load fails instead of fetching when the data is not already cached.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions onlyRetrieveFromCache(boolean tf) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(tf);
    }

    /**
     * Scales the image to fill the target and crops whatever overflows. getSharedOptionsOne caches
     * an instance built this way.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * withDiskCacheStrategy ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Required transformation. withBitmapTransform resolves to this fixed-arity overload.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * withPriority ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * withError routes through this overload.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions error(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.error(placeholderDrawable);
    }

    /**
     * The theme is used when drawable resources such as placeholders are resolved. Null is
     * allowed.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    /**
     * withOverrideSize ends here. Width and height stay separate, unlike in the single-value form.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    /**
     * withSignature ends here, so its key joins the cache key.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * Y makes the compiler check that the value's type matches the option's.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    /**
     * withResourceClass ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    /**
     * withCompressFormat ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    /**
     * withQuality's int argument arrives here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    /**
     * withFrameTime ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    /**
     * withDecodeFormat ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    /**
     * withDownsample ends here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Applies a required transformation only to resources of the given class, for example a
     * Transformation<Bitmap> with Bitmap.class.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transform) {
        return (GlideRequestOptions) super.transform(resourceClass, transform);
    }

    /**
     * withBitmapTransform uses transform, not this optional one.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Optional form: resource types it cannot handle are left unchanged.
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    /**
     * Optional per-class transformation. Loads of other resource types are not affected.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transform) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transform);
    }

    /**
     * Values set in o overwrite the ones here. The result is this instance or its clone, cast back
     * to the subtype.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (GlideRequestOptions) super.apply(o);
    }

    /**
     * Locks the options and makes later changes work on a copy. Every getSharedOptions method ends
     * its chain with this call.
     */
    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
}
