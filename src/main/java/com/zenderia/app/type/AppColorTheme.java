/*
 * Maps the stored theme index to a pair of style resources, a normal theme and a translucent one,
 * so each screen can pick the variant it needs from the same setting.
 */
package com.zenderia.app.type;

import androidx.annotation.StyleRes;

import com.zenderia.app.R;

/**
 * The colour theme stored in the settings as an index: 0 light, 1 dark.
 */
public enum AppColorTheme {
    LIGHT(R.style.AppTheme_Light, R.style.AppTheme_Light_Translucent),
    DARK(R.style.AppTheme_Dark, R.style.AppTheme_Dark_Translucent);

    private final int themeRes;
    private final int translucentThemeRes;

    AppColorTheme(@StyleRes int themeRes, @StyleRes int translucentThemeRes) {
        this.themeRes = themeRes;
        this.translucentThemeRes = translucentThemeRes;
    }

    /** An index outside the values gives LIGHT. */
    public static AppColorTheme from(int index) {
        // Any index but 1 gives LIGHT, e.g. 0, 2 or -1.
        return index == 1 ? DARK : LIGHT;
    }

    @StyleRes
    public int getThemeRes() {
        return themeRes;
    }

    @StyleRes
    public int getTranslucentThemeRes() {
        return translucentThemeRes;
    }
}
