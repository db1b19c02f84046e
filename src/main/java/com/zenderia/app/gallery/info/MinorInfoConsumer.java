package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorInfo;

import j.d.b_2;

final class MinorInfoConsumer<T> implements b_2<MinorInfo> {
    final MinorMoreInfoFragment owner;

    @Override
    public final void a(MinorInfo it) {
        MinorMoreInfoFragment fragment = this.owner;
        f.l.b.I.a(it, "it");
        // Binds the received info into the fragment through its static bindMinorInfo.
        MinorMoreInfoFragment.bindMinorInfo(fragment, it);
    }

    MinorInfoConsumer(MinorMoreInfoFragment fragment) {
        this.owner = fragment;
    }
}
