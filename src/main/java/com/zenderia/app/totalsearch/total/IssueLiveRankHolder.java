/*
 * Shows a two-page looping horizontal pager inside a search results list: one page lists today's
 * issues, the other a live rank list whose category can be switched. IssueLiveRankHolder sets up
 * the pager once, keeps the two header tabs in step with the current page and scrolls to a page on
 * tab click. RankPagerAdapter holds the keyword and two page entries (index 0 today, index 1 live
 * rank) and maps every pager position onto them by position modulo PAGE_COUNT. LiveRankHolder
 * fetches a category's ranks on first filter click, caches them and hands them to the adapter,
 * which replaces page 1 and rebinds.
 */
package com.zenderia.app.totalsearch.total;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.TimeFormatter;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.totalsearch.LiveRankItem;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Row holder for the pager and its two header tabs; its fields are filled by ButterKnife.bind in
 * the constructor.
 */
class IssueLiveRankHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.total_search_live_timestamp)
    TextView mTimestamp;

    @BindView(R.id.total_search_live_viewpager)
    LoopRecyclerViewPager mViewPager;

    @BindView(R.id.total_search_today_show_issue)
    View mTodayIssue;

    @BindView(R.id.total_search_show_live_rank)
    View mLiveRank;

    @BindView(R.id.total_search_live_search_view)
    View mDateBottomView;

    IssueLiveRankHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds the pager only when it has no adapter yet, so later binds of this row change nothing
     * and the keyword, search result and timestamp stay those from the first bind.
     */
    void bind(TotalSearchAdapter adapter) {
        if (mViewPager.getAdapter() == null) {
            final String keyword = adapter.getKeyword();
            final SearchResult searchResult = adapter.getSearchResult();
            final RankPagerAdapter pagerAdapter = new RankPagerAdapter();

            pagerAdapter.bindData(keyword, searchResult);

            mViewPager.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
            mViewPager.setAdapter(pagerAdapter);
            // The looping pager alternates pages: even positions show today's issues, odd positions the live rank
            mViewPager.addOnPageChangedListener((oldPos, newPos) -> {
                mTodayIssue.setSelected(newPos % RankPagerAdapter.PAGE_COUNT == 0);
                mLiveRank.setSelected(newPos % RankPagerAdapter.PAGE_COUNT == 1);
                // The bottom view shows only on the live rank page; INVISIBLE rather than GONE
                // keeps its space in the layout, so the header does not shift between pages.
                mDateBottomView.setVisibility(newPos % RankPagerAdapter.PAGE_COUNT == 1 ? View.VISIBLE : View.INVISIBLE);
            });

            // The timestamp records when the pager was set up, not when the data was fetched.
            mTimestamp.setText(TimeFormatter.format(System.currentTimeMillis()));

            // The listener only fires on page changes, so the starting tab selection is set here
            // by hand.
            mTodayIssue.setSelected(true);
        }
    }

    @OnClick(R.id.total_search_today_show_issue)
    protected void showIssue(View v) {
        final int pos = mViewPager.getCurrentPosition();

        // Rounds down to the even position of the current pair so the neighbouring today page is
        // shown; from position 7 it scrolls to 6, and from 6 it stays at 6.
        mViewPager.smoothScrollToPosition(pos - pos % RankPagerAdapter.PAGE_COUNT);
    }

    @OnClick(R.id.total_search_show_live_rank)
    protected void showRank(View v) {
        int pos = mViewPager.getCurrentPosition();

        // On a today page (even position) it moves one forward to the rank page, so 6 goes to 7;
        // on a rank page the position is kept, so 7 stays 7.
        if (pos % RankPagerAdapter.PAGE_COUNT == 0) {
            pos++;
        }

        mViewPager.smoothScrollToPosition(pos);
    }

    /**
     * Page holding up to six issue titles, filled in the order of the listed ids.
     */
    protected static final class TodayIssueHolder extends RecyclerView.ViewHolder {

        @BindViews({R.id.total_Search_today0, R.id.total_Search_today1, R.id.total_Search_today2, R.id.total_Search_today3, R.id.total_Search_today4, R.id.total_Search_today5})
        protected TextView[] mTodayIssues;

        protected TodayIssueHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Page holding the four category filters and ten rank rows; it listens to its own view's
     * attach state so a pending rank request is dropped when the page leaves the window.
     */
    protected static final class LiveRankHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

        /**
         * Subscription of the most recent rank request; each new fetch overwrites it, and
         * detaching from the window passes it to DisposableUtils.unsubscribe.
         */
        private Subscription disposable;

        /**
         * Per-category cache of fetched ranks; null means not fetched yet, so a failed request
         * leaves it null and the next click on that tab tries again.
         */
        private List<LiveRankItem> totalRank;
        private List<LiveRankItem> sisaRank;
        private List<LiveRankItem> entertainerRank;
        private List<LiveRankItem> sportsRank;

        @BindView(R.id.total_search_live_total)
        protected View mTotal;

        @BindView(R.id.total_search_live_sisa)
        protected View mActualities;

        @BindView(R.id.total_search_live_entertainer)
        protected View mEntertainer;

        @BindView(R.id.total_search_live_sports)
        protected View mSports;

        @BindViews({R.id.total_search_live_rank0, R.id.total_search_live_rank1, R.id.total_search_live_rank2, R.id.total_search_live_rank3, R.id.total_search_live_rank4, R.id.total_search_live_rank5, R.id.total_search_live_rank6, R.id.total_search_live_rank7, R.id.total_search_live_rank8, R.id.total_search_live_rank9})
        protected TextView[] mRankTitles;

        protected LiveRankHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.addOnAttachStateChangeListener(this);

            // The total tab starts selected, matching the adapter's default selectedTabId.
            mTotal.setSelected(true);
        }

        private void disposeRequest() {
            DisposableUtils.unsubscribe(disposable);
        }

        @OnClick({R.id.total_search_live_total, R.id.total_search_live_sisa, R.id.total_search_live_entertainer, R.id.total_search_live_sports})
        protected void onFilterClick(View v) {
            // The adapter is reached through this page's parent, which must be the pager; the
            // casts assume the page is attached to it and that its adapter is a RankPagerAdapter.
            final RankPagerAdapter pagerAdapter = (RankPagerAdapter) ((RecyclerView) itemView.getParent()).getAdapter();
            final String keyword = pagerAdapter.getKeyword();

            // Every case follows one pattern: with no cached list it fetches that category for the
            // adapter's keyword, caches the result, replaces the rank page and records the tab;
            // with a cached list it does the last two steps at once. selectTab applies the
            // recorded tab when the adapter rebinds this page.
            switch (v.getId()) {
                case R.id.total_search_live_total:
                    if (totalRank == null) {
                        disposable = Apis.fetchLiveRank(keyword, SearchResult.RankCategory.ALL)
                                .subscribe(rankItems -> {
                                    totalRank = rankItems;

                                    pagerAdapter.updateRankList(totalRank);
                                    pagerAdapter.setSelectedTab(v.getId());
                                }, throwable -> {
                                    ToastUtils.showToast(Application.getContext(), throwable.getMessage());
                                    throwable.printStackTrace();
                                });
                    } else {
                        pagerAdapter.updateRankList(totalRank);
                        pagerAdapter.setSelectedTab(v.getId());
                    }
                    break;
                case R.id.total_search_live_sisa:
                    if (sisaRank == null) {
                        disposable = Apis.fetchLiveRank(keyword, SearchResult.RankCategory.SISA)
                                .subscribe(rankItems -> {
                                    sisaRank = rankItems;

                                    pagerAdapter.updateRankList(sisaRank);
                                    pagerAdapter.setSelectedTab(v.getId());
                                }, throwable -> {
                                    ToastUtils.showToast(Application.getContext(), throwable.getMessage());
                                    throwable.printStackTrace();
                                });
                    } else {
                        pagerAdapter.updateRankList(sisaRank);
                        pagerAdapter.setSelectedTab(v.getId());
                    }
                    break;
                case R.id.total_search_live_entertainer:
                    if (entertainerRank == null) {
                        disposable = Apis.fetchLiveRank(keyword, SearchResult.RankCategory.ENTERTAINMENT)
                                .subscribe(rankItems -> {
                                    entertainerRank = rankItems;

                                    pagerAdapter.updateRankList(entertainerRank);
                                    pagerAdapter.setSelectedTab(v.getId());
                                }, throwable -> {
                                    ToastUtils.showToast(Application.getContext(), throwable.getMessage());
                                    throwable.printStackTrace();
                                });
                    } else {
                        pagerAdapter.updateRankList(entertainerRank);
                        pagerAdapter.setSelectedTab(v.getId());
                    }
                    break;
                case R.id.total_search_live_sports:
                    if (sportsRank == null) {
                        disposable = Apis.fetchLiveRank(keyword, SearchResult.RankCategory.SPORTS)
                                .subscribe(rankItems -> {
                                    sportsRank = rankItems;

                                    pagerAdapter.updateRankList(sportsRank);
                                    pagerAdapter.setSelectedTab(v.getId());
                                }, throwable -> {
                                    ToastUtils.showToast(Application.getContext(), throwable.getMessage());
                                    throwable.printStackTrace();
                                });
                    } else {
                        pagerAdapter.updateRankList(sportsRank);
                        pagerAdapter.setSelectedTab(v.getId());
                    }
                    break;
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        /**
         * Unsubscribing here stops a response that arrives after the page leaves the window from
         * reaching the adapter.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            disposeRequest();
        }

        /**
         * Selects the filter view whose id matches and deselects the other three; an id matching
         * none of them deselects all four.
         */
        private void selectTab(int id) {
            mTotal.setSelected(id == R.id.total_search_live_total);
            mActualities.setSelected(id == R.id.total_search_live_sisa);
            mEntertainer.setSelected(id == R.id.total_search_live_entertainer);
            mSports.setSelected(id == R.id.total_search_live_sports);
        }
    }

    /**
     * Pager adapter reporting 100 positions once bound but backed by only two page entries; each
     * position picks its entry by position % PAGE_COUNT, so position 37 shows entry 1, the live
     * rank, and position 40 entry 0, today's issues.
     */
    private static final class RankPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_TODAY = 0;
        private static final int TYPE_LIVE_RANK = 1;

        /**
         * Used as the pager's item count, so the loop has 100 positions, 50 of each page type.
         */
        private static final int MAX_RANK_COUNT = 100;
        private static final int PAGE_COUNT = 2;

        /**
         * Matches the six TextViews of TodayIssueHolder; further issues are not shown.
         */
        private static final int MAX_TODAY_ISSUES = 6;

        /**
         * Zero until bindData runs, so the pager shows nothing before then.
         */
        private int itemCount;

        private String keyword;

        /**
         * Tab id applied to the live rank page's filters on every bind of that page.
         */
        private int selectedTabId = R.id.total_search_live_total;

        /**
         * Two entries once bindData runs, index 0 today's issues and index 1 live ranks;
         * updateRankList replaces only index 1.
         */
        private List<PageEntry> pages = new ArrayList<>();

        void setSelectedTab(int id) {
            selectedTabId = id;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            final PageEntry page = pages.get(position % PAGE_COUNT);

            return page.getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TodayIssueHolder) {
                final TodayIssueHolder hold = (TodayIssueHolder) holder;
                final PageEntry page = pages.get(position % PAGE_COUNT);

                final List<SearchResult.SearchItem> items = page.getItems();
                // Capping at six keeps the loop inside mTodayIssues; with fewer issues the
                // remaining rows keep their earlier text.
                final int count = Math.min(items.size(), MAX_TODAY_ISSUES);

                for (int i = 0; i < count; i++) {
                    // The title is both the row's label and the keyword searched when the row is
                    // tapped.
                    final String keyword = items.get(i).getTitle();

                    hold.mTodayIssues[i].setText(keyword);
                    hold.mTodayIssues[i].setOnClickListener(v -> {
                        // The cast assumes the row sits in a TotalSearchActivity and fails in any
                        // other activity.
                        final TotalSearchActivity activity = (TotalSearchActivity) ToastUtils.getActivity(v);

                        activity.searchKeyword(keyword);
                    });
                }
            }

            if (holder instanceof LiveRankHolder) {
                final LiveRankHolder hold = (LiveRankHolder) holder;
                final PageEntry page = pages.get(position % PAGE_COUNT);

                final List<SearchResult.SearchItem> items = page.getItems();

                // Fills at most the ten rank rows. If there are fewer items, the remaining rows keep
                // whatever they showed before.
                final int rankCount = Math.min(items.size(), hold.mRankTitles.length);

                for (int i = 0; i < rankCount; i++) {
                    // Each row's listener captures its own item's URL, so tapping opens that item
                    // through BrowserLauncher.
                    final String url = items.get(i).getUrl();

                    hold.mRankTitles[i].setText(items.get(i).getTitle());
                    hold.mRankTitles[i].setOnClickListener(v -> {
                        final AppCompatActivity activity = (AppCompatActivity) ToastUtils.getActivity(v);

                        BrowserLauncher.open(activity, url);
                    });
                }

                // Applies the stored tab after each rebind so the highlighted filter matches the
                // list now on the page.
                hold.selectTab(selectedTabId);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final Context context = parent.getContext();
            RecyclerView.ViewHolder hold = null;

            // Only TYPE_TODAY and TYPE_LIVE_RANK come from the page entries; for any other type
            // the method returns null.
            switch (viewType) {
                case TYPE_TODAY:
                    final View todayIssueView = LayoutInflater.from(context).inflate(R.layout.view_total_search_today_issue, parent, false);

                    hold = new TodayIssueHolder(todayIssueView);
                    break;

                case TYPE_LIVE_RANK:
                    final View liveRankView = LayoutInflater.from(context).inflate(R.layout.view_total_search_live_rank, parent, false);

                    hold = new LiveRankHolder(liveRankView);
                    break;
            }

            return hold;
        }

        String getKeyword() {
            return keyword;
        }

        /**
         * Called once from IssueLiveRankHolder.bind before the adapter is set on the pager; the
         * order of the two adds puts today at index 0 and live ranks at index 1, which
         * getItemViewType and updateRankList rely on.
         */
        private void bindData(String keyword, SearchResult searchResult) {
            ArrayList<SearchResult.SearchItem> issues = searchResult.getIssues();
            ArrayList<SearchResult.SearchItem> liveRanks = searchResult.getLiveRanks();

            this.keyword = keyword;

            pages.add(new PageEntry(issues, TYPE_TODAY));
            pages.add(new PageEntry(liveRanks, TYPE_LIVE_RANK));

            itemCount = MAX_RANK_COUNT;
        }

        /**
         * Converts fetched LiveRankItems into SearchItems, copying only URL and title, so
         * onBindViewHolder treats both lists alike. The new entry replaces index 1, which must
         * already exist from bindData, and notifyDataSetChanged makes the pager rebind every
         * position.
         */
        private void updateRankList(List<LiveRankItem> liveRankItems) {
            final List<SearchResult.SearchItem> items = new ArrayList<>();

            for (LiveRankItem liveRankItem : liveRankItems) {
                final SearchResult.SearchItem searchItem = new SearchResult.SearchItem();

                searchItem.setUrl(liveRankItem.getUrl());
                searchItem.setTitle(liveRankItem.getTitle());

                items.add(searchItem);
            }

            pages.set(1, new PageEntry(items, TYPE_LIVE_RANK));

            notifyDataSetChanged();
        }

        /**
         * Pairs a page's item list with the view type used to create its holder.
         */
        private static final class PageEntry {

            private List<SearchResult.SearchItem> items;
            private int type;

            private PageEntry(List<SearchResult.SearchItem> items, int type) {
                this.items = items;
                this.type = type;
            }

            private List<SearchResult.SearchItem> getItems() {
                return items;
            }

            private int getType() {
                return type;
            }
        }
    }
}
