package com.zenderia.app.image;

import com.bumptech.glide.load.b.s;
import com.zenderia.app.util.DisplayUtil;

import f.l.b.J;

final class ThumbnailOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final ThumbnailOptions INSTANCE = new ThumbnailOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs icon; it starts from the same s.c call as AutoCacheOptions, then adds b(true) and
        // DisplayUtil.dpToPx(100).
        return new com.bumptech.glide.f.h_2().a(s.c).b(true).d(DisplayUtil.dpToPx(100));
    }
    ThumbnailOptions() {
        super(0);
    }
}
