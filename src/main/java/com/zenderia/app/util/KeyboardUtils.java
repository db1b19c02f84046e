/*
 * Hides or shows the soft keyboard without throwing. Hiding narrows a support or platform Fragment
 * to its Activity, then to the currently focused View, whose window token goes to
 * InputMethodManager. A null at any step ends the call silently, and each step swallows
 * exceptions.
 */
package com.zenderia.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class KeyboardUtils {

    /**
     * Same value as Context.INPUT_METHOD_SERVICE.
     */
    private static final String INPUT_METHOD_SERVICE = "input_method";

    private KeyboardUtils() {
    }

    public static void hideKeyboard(@Nullable final Fragment fragment) {
        if (fragment == null) {
            return;
        }

        try {
            KeyboardUtils.hideKeyboard(fragment.getActivity());
        } catch (final Exception ignored) {
        }
    }

    public static void hideKeyboard(@Nullable final android.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }

        try {
            KeyboardUtils.hideKeyboard(fragment.getActivity());
        } catch (final Exception ignored) {
        }
    }

    /**
     * With no focused view, getCurrentFocus returns null and nothing is hidden.
     */
    public static void hideKeyboard(@Nullable final Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            KeyboardUtils.hideKeyboard(activity.getCurrentFocus());
        } catch (final Exception ignored) {
        }
    }

    public static void hideKeyboard(@Nullable final View v) {
        if (v == null) {
            return;
        }

        try {
            final Context context = v.getContext();
            final InputMethodManager mgr = (InputMethodManager) context.getSystemService(KeyboardUtils.INPUT_METHOD_SERVICE);

            if (mgr == null) {
                return;
            }

            final IBinder windowToken = v.getWindowToken();
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
            mgr.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (final Exception ignored) {
        }
    }

    public static void showKeyboard(@Nullable final View v) {
        if (v == null) {
            return;
        }

        try {
            final Context context = v.getContext();
            final InputMethodManager mgr = (InputMethodManager) context.getSystemService(KeyboardUtils.INPUT_METHOD_SERVICE);

            if (mgr == null) {
                return;
            }

            // Focus is requested first because showSoftInput acts only on the view that holds
            // input focus.
            v.requestFocus();
            mgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } catch (final Exception ignored) {
        }
    }
}
