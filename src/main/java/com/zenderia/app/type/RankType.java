/*
 * Pairs each rank move with the lowercase rank_type string it stands for and the drawable shown
 * for it; STOP uses the ranking_edited drawable.
 */
package com.zenderia.app.type;

import androidx.annotation.DrawableRes;

import com.zenderia.app.R;

/**
 * A ranking's move since the last count, by the server's rank_type value.
 */
public enum RankType {
    UP("up", R.drawable.rank_up),
    DOWN("down", R.drawable.rank_down),
    STOP("stop", R.drawable.ranking_edited);

    private final String value;
    private final int iconRes;

    RankType(String value, @DrawableRes int iconRes) {
        this.value = value;
        this.iconRes = iconRes;
    }

    public String getValue() {
        return value;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
