package com.zenderia.app.image;

import com.zenderia.app.R;

import f.l.b.J;

final class ErrorOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final ErrorOptions INSTANCE = new ErrorOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs errorImage2 in ImageLoader.Options, passing the fly640 drawable resource to b.
        return new com.bumptech.glide.f.h_2().b(R.drawable.fly640);
    }
    ErrorOptions() {
        super(0);
    }
}
