/*
 * Both overloads test isMinor behind a null check, so a null argument returns MAJOR_ADVANCE
 * instead of throwing, and a true flag returns MINOR_BASIC.
 */
package com.zenderia.app.type;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.GalleryInfo;

/**
 * The GalleryType of a post's or a gallery's channel; a missing gallery counts as major.
 */
public final class ChannelIconResolver {
    private ChannelIconResolver() {
    }

    public static GalleryType resolve(PostInfo post) {
        return post != null && post.isMinor() ? GalleryType.MINOR_BASIC : GalleryType.MAJOR_ADVANCE;
    }

    public static GalleryType resolve(GalleryInfo gallery) {
        return gallery != null && gallery.isMinor() ? GalleryType.MINOR_BASIC : GalleryType.MAJOR_ADVANCE;
    }
}
