package com.zenderia.app.model;

import com.zenderia.app.helper.text.StringUtils;
import java.util.List;

public final class GalleryList extends BaseResponse {
    @c.d.b.a.c_2("favori")
    @i.c.b.f_2
    private List<FavoriteGallery> favorites;
    @c.d.b.a.c_2("mygall")
    @i.c.b.f_2
    private List<FavoriteGallery> myGalls;

    /**
     * Success needs both result and cause to pass isNotEmpty. A response with a result but no
     * cause counts as failed.
     */
    @Override
    public boolean isSuccess() {
        return StringUtils.Companion.isNotEmpty(getResult()) && StringUtils.Companion.isNotEmpty(getCause());
    }

    @i.c.b.f_2
    public final List<FavoriteGallery> getFavorites() {
        return this.favorites;
    }

    @i.c.b.f_2
    public final List<FavoriteGallery> getMyGalls() {
        return this.myGalls;
    }
}
