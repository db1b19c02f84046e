/*
 * Drives the gallery results list through a sticky-header grid, a per-query result cache and one
 * active search subscription. performSearch cancels the previous search, trims the query and skips
 * it if it matches the query already shown. It then takes the result from the caller, the cache or
 * Apis.search, combines it with an ad source, and hands both to TotalGalleryAdapter on the main
 * thread. The list or the empty view is then shown, and a progress view follows the subscription's
 * lifetime.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.CombinedAd;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.util.ListDividerDecoration;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class TotalGalleryPresenter {
    private RecyclerView recyclerView;

    private View progressView;

    private View emptyView;

    private TotalGalleryAdapter adapter;

    /**
     * Matches a single character in the given range. It is used only to trim the last character of
     * typed queries.
     */
    private Pattern hangulPattern;

    /**
     * Results keyed by the query text they answer, including the empty query produced by short
     * input. Entries stay until release.
     */
    private HashMap<String, SearchResult> resultCache;

    /**
     * Query most recently let through the pipeline. A new query with the same text is filtered
     * out.
     */
    private @Nullable String currentQuery;

    private @Nullable Subscription searchDisposable;

    public TotalGalleryPresenter(RecyclerView recyclerView,
                                 View progressView,
                                 @Nullable View emptyView) {
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.emptyView = emptyView;
        this.hangulPattern = Pattern.compile("[ㄱ-ㅎ]");
        this.resultCache = new HashMap<>();

        // A span count of 1 makes each gallery a full-width row under its sticky header.
        StickyHeaderGridLayoutManager layoutManager =
                new StickyHeaderGridLayoutManager(1);
        layoutManager.setHeaderStateChangeListener((section, headerView, headerState, pushOffset) -> {
            headerView.setTag(R.id.sticky_header_view, true);
        });
        layoutManager.setHeaderBottomOverlapMargin(0);
        this.recyclerView.setLayoutManager(layoutManager);

        adapter = new TotalGalleryAdapter();
        this.recyclerView.setAdapter(adapter);

        this.recyclerView.addItemDecoration(new ListDividerDecoration(
                recyclerView.getContext()));
    }

    /**
     * Cancels the running search before dropping the adapter, the cache and the views; emptyView
     * is kept.
     */
    public void release() {
        DisposableUtils.unsubscribe(searchDisposable);
        searchDisposable = null;

        if (adapter != null) {
            adapter = null;
        }

        hangulPattern = null;

        if (resultCache != null) {
            resultCache.clear();
            resultCache = null;
        }

        progressView = null;
        recyclerView = null;
    }

    /**
     * Needs release not to have run, since release sets recyclerView to null.
     */
    public boolean isResultVisible() {
        return recyclerView.getVisibility() == View.VISIBLE;
    }

    /**
     * A typed search with no preset result and no ads, so an empty ad list is used and the
     * trailing-character trim applies.
     */
    public void search(@Nullable String query) {
        performSearch(query, null, null);
    }

    void performSearch(@Nullable String query,
                       @Nullable SearchResult searchResult,
                       @Nullable Observable<List<SearchAdLine>> ad) {
        // Cancelling first means that a call made within the 200 ms delay below stops the earlier
        // network request before it is sent.
        DisposableUtils.unsubscribe(searchDisposable);

        // A result supplied by the caller marks the search as forced. The query is then used
        // untrimmed, and the adapter builds titles with counts.
        boolean isForceSearch = searchResult != null;

        if (query == null) {
            query = "";
        }

        // combineLatest emits only after both sides have emitted, so a missing ad source is
        // replaced by a single empty list. If a supplied ad source never emits, no result is
        // shown.
        Observable<List<SearchAdLine>> adSource = ad == null ? Observable.just(new ArrayList<>()) : ad;

        searchDisposable = Observable.just(query)
                .map(item -> {
                    // While typing, drop a trailing lone Hangul consonant
                    if (!isForceSearch) {
                        item = item.trim();
                        int length = item.length();

                        // For example, a three-character query whose last character matches
                        // hangulPattern becomes two characters, and a one-character match becomes
                        // empty.
                        if (length > 0) {
                            if (hangulPattern.matcher(item.substring(
                                    length - 1, length)).matches()) {
                                item = item.substring(0, length - 1);
                            }
                        }
                    }

                    return item;
                })
                .filter(item -> {
                    // Drops the query when its text equals currentQuery, even for a forced search.
                    // The shown result stays in place, and the chain completes without touching
                    // the adapter.
                    return !StringUtils.equalsText(currentQuery, item);
                })
                .doOnNext(item -> {
                    currentQuery = item;
                })
                .flatMap(item -> {
                    SearchResult result = searchResult;

                    // Sources are tried in order: the caller's result, then the cache, then the
                    // network.
                    if (result == null) {
                        result = resultCache.get(item);
                    }

                    if (result == null) {
                        // Queries under two characters skip the network and show an empty result,
                        // which the subscriber then caches under the empty query.
                        if (item.length() < 2) {
                            return Observable.just(CombinedAd.of(new QueryResult("",
                                    new SearchResult()), new ArrayList<>()));
                        }

                        // Waits 200 ms before subscribing, so rapid typing cancels requests before
                        // they are sent. The QueryResult keeps the query that produced r.
                        return Observable.combineLatest(Apis.search(item)
                                        .map(r -> {
                                            return new QueryResult(item, r);
                                        }), adSource, CombinedAd::of)
                                .delaySubscription(200L, TimeUnit.MILLISECONDS);
                    }

                    QueryResult queryResult = new QueryResult(item, result);
                    return Observable.combineLatest(Observable.just(queryResult), adSource,
                            CombinedAd::of);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Progress shows when the chain starts and hides when the chain is
                    // unsubscribed, either on completion or by the next performSearch call.
                    setProgressVisible(true);
                })
                .doOnUnsubscribe(() -> {
                    setProgressVisible(false);
                })
                .subscribe(item -> {
                    QueryResult queryResult = item.getData();
                    String resultQuery = queryResult.getQuery();
                    SearchResult result = queryResult.getResult();

                    // Forced results are cached here too, so a later typed search for the same
                    // text reuses them without a request.
                    resultCache.put(resultQuery, result);
                    adapter.updateItems(resultQuery, result, isForceSearch,
                            item.getAd());

                    // adapter.getSectionCount() counts sections, so an ad block alone still shows the list
                    // instead of the empty view.
                    if (adapter.getSectionCount() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);

                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);

                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                }, error -> {
                    // Skips the toast once release has dropped the views.
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);

                        ToastUtils.showToast(
                                Application.getContext(), error.getMessage());
                        error.printStackTrace();
                    }
                });
    }

    private void setProgressVisible(boolean isVisible) {
        if (progressView != null) {
            progressView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
