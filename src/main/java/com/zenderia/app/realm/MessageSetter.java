package com.zenderia.app.realm;

import androidx.appcompat.app.m;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Dialog-builder step that applies the stored message and returns the builder so steps can chain.
 */
final class MessageSetter extends J<m.a_2> implements l<m.a_2, m.a_2> {
    final String message;

    MessageSetter(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final m.a_2 invoke(@e_2 m.a_2 it) {
        I.f(it, "it");
        return it.a(this.message);
    }
}
