/*
 * Handles loaded AdSettings. It builds a URL from the auto picture ad setting and the presenter's
 * owner and slug, shows the presenter's fallback when that URL is empty, and otherwise fetches the
 * article for the same owner and slug.
 */
package com.zenderia.app.view;

import com.zenderia.app.model.AdSettings;
import com.zenderia.app.model.AdUrls;
import com.zenderia.app.helper.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ResultConsumer<T> implements Action1<AdSettings> {
    final ArticlePresenter presenter;

    ResultConsumer(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(AdSettings settings) {
        String url = AdUrls.companion.buildUrl(settings.getAutoPictureAd(), ArticlePresenter.getOwner(this.presenter), ArticlePresenter.getSlug(this.presenter));
        // The URL only chooses the branch; it is not passed to fetchArticle or showFallback.
        if (StringUtils.companion.isEmpty(url)) {
            ArticlePresenter.showFallback(this.presenter);
        } else {
            // Example: a non-empty URL with owner present leads to fetchArticle(presenter, owner,
            // slug).
            ArticlePresenter articlePresenter = this.presenter;
            String owner = ArticlePresenter.getOwner(articlePresenter);
            // fetchArticle is only called with a non-null owner; a null owner goes to
            // Intrinsics.throwNpe() instead.
            if (owner != null) {
                ArticlePresenter.fetchArticle(articlePresenter, owner, ArticlePresenter.getSlug(this.presenter));
            } else {
                Intrinsics.throwNpe();
                // Reached only if Intrinsics.throwNpe() returns.
                throw null;
            }
        }
    }
}
