/*
 * Shows the post results of a total search as a paged sticky-header list. refresh and filter
 * preference changes both lead to reloadPosts, which starts again at page 1 and combines the first
 * search request with the activity's ad stream. Scrolling to the last row goes through canLoadMore
 * and loadMore, which fetch the following pages via requestPosts. Both kinds of request share the
 * single disposable field, and its subscribe and unsubscribe hooks drive the progress view and the
 * adapter's loading state. View-bound fields exist only between onViewCreated and onDestroyView.
 */
package com.zenderia.app.totalsearch.post;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.realm.Login;
import com.zenderia.app.ad.naver.CombinedAd;
import com.zenderia.app.http.HttpError;
import com.zenderia.app.list.LoadMoreScrollListener;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.totalsearch.util.ListDividerDecoration;
import com.zenderia.app.totalsearch.util.TotalSearchPage;

import rx.Subscription;
import rx.Observable;

import java.util.List;

public class TotalPostFragment extends Fragment implements LoadMoreScrollListener.LoadMoreListener, TotalSearchPage {

    /**
     * Non-null only while the view is bound. setLoading checks it, so request callbacks that
     * arrive after onDestroyView leave the cleared views alone.
     */
    private Unbinder unbinder;

    /* Data streams */
    @Nullable
    private Subscription disposable;

    @BindView(R.id.search_post_recycler)
    protected RecyclerView mVwRecycler;
    @BindView(R.id.search_post_progress)
    protected View mVwProgress;

    /* Adapters */
    private TotalPostAdapter adapter;

    /* Data */
    private String query;
    /**
     * Last page loaded. reloadPosts resets it to 1, and requestPosts asks for page + 1. For
     * example, after a reload the next request fetches page 2, and only its success moves page to
     * 2.
     */
    private int page = 1;
    /**
     * Total page count reported by the first page's first item, or 0 when that page is empty,
     * which keeps canLoadMore false.
     */
    private int maxPage;
    /**
     * True sorts by recency and false by rank; onPreferenceChanged keeps it matched to the stored
     * setting.
     */
    private boolean recentFilter = true;

    /**
     * Kept in a field so the same listener instance is registered in onActivityCreated and
     * unregistered in onDestroyView.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = this::onPreferenceChanged;

    public TotalPostFragment() {
    }

    /**
     * Fetches the next page with the current query and sort, then appends it. An HttpError asks
     * for login, with the mode chosen by whether a user is signed in, and any other error shows
     * its message as a toast.
     */
    private void requestPosts() {
        disposable = Apis.searchPosts(query, page + 1, SearchResult.SearchCategoryType.CONTENT,
                recentFilter ? SearchResult.SearchSort.RECENT : SearchResult.SearchSort.RANK)
                .doOnSubscribe(() -> setLoading(true))
                .doOnUnsubscribe(() -> setLoading(false))
                .subscribe(result -> {
                    // Incremented only on success, so after a failure the same page is requested
                    // again.
                    page += 1;
                    adapter.appendResults(result);

                }, error -> {
                    if (error instanceof HttpError) {
                        int mode = (Login.getCurrentUser() == null) ? 5 : 4;
                        Login.requestLogin(this, mode, "", 0);
                        return;
                    }

                    ToastUtils.showToast(Application.getAppContext(), error.getMessage());
                    error.printStackTrace();
                });
    }

    /**
     * Allows loading only when the last visible entry is the adapter's last one, no request is
     * running and pages remain; any other layout manager returns false. For example, with 20
     * entries, page 2 and maxPage 5, a last visible index of 19 returns true, while 18 or a
     * running request returns false.
     */
    @Override
    public boolean canLoadMore() {
        RecyclerView.LayoutManager layoutManager = mVwRecycler.getLayoutManager();
        if (layoutManager instanceof StickyHeaderGridLayoutManager) {
            StickyHeaderGridLayoutManager gridLayoutManager = (StickyHeaderGridLayoutManager) layoutManager;
            // Headers and items report their positions separately, so the larger of the two marks
            // the bottom of what is visible.
            int itemIndex = Math.max(gridLayoutManager.getLastVisibleItemPosition(), gridLayoutManager.getLastVisibleHeaderPosition());
            return itemIndex >= 0
                    && itemIndex == adapter.getItemCount() - 1
                    && DisposableUtils.isUnsubscribed(disposable)
                    && page < maxPage;
        }

        return false;
    }

    @Override
    public void loadMore() {
        // On the last page it shows a toast and removes the more row instead of sending a request.
        if (page >= maxPage) {
            ToastUtils.showToast(getContext(), R.string.alert_last_page);
            adapter.removeMoreItem();
            return;
        }

        requestPosts();
    }

    @Override
    public void scrollToTop() {
        if (mVwRecycler != null) {
            mVwRecycler.scrollToPosition(0);
        }
    }

    /**
     * Sets up the list once the activity exists: a one-column sticky-header layout, the adapter,
     * dividers, the load-more and scroll listeners and the settings listener, then loads through
     * refresh.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }

        StickyHeaderGridLayoutManager divideLayoutManager = new StickyHeaderGridLayoutManager(1);
        // Tags every header whose sticky state changes with sticky_header_view set to true.
        divideLayoutManager.setHeaderStateChangeListener(
                (section, header, state, offset) -> header.setTag(R.id.sticky_header_view, true));
        divideLayoutManager.setHeaderBottomOverlapMargin(0);

        mVwRecycler.setLayoutManager(divideLayoutManager);

        // The adapter field outlives view recreation, so an existing adapter is reattached rather
        // than replaced.
        if (adapter == null) {
            adapter = new TotalPostAdapter(this);
        }

        mVwRecycler.setAdapter(adapter);
        mVwRecycler.addItemDecoration(new ListDividerDecoration(mVwRecycler.getContext()));
        mVwRecycler.addOnScrollListener(new LoadMoreScrollListener(this));
        mVwRecycler.addOnScrollListener(new PostScrollListener(this));

        SettingsStore.registerChangeListener(preferenceListener);

        // After the view is recreated with an unchanged query, this loads nothing, because refresh
        // compares the query against the last one loaded.
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_post, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset the post filter to recent order when leaving
        SettingsStore.setRecentFilter(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mVwRecycler != null) {
            mVwRecycler.clearOnScrollListeners();
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        SettingsStore.unregisterChangeListener(preferenceListener);

        // Unsubscribing fires setLoading(false), which returns at once because unbinder is already
        // null, so the cleared views are not touched.
        DisposableUtils.unsubscribe(disposable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Reloads only when the activity's query differs from the last loaded one, so repeated calls
     * with the same text do nothing. A missing activity returns early.
     */
    @Override
    public void refresh() {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();
        if (activity == null) {
            return;
        }

        String query = activity.getQuery();
        if (!StringUtils.equalsText(this.query, query)) {
            reloadPosts(recentFilter);
        }
    }

    /**
     * Reacts only to the post filter key. It reloads only when the stored value differs from
     * recentFilter, so writing the same value again causes no request.
     */
    private void onPreferenceChanged(@Nullable SharedPreferences preferences, String key) {
        if ("TotalSearchPostFilter".equals(key)) {
            boolean recentFilter = SettingsStore.isRecentFilter();
            if (this.recentFilter == recentFilter) {
                return;
            }

            this.recentFilter = recentFilter;
            reloadPosts(this.recentFilter);
        }
    }

    /**
     * Does nothing once the views are unbound or before the adapter exists. The full-screen
     * progress appears only while the list is empty, so later pages rely on the adapter's own
     * loading state.
     */
    private void setLoading(boolean loading) {
        if (unbinder == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        if (loading) {
            if (adapter.getItemCount() == 0) {
                mVwProgress.setVisibility(View.VISIBLE);
            }

        } else {
            mVwProgress.setVisibility(View.GONE);
        }

        adapter.setLoading(loading);
    }

    /**
     * Restarts the list from page 1 for the activity's current query. An empty or missing query
     * returns without clearing anything.
     */
    private void reloadPosts(boolean recent) {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();
        String query = activity == null ? null : activity.getQuery();
        if (StringUtils.isEmpty(query)) {
            return;
        }

        page = 1;
        this.query = query;
        adapter.clearItems();

        Observable<SearchResult> request = Apis.searchPosts(this.query, 1, SearchResult.SearchCategoryType.CONTENT,
                recent ? SearchResult.SearchSort.RECENT : SearchResult.SearchSort.RANK);

        Observable<List<SearchAdLine>> ad = activity.getAdObservable();

        // The previous request is cancelled before the new one is stored, so a late page for an
        // old query cannot be appended to the cleared list.
        DisposableUtils.unsubscribe(disposable);

        // combineLatest waits until both the search and the ad stream have emitted. After that it
        // emits again whenever either one emits a new value.
        disposable = Observable.combineLatest(request, ad, CombinedAd::of)
                .doOnSubscribe(() -> setLoading(true))
                .doOnUnsubscribe(() -> setLoading(false))
                .subscribe(result -> {
                    SearchResult searchResult = result.getData();
                    mVwRecycler.scrollToPosition(0);

                    List<SearchResult.SearchResultItem> items = searchResult.getItems();
                    if (items != null && items.size() > 0) {
                        // An empty result sets maxPage to 0, which stops any further paging.
                        maxPage = items.get(0).getTotalPage();
                    } else {
                        maxPage = 0;
                    }

                    adapter.setResults(searchResult, this.query, result.getAd());

                }, error -> {
                    if (error instanceof HttpError) {
                        int mode = (Login.getCurrentUser() == null) ? 5 : 4;
                        Login.requestLogin(this, mode, "", 0);
                        return;
                    }

                    ToastUtils.showToast(Application.getAppContext(), error.getMessage());
                    error.printStackTrace();
                });
    }

    /**
     * Shows the toolbar when the first visible row or header is position 0 and hides it otherwise.
     * With no activity, another layout manager or no visible position, the toolbar is left as it
     * is.
     */
    @Override
    public void updateScrollState() {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();
        if (activity == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = mVwRecycler.getLayoutManager();
        if (!(layoutManager instanceof StickyHeaderGridLayoutManager)) {
            return;
        }

        StickyHeaderGridLayoutManager gridLayoutManager = (StickyHeaderGridLayoutManager) layoutManager;
        int itemIndex = Math.max(
                gridLayoutManager.getFirstVisibleItemPosition(true),
                gridLayoutManager.getFirstVisibleHeaderPosition(true));

        if (itemIndex < 0) {
            return;
        }

        if (itemIndex == 0) {
            activity.showToolbar();

        } else {
            activity.hideToolbar();
        }
    }
}
