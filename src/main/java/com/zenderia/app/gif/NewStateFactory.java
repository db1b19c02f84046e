/*
 * A no-argument factory that builds a new GifPreviewFragmentUI on every call to invoke. The shared
 * INSTANCE holds no state.
 */
package com.zenderia.app.gif;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NewStateFactory extends Lambda<GifPreviewFragmentUI> implements Function0<GifPreviewFragmentUI> {
    public static final NewStateFactory INSTANCE = new NewStateFactory();

    @Override
    @NotNull
    public final GifPreviewFragmentUI invoke() {
        return new GifPreviewFragmentUI();
    }

    NewStateFactory() {
        super(0);
    }
}
