package com.zenderia.app.intro;

import j.d.b_2;

/**
 * Adapts a one-argument function to the b_2 callback. The function runs once per value and its
 * result is not kept.
 */
final class ActionWrapper implements b_2 {
    private final f.l.a.l action;

    ActionWrapper(f.l.a.l action) {
        this.action = action;
    }

    @Override
    public final void a(Object succeed) {
        f.l.b.I.a(this.action.invoke(succeed), "invoke(...)");
    }
}
