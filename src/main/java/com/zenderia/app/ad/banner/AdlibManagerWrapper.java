/*
 * Null-tolerant wrapper around an AdlibManager: each call forwards to the manager only while one
 * is held. destroy forwards onDestroy and then drops the manager, so every later call, including a
 * second destroy, does nothing. The no-argument constructor builds a wrapper with no manager, on
 * which all calls are no-ops.
 */
package com.zenderia.app.ad.banner;

import android.content.Context;

import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.AdlibManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdlibManagerWrapper {
    @Nullable
    private AdlibManager manager;

    public AdlibManagerWrapper() {
        this(null);
    }

    public AdlibManagerWrapper(@Nullable final AdlibManager manager) {
        this.manager = manager;
    }

    public final void bindContainer(@NotNull final AdlibAdViewContainer view) {
        // Read into a local once so the null check and the call use the same reference.
        final AdlibManager manager = this.manager;
        if (manager != null) {
            manager.bindAdsContainer(view);
        }
    }

    public final void create(@Nullable final Context context) {
        final AdlibManager manager = this.manager;
        if (manager != null) {
            manager.onCreate(context);
        }
    }

    public final void destroy(@Nullable final Context context) {
        final AdlibManager manager = this.manager;
        if (manager != null) {
            manager.onDestroy(context);
        }

        // Cleared even when the manager was already null, which keeps repeated destroy calls
        // harmless.
        this.manager = null;
    }

    public final void pause(@Nullable final Context context) {
        final AdlibManager manager = this.manager;
        if (manager != null) {
            manager.onPause(context);
        }
    }

    public final void resume(@Nullable final Context context) {
        final AdlibManager manager = this.manager;
        if (manager != null) {
            manager.onResume(context);
        }
    }
}
