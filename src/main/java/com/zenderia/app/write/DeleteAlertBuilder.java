package com.zenderia.app.write;

import androidx.appcompat.app.m;

import com.zenderia.app.R;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Shared stateless step that applies the alert_delete string to a dialog builder.
 */
final class DeleteAlertBuilder extends J<m.a_2> implements l<m.a_2, m.a_2> {

    public static final DeleteAlertBuilder INSTANCE = new DeleteAlertBuilder();

    DeleteAlertBuilder() {
        super(1);
    }

    @Override
    @e_2
    public final m.a_2 invoke(@e_2 m.a_2 builder) {
        I.f(builder, "b");
        return builder.c(R.string.alert_delete);
    }
}
