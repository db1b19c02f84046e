/*
 * Overlays a progress view on a ViewGroup, usually an activity's decor view, and removes it again.
 * The view is inflated once and kept as a tag on the container under R.id.type_decor_progress;
 * later show calls reuse it and only add it back when it was detached. One hide call removes it no
 * matter how many show calls came before. Both paths catch and print exceptions instead of
 * throwing them.
 */
package com.zenderia.app.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.zenderia.app.R;

public final class ProgressHelper {
    private ProgressHelper() {
    }

    public static void showProgress(Activity activity) {
        // Passes a null message.
        showProgress(activity, null);
    }

    public static void hideProgress(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            // The decor view is cast to FrameLayout; a decor of another type would throw here.
            hideProgress((FrameLayout) window.getDecorView());
        }
    }

    public static void showProgress(Activity activity, @StringRes int message) {
        showProgress(activity, activity.getString(message));
    }

    public static void showProgress(Activity activity, String message) {
        Window window = activity.getWindow();
        if (window != null) {
            showProgress((FrameLayout) window.getDecorView(), message);
        }
    }

    public static void hideProgress(final ViewGroup container) {

        try {

            // The view stays in the tag after removal, so the next show can add it back without
            // inflating again.
            View progressView = (View) container.getTag(R.id.type_decor_progress);

            if (progressView != null && progressView.getParent() != null) {
                container.removeView(progressView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showProgress(final ViewGroup container) {
        showProgress(container, null);
    }

    public static void showProgress(final ViewGroup container, @StringRes int message) {
        showProgress(container, container.getContext().getString(message));
    }

    public static void showProgress(final ViewGroup container, String message) {

        try {

            // A null tag means this container has never shown progress, so the view is inflated
            // below.
            View progressView = (View) container.getTag(R.id.type_decor_progress);

            if (progressView == null) {

                // Inflating with attachToRoot set to false gives the view the container's layout
                // params without adding it, so addView below adds it exactly once.
                progressView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_progressor, container, false);
                // Making the view clickable lets it take touches over the whole overlay.
                progressView.setClickable(true);
                // 진행 표시 아래의 뷰로 터치가 전달되지 않도록 함
                progressView.setOnClickListener((v) -> {
                });

                container.addView(progressView);

                // Storing the view as a tag is what lets hideProgress find it later.
                container.setTag(R.id.type_decor_progress, progressView);

            } else if (progressView.getParent() == null) {
                // The cached view is added back only when detached; if it is already shown, the
                // call does nothing.
                container.addView(progressView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
