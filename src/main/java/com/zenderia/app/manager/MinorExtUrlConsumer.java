package com.zenderia.app.manager;

import j.d.b_2;

import kotlinx.coroutines.Ja;
import kotlinx.coroutines.Ra;
import kotlinx.coroutines.k_2;
import kotlinx.coroutines.sa;

final class MinorExtUrlConsumer<T> implements b_2<String>
{
    final MinorExtActivity activity;

    MinorExtUrlConsumer(final MinorExtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(final String s) {
        // cancel the previous load before starting a new one
        final Ra job = MinorExtActivity.a(this.activity);
        if (job != null) {
            Ra.a_2.a(job, null, 1, null);
        }
        // The new job replaces the stored one, so the next URL cancels it and only the latest
        // URL's load keeps running.
        MinorExtActivity.a(this.activity, k_2.a(Ja.a, sa.g(), null, new LoadUrlCoroutine(this, s, null), 2, null));
    }
}
