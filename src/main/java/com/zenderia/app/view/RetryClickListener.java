/*
 * Plain, non-debounced click listener that calls the presenter's static retry on any click,
 * whichever view was clicked.
 */
package com.zenderia.app.view;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final ArticleDetailPresenter presenter;

    RetryClickListener(ArticleDetailPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void onClick(View it) {
        ArticleDetailPresenter.retry(this.presenter);
    }
}
