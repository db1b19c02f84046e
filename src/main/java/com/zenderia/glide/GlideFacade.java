/*
 * Wraps Glide's static entry points. The cache-directory lookups and the singleton accessor pass
 * straight through. Each request-manager getter casts the result of Glide.with to GlideRequests,
 * so callers get this app's subtype. The init and tearDown methods replace or clear the Glide
 * singleton, and their annotations mark them for tests.
 */
package com.zenderia.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to Glide and return this app's {@link GlideRequests} type.
 */
public final class GlideFacade {
    /**
     * With a private constructor, no instance can be created from outside the class.
     */
    private GlideFacade() {
    }

    /**
     * cacheName picks a subdirectory inside Glide's photo cache. The result may be null, as the
     * annotation says.
     */
    public static @Nullable
    File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    public static @Nullable
    File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static @NonNull
    GlideRequests getRetriever(@NonNull Context context) {
        // The cast throws ClassCastException if Glide.with returns a manager that is not a
        // GlideRequests. Every getRequestManager overload relies on the same cast.
        return (GlideRequests) Glide.with(context);
    }

    public static @NonNull
    Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Installs an already built Glide as the singleton. It is deprecated, and the overload below
     * builds the instance from a GlideBuilder instead.
     */
    @VisibleForTesting
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Clears the singleton, so the next getGlide or request builds a new instance and a test can
     * start from it.
     */
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * Requests made through an Activity follow that activity's lifecycle, pausing and being
     * cleared with it.
     */
    public static @NonNull
    GlideRequests getRequestManager(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static @NonNull
    GlideRequests getRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Ties the requests to the fragment's lifecycle instead of the host activity's.
     */
    public static @NonNull
    GlideRequests getRequestManager(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    public static @NonNull
    GlideRequests getRequestManager(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Glide looks for the Fragment or Activity that holds the view and scopes the requests to it.
     */
    public static @NonNull
    GlideRequests getRequestManager(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
