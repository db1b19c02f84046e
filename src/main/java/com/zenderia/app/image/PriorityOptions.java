package com.zenderia.app.image;

import f.l.b.J;

final class PriorityOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final PriorityOptions INSTANCE = new PriorityOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs priorityHigh in ImageLoader.Options, passing the HIGH constant to a.
        return new com.bumptech.glide.f.h_2().a(com.bumptech.glide.l.HIGH);
    }
    PriorityOptions() {
        super(0);
    }
}
