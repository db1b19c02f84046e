package com.zenderia.app.intro;

import f.l.a.a_2;

/**
 * Stateless singleton. Every invoke returns a new ProgressBarUi, with no caching.
 */
final class ProgressBarUiFactory extends f.l.b.J<ProgressBarUi> implements a_2<ProgressBarUi> {
    public static final ProgressBarUiFactory INSTANCE = new ProgressBarUiFactory();

    ProgressBarUiFactory() {
        super(0);
    }

    @Override
    @i.c.b.e_2
    public final ProgressBarUi invoke() {
        return new ProgressBarUi();
    }
}
