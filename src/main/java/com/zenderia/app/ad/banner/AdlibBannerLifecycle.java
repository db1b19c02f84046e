/*
 * Binds an Adlib manager to an ad container and relays host lifecycle calls to it. The constructor
 * creates the manager with the given key, runs its onCreate, binds the container, tags the
 * container with a weak reference to this object and listens for attach events. All of that is
 * skipped when the container is null, which leaves the wrapper null so every later call does
 * nothing. Pause, resume and destroy go through AdlibManagerWrapper with the container's context,
 * or the application context when the container is gone. Reattaching the container to a window may
 * rebind it.
 */
package com.zenderia.app.ad.banner;

import android.content.Context;
import android.view.View;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.wv.AdHost;
import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.AdlibManager;
import com.mocoplex.adlib.platform.banner.AdlibAdBanner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class AdlibBannerLifecycle implements AdHost, View.OnAttachStateChangeListener {
    @Nullable
    private AdlibAdViewContainer container;
    /**
     * Null when built without a container or after onDestroy, and checked before each use.
     */
    private AdlibManagerWrapper wrapper;

    public AdlibBannerLifecycle(
            @Nullable final AdlibAdViewContainer container,
            @NotNull final String key
    ) {
        this.container = container;

        if (this.container != null) {
            final Context context = this.container.getContext();
            final AdlibManager manager = new AdlibManager(key);

            manager.onCreate(context);

            this.wrapper = new AdlibManagerWrapper(manager);

            manager.bindAdsContainer(this.container);
            // The tag holds a weak reference so the view does not keep this object alive;
            // onDestroy clears the tag again.
            this.container.setTag(R.id.life_cycle, new WeakReference<>(this));
            this.container.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The context is captured before the container field is cleared, because the wrapper's
        // destroy still needs it afterwards.
        final Context context;
        if (this.container != null) {
            context = this.container.getContext();
            this.container.setTag(R.id.life_cycle, null);
            this.container.removeOnAttachStateChangeListener(this);
        } else {
            context = null;
        }

        this.container = null;

        try {
            if (this.wrapper != null) {
                // Falls back to the application context when no container context was captured,
                // for example when the constructor got a null container.
                this.wrapper.destroy(context != null ? context : Application.Companion.getAppContext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        this.wrapper = null;
    }

    @Override
    public void onPause() {
        try {
            if (this.wrapper != null) {
                final Context context;
                if (this.container != null) {
                    context = this.container.getContext();
                } else {
                    context = null;
                }

                this.wrapper.pause(context != null ? context : Application.Companion.getAppContext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            if (this.wrapper != null) {
                final Context context;
                if (this.container != null) {
                    context = this.container.getContext();
                } else {
                    context = null;
                }

                this.wrapper.resume(context != null ? context : Application.Companion.getAppContext());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is skipped, and the loop breaks at the first AdlibAdBanner found whether or not it
     * rebinds, so later banners are not checked. Exceptions from the SDK are swallowed.
     */
    @Override
    public void onViewAttachedToWindow(@NotNull final View view) {
        if (this.container != null && this.wrapper != null) {
            try {
                final AdlibManagerWrapper wrapper = this.wrapper;
                final int childCount = this.container.getChildCount();
                // Rebind only when the first banner child after index 0 is visible
                for (int i = 1; i < childCount; i += 1) {
                    final View child = this.container.getChildAt(i);
                    if (child instanceof AdlibAdBanner) {
                        if (child.getVisibility() == View.VISIBLE) {
                            wrapper.bindContainer(this.container);
                        }

                        break;
                    }
                }
            } catch (final Exception e) {
                // ignored
            }
        }

    }

    /**
     * Nothing is released on detach; cleanup happens only in onDestroy.
     */
    @Override
    public void onViewDetachedFromWindow(@NotNull final View view) {
    }
}
