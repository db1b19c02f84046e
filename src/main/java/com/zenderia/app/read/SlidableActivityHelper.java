/*
 * Wraps an activity's inflated layout in a Slidr SliderPanel and installs that panel as the
 * activity's content view. attach first builds the view tree in createPanel, then sets a
 * SlidrCallbackAdapter as the panel's slide listener, and returns the panel's control interface to
 * the caller.
 */
package com.zenderia.app.read;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenderia.app.R;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.widget.SliderPanel;

public final class SlidableActivityHelper {
    private SlidableActivityHelper() {}

    public static SlidrInterface attach(final Activity activity, @androidx.annotation.LayoutRes int layoutId, final SlidrConfig typeCallback) {
        final SliderPanel panel = createPanel(activity, layoutId, typeCallback);

        panel.setOnPanelSlideListener(new SlidrCallbackAdapter(typeCallback, activity));

        return panel.getDefaultInterface();
    }

    private static SliderPanel createPanel(final Activity activity, @androidx.annotation.LayoutRes int layoutId, final SlidrConfig typeCallback) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating with decorView as parent but attachToRoot false gives the view its layout
        // params without adding it to decorView; it is added to contentHolder below.
        final View rootView = LayoutInflater.from(activity).inflate(layoutId, decorView, false);
        final FrameLayout contentHolder = new FrameLayout(activity);
        final SliderPanel panel;

        contentHolder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentHolder.setId(R.id.slidable_content);
        contentHolder.addView(rootView);

        panel = new SliderPanel(activity, contentHolder, typeCallback);
        panel.setId(R.id.slidable_panel);
        panel.addView(contentHolder);
        // This replaces the activity's whole content view, so the panel becomes the root of the
        // layout.
        activity.setContentView(panel);

        return panel;
    }
}
