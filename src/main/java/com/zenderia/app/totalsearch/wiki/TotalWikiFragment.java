/*
 * Shows wiki search results for the host activity's keyword in a sticky-header list and pages
 * through them. search fetches the first page together with the activity's ads and hands both to
 * TotalWikiAdapter, while loadMore and loadNextPage append later pages until page reaches
 * totalPages. A change to the stored wiki filter setting, made through the results header, starts
 * a new search in title or content mode. One searchSubscription field tracks the request in
 * flight: its subscribe and unsubscribe toggle the progress views, and canLoadMore treats it being
 * unsubscribed as idle. Views are bound in onViewCreated and released in onDestroyView, which also
 * stops the listeners and the request.
 */
package com.zenderia.app.totalsearch.wiki;

import android.app.Activity;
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
import com.zenderia.app.ad.naver.CombinedAd;
import com.zenderia.app.http.HttpError;
import com.zenderia.app.list.LoadMoreScrollListener;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.realm.Login;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.totalsearch.util.TotalSearchPage;
import com.zenderia.app.totalsearch.util.ListDividerDecoration;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;

import rx.Subscription;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class TotalWikiFragment extends Fragment
        implements LoadMoreScrollListener.LoadMoreListener, TotalSearchPage {
    @BindView(R.id.search_dcwiki_recycler)
    protected RecyclerView mVwRecycler;

    @BindView(R.id.search_wiki_progress)
    protected View mVwProgress;

    private TotalWikiAdapter adapter;

    private String keyword;
    /**
     * Last page loaded, starting at 1; it rises only after a page arrives, so a failed request
     * leaves it unchanged for a retry.
     */
    private int page = 1;
    /**
     * Taken from the first result item of a first-page response; it stays 0 until then, which
     * keeps canLoadMore false.
     */
    private int totalPages;

    /**
     * true searches titles and false searches content; it mirrors the stored wiki filter setting.
     */
    private boolean titleFilter = true;

    private Unbinder unbinder;

    @Nullable
    private Subscription searchSubscription;

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = this::onPreferenceChanged;

    private void loadNextPage() {
        // Requests page + 1 with the current filter, and page advances only in the success
        // callback. Example: with page 2 this fetches page 3, then sets page to 3.
        searchSubscription = Apis.search(keyword, page + 1,
                new SearchResult.SearchCategory[] { SearchResult.SearchSection.WIKI, titleFilter ?
                        SearchResult.SearchField.TITLE : SearchResult.SearchField.CONTENT
                })
                .doOnSubscribe(() -> setProgressVisible(true))
                .doOnUnsubscribe(() -> setProgressVisible(false))
                .subscribe(
                        (data) -> {
                            ++page;

                            adapter.appendResults(data);
                        },
                        (throwable) -> {
                            // An HTTP error prompts a login, with the request type chosen by
                            // whether a user is logged in; any other error shows its message as a
                            // toast.
                            if (throwable instanceof HttpError) {
                                int requestType = Login.Companion.getCurrentUser() == null ? 5 : 4;

                                Login.Companion.requestLogin(this, requestType, "", 0);
                            } else {
                                ToastUtils.showToast(Application.getInstance(), throwable.getMessage());

                                throwable.printStackTrace();
                            }
                        }
                );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        StickyHeaderGridLayoutManager manager = new StickyHeaderGridLayoutManager(1);

        // Tags the header view with sticky_header_view whenever its sticky state changes.
        manager.setHeaderStateChangeListener((section, holder, sectionPosition, headerPosition) -> holder.setTag(R.id.sticky_header_view, true));
        manager.setHeaderBottomOverlapMargin(0);

        mVwRecycler.setLayoutManager(manager);

        // The adapter is kept across view recreation so its rows survive; only the recycler wiring
        // is rebuilt.
        if (adapter == null) {
            adapter = new TotalWikiAdapter(this);
        }

        mVwRecycler.setAdapter(adapter);
        mVwRecycler.addItemDecoration(new ListDividerDecoration(mVwRecycler.getContext()));
        // Scroll listeners are added each time the view is created and cleared in onDestroyView,
        // so they do not pile up.
        mVwRecycler.addOnScrollListener(new LoadMoreScrollListener(this));
        mVwRecycler.addOnScrollListener(new TotalWikiScrollListener(this));

        SettingsStore.registerChangeListener(preferenceListener);

        // Runs the first search when the activity's keyword differs from the one last searched.
        refresh();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_dcwiki, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reset the wiki filter to title search
        SettingsStore.setWikiTitleFilter(true);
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
        // Cancelling the request fires doOnUnsubscribe, but setProgressVisible returns early
        // because unbinder was nulled just above.
        DisposableUtils.unsubscribe(searchSubscription);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void refresh() {
        TotalSearchActivity activity = (TotalSearchActivity)getActivity();

        if (activity == null) {
            return;
        }

        String current = activity.getKeyword();

        // Skips the search when the keyword is unchanged, so coming back to this page keeps its
        // current results.
        if (!StringUtils.equalsText(keyword, current)) {
            search(titleFilter);
        }
    }

    private void onPreferenceChanged(@Nullable SharedPreferences preferences, String key) {
        // The header's filter buttons write this setting; a write that leaves the value unchanged
        // does not restart the search.
        if ("TotalSearchWikiFilter".equals(key)) {
            boolean newValue = SettingsStore.isWikiTitleFilter();

            if (titleFilter == newValue) {
                return;
            }

            titleFilter = newValue;

            search(titleFilter);
        }
    }

    private void setProgressVisible(boolean loading) {
        // After onDestroyView, unbinder is null and the bound views are gone, so late request
        // callbacks do nothing here.
        if ((unbinder == null) || (adapter == null)) {
            return;
        }

        if (loading) {
            // The full-screen progress appears only while the list is empty, as right after
            // clearResults; otherwise only the load-more row shows the loading state.
            if (adapter.getItemCount() == 0) {
                mVwProgress.setVisibility(View.VISIBLE);
            }
        } else {
            mVwProgress.setVisibility(View.GONE);
        }

        adapter.setLoading(loading);
    }

    private void search(boolean title) {
        TotalSearchActivity activity = (TotalSearchActivity) getActivity();

        if (activity == null) {
            return;
        }

        String current = activity.getKeyword();

        // With no keyword no request is made, and the existing results and stored keyword are left
        // as they were.
        if (StringUtils.isEmpty(current)) {
            return;
        }

        page = 1;

        keyword = current;

        // Clearing first empties the list, so setProgressVisible shows the full-screen progress.
        adapter.clearResults();

        Observable<SearchResult> searchObservable = Apis.search(keyword, 1,
                new SearchResult.SearchCategory[] { SearchResult.SearchSection.WIKI, title ?
                        SearchResult.SearchField.TITLE : SearchResult.SearchField.CONTENT
                }
        );
        Observable<List<SearchAdLine>> adObservable = activity.loadSearchAds();

        DisposableUtils.unsubscribe(searchSubscription);

        // combineLatest emits only once both the search and the ads have emitted. The previous
        // request is cancelled just before this, so an older response cannot overwrite this one.
        searchSubscription = Observable.combineLatest(searchObservable, adObservable, CombinedAd::of)
                .doOnSubscribe(() -> setProgressVisible(true))
                .doOnUnsubscribe(() -> setProgressVisible(false))
                .subscribe(
                        (data) -> {
                            SearchResult result = data.getData();

                            // Jumps to the top so the new first page is shown from its start.
                            mVwRecycler.scrollToPosition(0);

                            ArrayList<SearchResult.SearchResultItem> resultLists = result.getResultItems();

                            // totalPages keeps its previous value when the response has no result
                            // items.
                            if (resultLists != null && !resultLists.isEmpty()) {
                                totalPages = resultLists.get(0).getTotalPage();
                            }

                            adapter.updateResults(result, keyword, data.getAd());
                        },
                        (throwable) -> {
                            if (throwable instanceof HttpError) {
                                int requestType = Login.Companion.getCurrentUser() == null ? 5 : 4;

                                Login.Companion.requestLogin(this, requestType, "", 0);
                            } else {
                                ToastUtils.showToast(Application.getInstance(), throwable.getMessage());

                                throwable.printStackTrace();
                            }
                        }
                );
    }

    @Override
    public boolean canLoadMore() {
        RecyclerView.LayoutManager layoutManager = mVwRecycler.getLayoutManager();

        if (!(layoutManager instanceof StickyHeaderGridLayoutManager)) {
            return false;
        }

        StickyHeaderGridLayoutManager gridLayoutManager = (StickyHeaderGridLayoutManager)layoutManager;

        // Whichever of the last visible item or the last visible header lies further down counts
        // as the visible end of the list.
        int lastPosition = Math.max(gridLayoutManager.getLastVisibleItemPosition(), gridLayoutManager.getLastVisibleHeaderPosition());

        // Loads more only when the very last row is visible, no request is running and pages
        // remain. For example, page 2 of 3 passes and page 3 of 3 does not.
        return (lastPosition >= 0) && (lastPosition == (adapter.getItemCount() - 1)) && DisposableUtils.isUnsubscribed(searchSubscription) && (page < totalPages);
    }

    @Override
    public void loadMore() {
        // The load-more row's click can reach this with no pages left; the row is then removed and
        // a last-page toast is shown.
        if (page >= totalPages) {
            ToastUtils.showToast(getContext(), R.string.alert_last_page);

            adapter.removeLoadMore();
        } else {
            loadNextPage();
        }
    }

    @Override
    public void scrollToTop() {
        if (mVwRecycler != null) {
            mVwRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void updateScrollState() {
        TotalSearchActivity activity = (TotalSearchActivity)getActivity();

        if (activity == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = mVwRecycler.getLayoutManager();

        if (!(layoutManager instanceof StickyHeaderGridLayoutManager)) {
            return;
        }

        StickyHeaderGridLayoutManager gridLayoutManager = (StickyHeaderGridLayoutManager)layoutManager;

        // Uses the later of the first visible item position and the first visible header position;
        // a negative result means nothing is laid out yet.
        int firstVisibleItemPosition = Math.max(gridLayoutManager.getFirstVisibleItemPosition(true), gridLayoutManager.getFirstVisibleHeaderPosition(true));

        if (firstVisibleItemPosition < 0) {
            return;
        }

        // Position 0 is the first row of the list, so the activity is told the list is at its top;
        // any other position counts as scrolled.
        if (firstVisibleItemPosition == 0) {
            activity.onListAtTop();
        } else {
            activity.onListScrolled();
        }
    }
}
