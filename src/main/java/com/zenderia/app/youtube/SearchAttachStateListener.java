/*
 * Switches a MoreViewHolder between its spinner and its more icon, driven by the adapter's
 * loadingSubject, while the holder's view is attached. Attaching stores a new subscription in the
 * adapter's loadSubscription and detaching ends it, so a detach expects an earlier attach.
 */
package com.zenderia.app.youtube;

import android.view.View;

import com.zenderia.app.util.DisposableUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import java.util.concurrent.TimeUnit;

class SearchAttachStateListener implements View.OnAttachStateChangeListener {
    final YoutubeSearchActivity.SearchAdapter presenter;
    final YoutubeSearchActivity.MoreViewHolder viewHolder;

    SearchAttachStateListener(YoutubeSearchActivity.SearchAdapter presenter, YoutubeSearchActivity.MoreViewHolder viewHolder) {
        this.presenter = presenter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The old subscription goes to DisposableUtils before the field is overwritten, because
        // after that nothing refers to it.
        DisposableUtils.unsubscribe(presenter.loadSubscription);
        // Show the loading state at once, hide it only after a short delay
        presenter.loadSubscription = presenter.loadingSubject
                .debounce(bool -> Observable.timer(bool ? 0L : 500L, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isLoading -> {
                    // Trace: a false at 0 ms waits 500 ms. A true at 200 ms discards that false
                    // and shows the spinner at once, so a short pause never flashes the icon. Both
                    // branches run on the main thread because of observeOn.
                    if (isLoading) {
                        viewHolder.progressView.setVisibility(View.VISIBLE);
                        viewHolder.moreIcon.setVisibility(View.GONE);
                    } else {
                        viewHolder.progressView.setVisibility(View.GONE);
                        viewHolder.moreIcon.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        presenter.loadSubscription.unsubscribe();
    }
}
