/*
 * Pairs each theme with its primary colour resource and its display name resource. Because the
 * ordinal is the stored index, reordering or inserting constants changes which theme a saved index
 * selects; LIGHT is index 0.
 */
package com.zenderia.app.type;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.zenderia.app.R;

/**
 * The rows of the theme picker; the ordinal is the stored colour theme index (see AppColorTheme).
 */
public enum ThemeColor {
    LIGHT(R.color.theme_light_primary, R.string.theme_light),
    DARK(R.color.theme_dark_primary, R.string.theme_dark);

    private final int colorResId;
    private final int name;

    ThemeColor(@ColorRes int colorResId, @StringRes int name) {
        this.colorResId = colorResId;
        this.name = name;
    }

    @ColorRes
    public int getColorResId() {
        return colorResId;
    }

    @StringRes
    public int getName() {
        return name;
    }
}
