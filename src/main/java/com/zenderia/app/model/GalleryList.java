/*
 * Response carrying two FavoriteGallery lists read from the favori and mygall keys, each null when
 * its key is absent.
 */
package com.zenderia.app.model;

import com.zenderia.app.helper.text.StringUtils;
import java.util.List;

public final class GalleryList extends BaseResponse {
    @com.google.gson.annotations.SerializedName("favori")
    @org.jetbrains.annotations.Nullable
    private List<FavoriteGallery> favorites;
    @com.google.gson.annotations.SerializedName("mygall")
    @org.jetbrains.annotations.Nullable
    private List<FavoriteGallery> myGalls;

    /**
     * Needs both result and cause to be non-empty; for example a body with result set but no cause
     * reports failure.
     */
    @Override
    public boolean isSuccess() {
        return StringUtils.Companion.isNotEmpty(getResult()) && StringUtils.Companion.isNotEmpty(getCause());
    }

    @org.jetbrains.annotations.Nullable
    public final List<FavoriteGallery> getFavorites() {
        return this.favorites;
    }

    @org.jetbrains.annotations.Nullable
    public final List<FavoriteGallery> getMyGalls() {
        return this.myGalls;
    }
}
