/*
 * Builds the UI for a loading state with Anko. It creates a FrameLayout in the context's UI, puts
 * an indeterminate CircularProgressBar in its centre and adds the frame to the AnkoContext.
 * release does nothing, so the object holds no state to free.
 */
package com.zenderia.app.intro;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;

public final class ProgressBarUi implements com.zenderia.app.base.ReleasableItem<IntroFragment> {
    @org.jetbrains.annotations.NotNull
    public FrameLayout createView(@org.jetbrains.annotations.NotNull AnkoContext<? extends IntroFragment> ui) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ui, "ui");
        kotlin.jvm.functions.Function1<Context, _FrameLayout> factory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        AnkoInternals internals = AnkoInternals.INSTANCE;
        // Creates the frame from Anko's FRAME_LAYOUT factory, using the UI's context passed
        // through wrapContextIfNeeded with 0 as the theme.
        View view = factory.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0));
        _FrameLayout wrapper = (_FrameLayout) view;
        AnkoInternals wrapperInternals = AnkoInternals.INSTANCE;
        // The bar is built with the frame's own context, so it takes on whatever context the frame
        // was given.
        Context context = wrapperInternals.wrapContextIfNeeded(wrapperInternals.getContext(wrapper), 0);
        final CircularProgressBar bar = new CircularProgressBar(context);
        bar.setIndeterminate(true);
        // The bar is added to the frame first; its layout params are set afterwards and replace
        // whatever addView gave it.
        AnkoInternals.INSTANCE.addView(wrapper, bar);
        int width = CustomLayoutPropertiesKt.getWrapContent();
        int height = CustomLayoutPropertiesKt.getWrapContent();
        // 17 is Gravity.CENTER, so the wrap-content bar sits in the middle of the frame.
        bar.setLayoutParams(new FrameLayout.LayoutParams(width, height, 17));
        // Attaching the frame to the UI comes last, after its child is complete.
        AnkoInternals.INSTANCE.addView(ui, view);
        return (FrameLayout) view;
    }

    @Override
    public void release() {
    }
}
