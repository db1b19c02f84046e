/*
 * Each gallery kind carries one drawable id as its only data; ChannelIconResolver picks the kind
 * from a post's or a gallery's isMinor flag.
 */
package com.zenderia.app.type;

import androidx.annotation.DrawableRes;

import com.zenderia.app.R;

/**
 * A major gallery, or a minor one, which shows the minor icon beside its name.
 */
public enum GalleryType {
    MAJOR_ADVANCE(0),
    MINOR_BASIC(R.drawable.minor_gall_ic);

    private final int iconRes;

    GalleryType(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    /** 0 when the gallery shows no icon. */
    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
