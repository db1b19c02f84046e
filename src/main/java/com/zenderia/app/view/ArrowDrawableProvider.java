/*
 * Supplies the arrow drawable only when invoked, and mutates it so tint or bounds set on it stay
 * off other drawables loaded from the same resource.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DownArrowSpinner's arrow: a solid triangle pointing down.
 */
final class ArrowDrawableProvider extends Lambda implements Function0 {
    final Context context;

    ArrowDrawableProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        Drawable arrow = ContextCompat.getDrawable(context, R.drawable.spinner_down_arrow);
        // A missing resource yields null instead of a call on null.
        return arrow == null ? null : arrow.mutate();
    }
}
