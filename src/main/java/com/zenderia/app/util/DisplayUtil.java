/*
 * Caches screen size, density factors and navigation bar height in static fields and uses them to
 * convert between dp, sp and pixels. init must run first; until then the getters return 0 and the
 * conversions use a density of 0. Dimension lookups instead go through the application context's
 * resources on each call.
 */
package com.zenderia.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DimenRes;

import com.zenderia.app.Application;

public final class DisplayUtil {

    private static int screenWidth;
    private static int screenHeight;

    private static float density;
    private static float scaledDensity;

    private static int navigationBarHeight;

    private DisplayUtil() {

    }

    public static void init(Context context) {
        Resources resources = context.getResources();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm == null ? null : wm.getDefaultDisplay();
        Point dispSize = new Point();

        if (display == null) {
            // Fallback size used when no window manager or default display is available;
            // hasNavigationBar then reports none.
            dispSize.set(1080, 1920);
        } else {
            // The real size includes system decorations such as the navigation bar.
            display.getRealSize(dispSize);
        }

        screenWidth = dispSize.x;
        screenHeight = dispSize.y;

        DisplayMetrics metrics = resources.getDisplayMetrics();

        density = metrics.density;
        scaledDensity = metrics.scaledDensity;

        // This is the platform's own dimension resource. When it is not found, the navigation bar
        // height keeps its earlier value, which is 0 before any successful lookup.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            int navBarHeight;

            if (hasNavigationBar(display)) {
                navBarHeight = resources.getDimensionPixelSize(resourceId);
            } else {
                navBarHeight = 0;
            }

            navigationBarHeight = navBarHeight;
        }

    }

    // A navigation bar is assumed when the real display is larger than the area available to the app.
    private static boolean hasNavigationBar(Display display) {
        if (display == null) return false;

        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);

        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    public static float spToPx(float sp) {
        // scaledDensity also follows the user's font size setting, which is why sp conversions use
        // it instead of density.
        return sp * scaledDensity;
    }

    public static float dpToPxFloat(float dp) {
        return dp * density + 0.5f;
    }

    public static int dpToPx(int dp) {
        // Adds 0.5 before truncating, to round to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, plus 0.5 gives 26.75, truncated to 26.
        return (int) (dp * density + 0.5f);
    }

    /** A dimension resource in whole pixels (write: the height of a picture block that failed to load). */
    public static int getPixelSize(int dimenRes) {
        return com.zenderia.app.Application.getAppContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static float pxToSp(float px) {
        return px / scaledDensity;
    }

    public static int spToPxInt(int sp) {
        // Truncates without rounding: 10 sp at a scaled density of 2.75 gives 27.5, returned as
        // 27.
        return (int) (sp * scaledDensity);
    }

    public static float pxToDp(float px) {
        return px / density;
    }

    public static int getDimensionPixelSize2(@DimenRes int resId) {
        return Application.getAppContext().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension2(@DimenRes int resId) {
        return Application.getAppContext().getResources().getDimension(resId);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

}
