package com.zenderia.app.gallery.info;

import i.c.b.e_2;

final class ErrorMessageUpdater2 extends f.l.b.J<androidx.appcompat.app.m.a_2>
        implements f.l.a.l<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    final Throwable error;

    @Override
    public final androidx.appcompat.app.m.a_2 invoke(@e_2 androidx.appcompat.app.m.a_2 it) {
        f.l.b.I.f(it, "it");
        // Puts the captured error's message on the builder. The message is null when the Throwable
        // was created without one.
        return it.a(this.error.getMessage());
    }

    ErrorMessageUpdater2(Throwable error) {
        super(1);
        this.error = error;
    }
}
