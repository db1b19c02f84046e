/*
 * A stateless function shared through one instance; each call converts 8 dp to pixels again with
 * DisplayUtil and returns the value boxed as Object.
 */
package com.zenderia.app.view;

import com.zenderia.app.util.DisplayUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DownArrowSpinner's gap between its arrow and its right edge: 8 dp in pixels.
 */
final class ArrowPaddingProvider extends Lambda implements Function0 {
    public static final ArrowPaddingProvider INSTANCE = new ArrowPaddingProvider();

    ArrowPaddingProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DisplayUtil.dpToPx(8);
    }
}
