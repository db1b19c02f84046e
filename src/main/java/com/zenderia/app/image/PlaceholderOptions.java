package com.zenderia.app.image;

import com.zenderia.app.R;

import f.l.b.J;

final class PlaceholderOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final PlaceholderOptions INSTANCE = new PlaceholderOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs errorImage1 in ImageLoader.Options, passing the not_import_img drawable resource
        // to b.
        return new com.bumptech.glide.f.h_2().b(R.drawable.not_import_img);
    }
    PlaceholderOptions() {
        super(0);
    }
}
