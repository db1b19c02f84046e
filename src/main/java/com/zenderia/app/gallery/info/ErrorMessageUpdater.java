package com.zenderia.app.gallery.info;

import i.c.b.e_2;

final class ErrorMessageUpdater extends f.l.b.J<androidx.appcompat.app.m.a_2>
        implements f.l.a.l<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    final Throwable error;

    @Override
    public final androidx.appcompat.app.m.a_2 invoke(@e_2 androidx.appcompat.app.m.a_2 it) {
        f.l.b.I.f(it, "it");
        // The message comes from getMessage(), which is null for a Throwable created without a
        // message.
        return it.a(this.error.getMessage());
    }

    ErrorMessageUpdater(Throwable error) {
        super(1);
        this.error = error;
    }
}
