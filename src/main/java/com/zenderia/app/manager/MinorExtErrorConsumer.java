package com.zenderia.app.manager;

import j.d.b_2;

final class MinorExtErrorConsumer<T> implements b_2<Throwable>
{
    final MinorExtActivity activity;

    MinorExtErrorConsumer(final MinorExtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(final Throwable t) {
        final MinorExtActivity activity = this.activity;
        // Passes the error to the activity unchanged. Nothing is handled or logged here.
        MinorExtActivity.a(activity, t);
    }
}
