/*
 * Supplies Glide's generated app module under the fixed name Glide looks up. Its only real work is
 * the request manager factory, which builds each request manager through the GlideRequests
 * constructor. The constructor ignores its context, and no modules are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenderia.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module, as Glide's annotation processor would write it for an AppGlideModule: Glide finds it
 * by this name at its start, and its factory makes every request manager a {@link GlideRequests} (which
 * com.zenderia.glide.GlideFacade casts to). Glide's defaults otherwise; no manifest modules.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false keeps Glide from scanning the manifest for modules, so only this
        // module's settings apply.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference must match the factory's build(glide, lifecycle, treeNode,
        // context) signature, so GlideRequests has to keep a constructor with those parameters.
        return GlideRequests::new;
    }
}
