package com.zenderia.app.list;

import androidx.appcompat.app.m;

import com.zenderia.app.R;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Builds the block-warning dialog; the title is fixed and only the message differs.
 */
final class BlockDialogBuilder extends J<m.a_2> implements l<m.a_2, m.a_2> {
    final String message;

    BlockDialogBuilder(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final m.a_2 invoke(@e_2 m.a_2 b) {
        I.f(b, "b");
        return b.d(R.string.minor_gall_access_will_block_title).a(this.message).a(false);
    }
}
