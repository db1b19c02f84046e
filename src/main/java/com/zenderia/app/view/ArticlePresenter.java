/*
 * Keeps an ad request passed in at creation, plus the gallery id and item id of its last bind, and
 * stays hidden from the start. Of the AdHost callbacks only destroy does anything, by removing all
 * child views; pause and resume are empty and back is never consumed.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenderia.app.read.ItemOptions;
import com.zenderia.app.read.ReadItem;
import com.zenderia.app.read.ReadLoaderImageAd;
import com.zenderia.app.wv.AdHost;

/**
 * The ad row between a post and its replies (view type 10000013). It knows the gallery and the
 * writer it is shown for; the ad itself comes with the app's ads (ResultConsumer): until one is
 * shown, the row stays empty.
 */
public final class ArticlePresenter extends FrameLayout implements AdHost {

    private final ReadLoaderImageAd adRequest;
    private String owner;
    private String slug;

    public ArticlePresenter(Context context, ReadLoaderImageAd adRequest) {
        super(context);
        this.adRequest = adRequest;
        setVisibility(GONE);
    }

    /**
     * A null article or options clears the matching field instead of keeping the earlier value, so
     * a reused row carries nothing from its last post.
     */
    public void bind(ReadItem.PostHeader article, ItemOptions options) {
        this.owner = article != null ? article.getGalleryId() : null;
        this.slug = options != null ? options.getId() : null;
    }

    public ReadLoaderImageAd getAdRequest() {
        return adRequest;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        removeAllViews();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
