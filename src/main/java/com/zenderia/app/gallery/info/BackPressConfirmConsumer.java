package com.zenderia.app.gallery.info;

import j.d.b_2;

final class BackPressConfirmConsumer<T> implements b_2<Boolean> {
    final RetryDialogErrorHandler owner;

    @Override
    public final void a(Boolean it) {
        f.l.b.I.a(it, "it");
        // True reloads the rankings on the handler's fragment, and false backs out of the
        // activity.
        if (((Boolean) it).booleanValue()) {
            MinorRankingFragment.loadRankings(this.owner.owner);
        } else {
            this.owner.activity.onBackPressed();
        }

    }

    BackPressConfirmConsumer(RetryDialogErrorHandler handler) {
        this.owner = handler;
    }
}
