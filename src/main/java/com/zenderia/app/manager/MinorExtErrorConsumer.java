/*
 * Error callback that passes any throwable from an Rx stream to MinorExtActivity.showError for its
 * activity.
 */
package com.zenderia.app.manager;

import rx.functions.Action1;

final class MinorExtErrorConsumer<T> implements Action1<Throwable>
{
    final MinorExtActivity activity;

    MinorExtErrorConsumer(final MinorExtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void call(final Throwable t) {
        final MinorExtActivity activity = this.activity;
        MinorExtActivity.showError(activity, t);
    }
}
