/*
 * Feeds a sticky-header list of wiki search results: an optional ad section first, then one
 * results section whose header holds the title/content filter buttons. The fragment drives it
 * through clearResults, updateResults, appendResults and removeLoadMore. Each of these rebuilds
 * the shared items list of TotalWikiItem rows (content rows plus a trailing load-more row, or a
 * single empty row) and then notifies all sections. adMode sets the section count and whether
 * section 0 is the ad section. setLoading feeds a BehaviorSubject that switches the load-more row
 * between its icon and a progress indicator.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.SearchAdBinder;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class TotalWikiAdapter extends StickyHeaderGridAdapter {
    /**
     * Subscription for the load-more row that attached most recently; it is cancelled on every
     * attach or detach of a load-more row.
     */
    @Nullable
    private Subscription visibilityDisposable;

    private static final int VIEW_TYPE_AD = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_CONTENT = 3;
    private static final int VIEW_TYPE_MORE = 4;
    private static final int VIEW_TYPE_EMPTY = 5;
    /**
     * A response with exactly this many items means another page may exist, so a load-more row is
     * appended; a shorter response is treated as the last page.
     */
    private static final int PAGE_SIZE = 25;

    private TotalWikiFragment fragment;

    // Section count: 0 when cleared, 2 when an ad section precedes the results
    private int adMode;

    /**
     * Holds the latest loading flag; as a BehaviorSubject it replays that flag to a load-more row
     * that attaches after setLoading was called.
     */
    private final BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();

    private String keyword;
    private List<TotalWikiItem> items = new ArrayList<>();
    private List<SearchAdLine> adLines;

    TotalWikiAdapter(TotalWikiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSectionItemViewType(int section, int index) {
        // In ad mode section 0 is the ad section; its item count is 0, so its content lives
        // entirely in its header.
        if ((adMode == 2) && (section == 0)) {
            return VIEW_TYPE_AD;
        }

        // Indexes count from the start of the results section, so index maps straight into items.
        return items.get(index).getType();
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Any header type other than the results header gets a vertical LinearLayout wrapped in an
        // ad holder; the same layout is passed as both its root and its container.
        if (viewType != VIEW_TYPE_HEADER) {
            LinearLayout holder = new LinearLayout(parent.getContext());

            holder.setOrientation(LinearLayout.VERTICAL);
            holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new SearchAdBinder.StickyAdHolder(holder, holder);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_total_wiki_item_header, parent, false);

        return new TotalWikiHeaderHolder(view);
    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.view_total_search_singleline_item, parent, false);

            return new TotalWikiContentHolder(view);
        } else if (viewType == VIEW_TYPE_MORE) {
            parent.getContext();

            View view = inflater.inflate(R.layout.view_search_more, parent, false);

            // Clicking the load-more row asks the fragment for the next page.
            view.setOnClickListener(this::onMoreClicked);

            final TotalWikiMoreHolder moreHolder = new TotalWikiMoreHolder(view);

            ThemeTintUtils.tintViewsFromAttr(R.attr.colorPrimary, new View[]{moreHolder.icon});

            // Each attach or detach of the row re-subscribes or cancels the loading-state
            // subscription, so updates never target a detached row.
            ViewHelpers.AttachStateListener.addAttachDetachListener(view,
                    (v, attached) -> updateMoreVisibility(moreHolder, attached));

            return moreHolder;
        } else if (viewType == VIEW_TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.view_total_search_empty, parent, false);

            return new TotalWikiEmptyHolder(view);
        }

        return null;
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {
        // The results header reselects its filter buttons from the stored setting; the ad header
        // binds the ad lines saved by the last updateResults.
        if (holder instanceof TotalWikiHeaderHolder) {
            ((TotalWikiHeaderHolder)holder).updateFilterSelection();
        } else if (holder instanceof SearchAdBinder.StickyAdHolder) {
            ((SearchAdBinder.StickyAdHolder)holder).bind(adLines);
        }
    }

    @Override
    public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder holder, int section, int index) {
        if (holder instanceof TotalWikiContentHolder) {
            TotalWikiContentHolder contentHolder = (TotalWikiContentHolder)holder;
            SearchResult.SearchItem data = items.get(index).getSearchItem();

            // Highlights occurrences of the current keyword in the title; empty and load-more rows
            // need no binding.
            ToastUtils.setHighlightedText(contentHolder.mName, data.getTitle(), keyword);
        }
    }

    @Override
    public int getSectionCount() {
        return adMode;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Header type 1 equals VIEW_TYPE_AD and 2 equals VIEW_TYPE_HEADER, which
        // onCreateHeaderViewHolder uses to choose the holder.
        if ((adMode == 2) && (section == 0)) {
            return 1;
        }

        return 2;
    }

    @Override
    public int getSectionItemCount(int section) {
        // The ad section has a header only; every row belongs to the results section.
        if ((adMode == 2) && (section == 0)) {
            return 0;
        }

        return items.size();
    }

    private void updateMoreVisibility(final TotalWikiMoreHolder holder, boolean attached) {
        // Cancels whatever subscription exists first, so only the most recently attached load-more
        // row receives updates, and a detach leaves none.
        DisposableUtils.unsubscribe(visibilityDisposable);

        if (attached) {
            // debounce passes true through at once but holds false for 500 ms and drops it if
            // another value arrives. For example, loading true, then false, then true again 200 ms
            // later keeps the spinner showing, with no flicker back to the icon.
            visibilityDisposable = visibilitySubject
                    .debounce((shown) -> Observable.timer(shown ? 0L : 500L, TimeUnit.MILLISECONDS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((shown) -> {
                        if (shown) {
                            holder.progress.setVisibility(View.VISIBLE);
                            holder.icon.setVisibility(View.GONE);
                        } else {
                            holder.progress.setVisibility(View.GONE);
                            holder.icon.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    void clearResults() {
        // Zero sections hides everything, including the header, and the empty adapter lets the
        // fragment show its full-screen progress.
        adMode = 0;

        items.clear();

        notifyAllSectionsDataSetChanged();
    }

    void updateResults(SearchResult response, String keyword, List<SearchAdLine> adLines) {
        this.adLines = adLines;

        this.keyword = keyword;

        // Two sections when at least one ad line came back, otherwise a single results section; a
        // null ad list and an empty one both give 1.
        adMode = ((adLines != null) && (adLines.size() > 0)) ? 2 : 1;

        items.clear();

        // An empty response still yields one row, the empty placeholder, so the list is never
        // empty after a search.
        if (response.getItems().size() == 0) {
            items.add(new TotalWikiItem(VIEW_TYPE_EMPTY, null));
        } else {
            for (SearchResult.SearchItem item : response.getItems()) {
                items.add(new TotalWikiItem(VIEW_TYPE_CONTENT, item));
            }

            // Example: 25 items give 25 content rows plus a load-more row; 24 items give 24 rows
            // and no load-more row.
            if (PAGE_SIZE == response.getItems().size()) {
                items.add(new TotalWikiItem(VIEW_TYPE_MORE, null));
            }
        }

        notifyAllSectionsDataSetChanged();
    }

    void appendResults(SearchResult response) {
        // Requires a non-empty items list; updateResults always leaves at least one row. The
        // trailing load-more row is removed before new rows are added, so that it ends up last
        // again.
        int lastIndex = items.size() - 1;

        if (VIEW_TYPE_MORE == items.get(lastIndex).getType()) {
            items.remove(lastIndex);
        }

        for (SearchResult.SearchItem item : response.getItems()) {
            items.add(new TotalWikiItem(VIEW_TYPE_CONTENT, item));
        }

        if (PAGE_SIZE == response.getItems().size()) {
            items.add(new TotalWikiItem(VIEW_TYPE_MORE, null));
        }

        notifyAllSectionsDataSetChanged();
    }

    void removeLoadMore() {
        // Used when the fragment knows no further page exists, to drop the trailing load-more row;
        // it has the same non-empty requirement as appendResults.
        int lastIndex = items.size() - 1;

        if (VIEW_TYPE_MORE == items.get(lastIndex).getType()) {
            items.remove(lastIndex);
        }

        notifyAllSectionsDataSetChanged();
    }

    boolean isContentItem(TotalWikiItem item) {
        // Null-safe, because getItem returns null for the ad section.
        return (item != null) && (VIEW_TYPE_CONTENT == item.getType());
    }

    @Nullable
    public TotalWikiItem getItem(int section, int index) {
        if ((adMode == 2) && (section == 0)) {
            return null;
        }

        return items.get(index);
    }

    SearchResult.SearchItem getSearchResult(int position) {
        // position indexes items directly, with no section or header offset applied.
        return items.get(position).getSearchItem();
    }

    void setLoading(boolean loading) {
        // Called by the fragment's progress toggle as each request starts and ends.
        visibilitySubject.onNext(loading);
    }

    private void onMoreClicked(View anchor) {
        // Exceptions from loading the next page are printed instead of reaching the click
        // dispatch.
        try {
            fragment.loadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
