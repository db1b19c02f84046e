/*
 * Zero-argument Kotlin lambda kept as a singleton; each invoke returns a new ProgressBarUi, so no
 * view state is shared between callers.
 */
package com.zenderia.app.intro;

import kotlin.jvm.functions.Function0;

final class ProgressBarUiFactory extends kotlin.jvm.internal.Lambda<ProgressBarUi> implements Function0<ProgressBarUi> {
    public static final ProgressBarUiFactory INSTANCE = new ProgressBarUiFactory();

    ProgressBarUiFactory() {
        super(0);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final ProgressBarUi invoke() {
        return new ProgressBarUi();
    }
}
