/*
 * Error handler tied to a ranking fragment: it opens a confirm dialog that shows the error's
 * message. BackPressConfirmConsumer then reloads the rankings on a true answer or goes back on
 * false, and BackPressErrorConsumer goes back if the dialog stream fails.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import rx.functions.Action1;

final class RetryDialogErrorHandler<T> implements Action1<Throwable> {
    /**
     * The fragment whose rankings a retry reloads.
     */
    final MinorRankingFragment owner;
    /**
     * Hosts the dialog and receives the back press.
     */
    final MinorMoreActivity activity;

    // Shows the error with a retry option; cancelling leaves the screen.
    @Override
    public final void call(Throwable it) {
        ConfirmDialogBuilder.with(this.activity).customize(new ErrorMessageUpdater(it)).positive(R.string.retry).negative(17039360).show().subscribe((Action1) (new BackPressConfirmConsumer(this)), (Action1) (new BackPressErrorConsumer(this)));
    }

    RetryDialogErrorHandler(MinorRankingFragment fragment, MinorMoreActivity activity) {
        this.owner = fragment;
        this.activity = activity;
    }
}
