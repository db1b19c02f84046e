/*
 * Runs a tabbed search screen. Keystrokes in the text field go to an autocomplete presenter. A
 * confirmed keyword becomes searchText, is saved in Realm as a recent search of type 1, and makes
 * the visible result pages refresh. A Realm query of those recent searches feeds
 * RecentSearchAdapter through a change listener, and clearing the field hides the tabs and pager
 * and shows that list again. The four result pages are fragments in a FragmentPagerAdapter; public
 * getters expose the keyword, the ads and the pager, and show and hide methods move the tab bar
 * and the to-top button. onCreate binds the views before anything touches them, and onDestroy
 * detaches listeners before unbinding.
 */
package com.zenderia.app.totalsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.SearchAdBinder;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.totalsearch.gallery.TotalGalleryFragment;
import com.zenderia.app.totalsearch.gallery.TotalGalleryPresenter;
import com.zenderia.app.totalsearch.post.TotalPostFragment;
import com.zenderia.app.totalsearch.recent.RecentItemHolder;
import com.zenderia.app.totalsearch.recent.RecentSectionHolder;
import com.zenderia.app.totalsearch.total.TotalMainFragment;
import com.zenderia.app.totalsearch.util.SearchResultViewPager;
import com.zenderia.app.totalsearch.util.TotalSearchPage;
import com.zenderia.app.totalsearch.wiki.TotalWikiFragment;
import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import kr.bhbfhfb.designcompat.DesignCompat;

public class TotalSearchActivity extends RealmActivity {
    @BindView(R.id.total_search_toolbar)
    protected DcToolbar mVwToolbar;
    @BindView(R.id.total_search_search_text)
    protected ClearableEditText mVwSearchText;
    @BindView(R.id.total_search_tab)
    protected TabLayout mVwTabLayout;
    @BindView(R.id.total_search_viewpager)
    protected SearchResultViewPager mVwViewPager;
    @BindView(R.id.total_search_content_parent)
    protected CoordinatorLayout mVwContentParent;
    @BindView(R.id.total_search_tab_container)
    protected AppBarLayout mVwTabContainer;
    @BindView(R.id.total_search_auto_recycler)
    protected RecyclerView mVwAutoRecycler;
    @BindView(R.id.total_search_recent_recycler)
    protected RecyclerView mVwRecentRecycler;
    @BindView(R.id.total_search_auto_progress)
    protected View mVwAutoProgress;
    @BindView(R.id.total_search_to_top)
    protected View mVwToTop;
    @BindView(R.id.total_search_to_top_ic)
    protected ImageView mVwToTopIc;

    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy unbinds it once and nulls it, because a
     * second unbind throws IllegalStateException.
     */
    private Unbinder unbinder;

    /**
     * Autocomplete presenter over the auto recycler and its progress view. This class passes null
     * to its search before every accepted search and on back while its results are visible.
     * onDestroy releases and nulls it.
     */
    private TotalGalleryPresenter autoCompleteHelper;

    private static final String SEARCH_TEXT_EXTRA = "searchText";

    /**
     * Created in onCreate and nulled in onDestroy; while it is null, getSearchAds returns an empty
     * list instead of querying.
     */
    @Nullable
    private SearchAdBinder adSearchRepository;
    
    public static final String FROM_TOTAL_SEARCH_EXTRA = "fromTotalSearch";

    /**
     * Opens the search screen. A null keyword adds no extra, so handleIntent returns early and no
     * search runs until the user enters one.
     */
    public static void start(Context context, @Nullable String searchKeyword) {
        Intent intent = new Intent(context, TotalSearchActivity.class);

        if (searchKeyword != null) {
            intent.putExtra(SEARCH_TEXT_EXTRA, searchKeyword);
        }

        context.startActivity(intent);
    }

    /**
     * Backs the four tabs: position n gets the title tabTitleIds[n] and a new fragment of
     * tabFragmentClasses[n], so both arrays must keep the same length and order; for example,
     * position 1 pairs the gallery title with TotalGalleryFragment.
     */
    private static final class TotalSearchPagerAdapter extends FragmentPagerAdapter {
        private final int[] tabTitleIds = {
                R.string.total_search_tab_total,
                R.string.total_search_tab_gallery,
                R.string.total_search_tab_dcwiki,
                R.string.total_search_tab_post
        };

        private final Class[] tabFragmentClasses = {
                TotalMainFragment.class,
                TotalGalleryFragment.class,
                TotalWikiFragment.class,
                TotalPostFragment.class
        };

        private final Context appContext;

        private TotalSearchPagerAdapter(FragmentManager fm) {
            super(fm);

            appContext = Application.getContext();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment tagged for the position exists
            // yet; the fragment is created by class name with no arguments.
            return Fragment.instantiate(Application.getContext(), tabFragmentClasses[position].getName(), null);
        }

        @Override
        public int getCount() {
            // The count comes from the class array, so a title array shorter than it would throw
            // in getPageTitle.
            return tabFragmentClasses.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return appContext.getString(tabTitleIds[position]);
        }
    }

    /**
     * The last accepted keyword, set only by search after the length check passes.
     */
    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    public SearchResultViewPager getViewPager() {
        return mVwViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_total_search);
        // The layout must be set first: bind looks up every bound view in it and throws if a
        // required one is missing.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mVwToolbar);
        DesignCompat.apply(getSupportActionBar());

        adSearchRepository = new SearchAdBinder();

        // A single-column sticky-header grid with no header overlap lays the recent searches out
        // as a plain list under one header.
        StickyHeaderGridLayoutManager recentLM = new StickyHeaderGridLayoutManager(1);
        recentLM.setHeaderBottomOverlapMargin(0);
        mVwRecentRecycler.setLayoutManager(recentLM);

        // getRealm() may be null here, in which case the adapter gets a null Realm and no query
        // feeds it.
        RecentSearchAdapter recentSearchAdapter = new RecentSearchAdapter(getRealm());
        mVwRecentRecycler.setAdapter(recentSearchAdapter);

        // The async query of type-1 recent searches, newest first, hands its first load and every
        // later change to updateRecentItems; the insert in search and the deletes in the adapter
        // reach the list only through this listener.
        if (getRealm() != null) {
            recentResults = getRealm().where(RecentSearch.class)
                    .equalTo("type", 1)
                    .sort("time", Sort.DESCENDING)
                    .findAllAsync();
            recentResults.addChangeListener(this::updateRecentItems);
        }

        mVwRecentRecycler.addOnItemTouchListener(new RecentTouchListener(this));

        mVwViewPager.setAdapter(new TotalSearchPagerAdapter(getSupportFragmentManager()));
        // The tabs are built from the adapter's page titles; the page listener added next is
        // removed again in onDestroy.
        mVwTabLayout.setupWithViewPager(mVwViewPager);
        mVwViewPager.addOnPageChangeListener(new SearchPageChangeListener(this));

        // Created before handleIntent runs, because setKeyword's setText triggers
        // onSearchTextChanged and search() calls this helper directly.
        autoCompleteHelper = new TotalGalleryPresenter(mVwAutoRecycler, mVwAutoProgress, null);

        // The clear button of the field returns the screen to the recent list.
        mVwSearchText.setOnClearListener(this::showRecentOnly);

        ThemeTintUtils.tintViewsFromAttr(R.attr.colorPrimary,
                mVwToTopIc);

        // Runs last, so a keyword passed to start() is searched with every view and helper in
        // place.
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        adSearchRepository = null;

        // Listeners are removed only from valid results; once the Realm is closed the results are
        // no longer valid.
        if (recentResults != null && recentResults.isValid()) {
            recentResults.removeAllChangeListeners();
        }
        recentResults = null;

        // Page listeners are cleared before unbind, which nulls mVwViewPager.
        if (mVwViewPager != null) {
            mVwViewPager.clearOnPageChangeListeners();
        }

        // Unbinding nulls every bound field, so nothing after this may touch views; nulling
        // unbinder keeps it from being unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (autoCompleteHelper != null) {
            autoCompleteHelper.release();
            autoCompleteHelper = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.total_search_to_top)
    protected void goToTop() {
        int selectedTabPos = mVwTabLayout.getSelectedTabPosition();
        // INVALID_POSITION means no tab is selected, so there is no page to scroll.
        if (selectedTabPos == TabLayout.Tab.INVALID_POSITION) {
            return;
        }

        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + item id, and
        // the default item id is the position. Tab 3 therefore finds the TotalPostFragment once it
        // has been created; a page not yet created yields null and nothing scrolls.
        String fragmentTag = "android:switcher:" + mVwViewPager.getId() + ":" + selectedTabPos;

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment instanceof TotalSearchPage) {
            TotalSearchPage page = (TotalSearchPage) fragment;

            page.scrollToTop();
        }
    }

    public void hideToTop() {
        mVwToTop.setVisibility(View.GONE);
    }

    public void showToTop() {
        mVwToTop.setVisibility(View.VISIBLE);
    }

    public void hideTabContainer() {
        // Sets the app bar behavior's offset to minus the bar height, which pushes the tab bar
        // fully off the top; for example, a 144 px bar gets offset -144. Both views then re-lay
        // out so the content follows. Layout params without a behavior leave everything unchanged.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mVwTabContainer.getLayoutParams();

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

        if (behavior != null) {
            behavior.setTopAndBottomOffset(-mVwTabContainer.getHeight());

            mVwContentParent.requestLayout();
            mVwTabContainer.requestLayout();
        }
    }

    /**
     * Offset 0 puts the tab bar back at its expanded position; every accepted search calls this
     * too.
     */
    public void showTabContainer() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mVwTabContainer.getLayoutParams();

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

        if (behavior != null) {
            behavior.setTopAndBottomOffset(0);

            mVwContentParent.requestLayout();
            mVwTabContainer.requestLayout();
        }
    }

    @Override
    public void onBackPressed() {
        // While suggestions show, back clears them through search(null) and the activity stays
        // open; only when none show does back reach the default handling.
        if (autoCompleteHelper.isResultVisible()) {
            autoCompleteHelper.search(null);
            return;
        }

        super.onBackPressed();
    }

    public void handleIntent(Intent intent) {
        // A null intent, or a missing or empty searchText extra, leaves the screen as it is.
        if (intent == null) {
            return;
        }

        String searchWord = intent.getStringExtra(SEARCH_TEXT_EXTRA);
        if (StringUtils.isEmpty(searchWord)) {
            return;
        }

        // When a keyword is given the soft keyboard stays hidden, because the search runs at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setKeyword(searchWord);
    }

    public void search(String keyword) {
        // A keyword under two characters only shows a toast; searchText and the views stay as they were.
        // The UI callers trim before calling.
        if (!StringUtils.isNotBlank(keyword) || keyword.trim().length() < 2) {
            ToastUtils.showToast(this, R.string.need_search_keyword_length);
            return;
        }

        // This null call comes after the text-change callback fired by setKeyword's setText, so
        // the helper's last input is null rather than the keyword.
        autoCompleteHelper.search(null);
        // searchText keeps the keyword as passed; through setKeyword, which does not trim, a
        // keyword with spaces around it is stored with them.
        searchText = keyword;

        // The insert runs in a Realm background transaction, and a failure only shows a toast. The
        // new type-1 row reaches the recent list through the change listener set in onCreate.
        if (getRealm() != null) {
            getRealm().executeTransactionAsync(realm -> realm.insertOrUpdate(RecentSearch.create(1, keyword)), 
                    error -> ToastUtils.showToast(this, R.string.fail_insert_recent_search));
        }

        if (mVwRecentRecycler.getVisibility() == View.VISIBLE) {
            mVwRecentRecycler.setVisibility(View.GONE);
        }

        KeyboardUtils.hideKeyboard(this);

        // Undoes showRecentOnly, which set the tab bar and the pager to GONE.
        if (searchText != null) {
            mVwTabContainer.setVisibility(View.VISIBLE);
            mVwViewPager.setVisibility(View.VISIBLE);
        }

        // The offset is reset as well, since scrolling or showRecentOnly may have pushed the bar
        // off screen.
        showTabContainer();

        FragmentManager fm = getSupportFragmentManager();

        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList == null) {
            return;
        }

        // Only the fragments visible right now refresh here; the other pages are left as they are.
        for (Fragment f : fragmentList) {
            if (f instanceof TotalSearchPage && f.isVisible()) {
                ((TotalSearchPage) f).refresh();
            }
        }
    }

    /**
     * Runs when the field's clear button is pressed. The offset is collapsed first; then the tab
     * bar, pager, suggestions and to-top button are hidden and the recent list is shown.
     */
    private void showRecentOnly() {
        hideTabContainer();

        mVwRecentRecycler.setVisibility(View.VISIBLE);
        mVwToTop.setVisibility(View.GONE);
        mVwAutoRecycler.setVisibility(View.GONE);
        mVwTabContainer.setVisibility(View.GONE);
        mVwViewPager.setVisibility(View.GONE);
    }

    public void setKeyword(String keyword) {
        // setText comes first, so the field shows the keyword and its text-change callback runs
        // before search dismisses the suggestions.
        mVwSearchText.setText(keyword);
        search(keyword);
    }

    @OnClick(R.id.total_search_search_confirm)
    protected void onConfirmClick() {
        // The trimmed input goes to search, which only shows a toast if it is under two
        // characters.
        search(mVwSearchText.getText().toString().trim());
    }

    @OnEditorAction(R.id.total_search_search_text)
    protected boolean onSearchActionEntered(TextView view, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false leaves other actions to their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(view.getText().toString().trim());

            return true;
        }

        return false;
    }

    @OnTextChanged(R.id.total_search_search_text)
    protected void onSearchTextChanged(CharSequence text, int start, int before, int count) {
        // Every edit forwards the full text to the autocomplete helper, setText from setKeyword
        // included; the null check skips edits while no helper exists.
        if (autoCompleteHelper != null) {
            autoCompleteHelper.search(text.toString());
        }
    }

    /**
     * Held in a field because Realm stops notifying about results that are no longer referenced.
     * It is null before onCreate's query, stays null if getRealm() was null, and is null again
     * after onDestroy.
     */
    private RealmResults<RecentSearch> recentResults;

    private void updateRecentItems(RealmResults<RecentSearch> recents) {
        RecyclerView.Adapter adapter = mVwRecentRecycler.getAdapter();
        if (adapter instanceof RecentSearchAdapter) {
            RecentSearchAdapter rsa = (RecentSearchAdapter) adapter;

            // copyFromRealm gives detached copies, so the adapter's list is separate from the live
            // results; for that reason deleteRecentItem looks a row up again by key before
            // removing it.
            rsa.setItems(recents.getRealm().copyFromRealm((Iterable) recents));
        }
    }

    public rx.Observable<List<SearchAdLine>> getSearchAds() {
        if (adSearchRepository == null) {
            // With the repository gone after onDestroy, callers get one empty list rather than an
            // error.
            return rx.Observable.just((new ArrayList<>()));
        } else {
            // Ads are requested for the current searchText, which is null before the first search.
            return adSearchRepository.search(searchText);
        }
    }

    // == Members the result pages call

    /** The keyword of the last search, null before the first. */
    public String getQuery() {
        return searchText;
    }

    /**
     * getQuery and getKeyword both return searchText, the same value as getSearchText.
     */
    public String getKeyword() {
        return searchText;
    }

    /** The search ads of the current keyword, fetched once per keyword. */
    public rx.Observable<List<SearchAdLine>> getAdLines() {
        // getAdLines, getAdObservable and loadSearchAds all delegate to getSearchAds unchanged.
        return getSearchAds();
    }

    public rx.Observable<List<SearchAdLine>> getAdObservable() {
        return getSearchAds();
    }

    public rx.Observable<List<SearchAdLine>> loadSearchAds() {
        return getSearchAds();
    }

    /** Drops the fetched ads, so the next page load fetches them again. */
    public void reloadAds() {
        // The repository is replaced only while one exists, so after onDestroy it stays null and
        // getSearchAds keeps returning an empty list.
        if (adSearchRepository != null) {
            adSearchRepository = new SearchAdBinder();
        }
    }

    /** A search for a keyword the pages offer, such as one of today's issues. */
    public void searchKeyword(String keyword) {
        // Goes through setKeyword, so the field shows the keyword and the usual length check
        // applies.
        setKeyword(keyword);
    }

    public void onListAtTop() {
        hideToTop();
    }

    public void onListScrolled() {
        showToTop();
    }

    /**
     * showToolbar and hideToolbar pair the tab bar with the to-top button: showing the bar hides
     * the button, and hiding the bar shows it.
     */
    public void showToolbar() {
        showTabContainer();
        hideToTop();
    }

    public void hideToolbar() {
        hideTabContainer();
        showToTop();
    }

    /** The selected page tells where its list is, for the tab bar and the to-top button. */
    public void onPageChanged() {
        // Uses the same pager tag scheme as goToTop, built from the pager's current item. A page
        // whose view does not exist yet is not asked for updateScrollState.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mVwViewPager.getId() + ":" + mVwViewPager.getCurrentItem());

        if (fragment instanceof TotalSearchPage && fragment.getView() != null) {
            ((TotalSearchPage) fragment).updateScrollState();
        }
    }

    /** The pager, whose swiping a page turns off while a touch runs on a row that scrolls sideways. */
    public SearchResultViewPager getScrollContainer() {
        return mVwViewPager;
    }

    /**
     * Header holder for the empty state; ButterKnife.bind finds
     * TotalSearchActivity$EmptyHolder_ViewBinding by name, and that class fills mVwEmptyText.
     */
    static final class EmptyHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        @BindView(R.id.total_search_empty)
        TextView mVwEmptyText;

        EmptyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows one section of at most MAX_RECENT_ITEMS recent searches. When there are none, sections
     * is empty and the single header switches to the empty-text view.
     */
    static final class RecentSearchAdapter extends StickyHeaderGridAdapter {

        private static final int TYPE_EMPTY = 0;
        private static final int TYPE_SECTION = 1;
        private static final int MAX_RECENT_ITEMS = 30;

        /**
         * May be null when the activity had no Realm; it is used by the clear-all and
         * single-delete transactions.
         */
        private Realm realm;

        private List<List<RecentSearch>> sections = new ArrayList<>();

        RecentSearchAdapter(Realm realm) {
            this.realm = realm;
        }

        /**
         * Nothing to bind here: the empty text and the clear icon's listener are set once, when
         * the header is created.
         */
        @Override
        public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {

        }

        @Override
        public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder holder, int section, int offset) {
            if (holder instanceof RecentItemHolder) {
                RecentItemHolder hd = (RecentItemHolder) holder;

                // section is always 0, because getSectionCount returns 1.
                RecentSearch item = sections.get(section).get(offset);

                hd.mSubject.setText(item.getTitle());

                // The row's position goes on the delete button's tags so that the one shared click
                // listener can find the row; each rebind overwrites them.
                hd.mDelete.setTag(R.id.recent_search_item_section, section);
                hd.mDelete.setTag(R.id.recent_search_item_offset, offset);
            }
        }

        @Override
        public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            switch (viewType) {
                case TYPE_EMPTY:
                    View emptyView = inflater.inflate(R.layout.view_total_search_empty, parent, false);

                    EmptyHolder emptyHolder = new EmptyHolder(emptyView);
                    emptyHolder.mVwEmptyText.setText(emptyView.getContext().getString(R.string.total_recent_empty));

                    return emptyHolder;
                case TYPE_SECTION:
                    View sectionView = inflater.inflate(R.layout.view_total_recent_section, parent, false);

                    RecentSectionHolder holder = new RecentSectionHolder(sectionView);

                    holder.mIc.setOnClickListener(this::confirmClearRecent);

                    return holder;
            }

            // getSectionHeaderViewType returns only TYPE_EMPTY or TYPE_SECTION, so this null is
            // not reached from it.
            return null;
        }

        @Override
        public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View itemView = inflater.inflate(R.layout.view_total_recent_item, parent, false);

            RecentItemHolder holder = new RecentItemHolder(itemView);

            // Every item's delete button shares deleteRecentItem, which reads the row from the
            // tags set at bind time.
            holder.mDelete.setOnClickListener(this::deleteRecentItem);

            return holder;
        }

        @Override
        public int getSectionCount() {
            // There is always one section, holding either the empty header or the list header.
            return 1;
        }

        @Override
        public int getSectionHeaderViewType(int section) {
            return sections.size() == 0 ? TYPE_EMPTY : TYPE_SECTION;
        }

        @Override
        public int getSectionItemCount(int section) {
            // With no data the section has no items, so onBindItemViewHolder never indexes the
            // empty list.
            if (sections.size() == 0) {
                return 0;
            }

            List<RecentSearch> items = sections.get(section);

            return items != null ? items.size() : 0;
        }

        /**
         * Builds a fresh list and swaps the reference rather than editing the bound one. For
         * example, 45 results keep the first 30, which are the newest because the query sorts by
         * time descending.
         */
        public void setItems(List<RecentSearch> items) {
            if (items == null || items.size() == 0) {
                // A null or empty input clears sections, so the header shows the empty text.
                sections.clear();
                notifyAllSectionsDataSetChanged();

                return;
            }

            List<List<RecentSearch>> sections = new ArrayList<>();

            List<RecentSearch> nextSection = new ArrayList<>();

            for (int i = 0, end = Math.min(MAX_RECENT_ITEMS, items.size()); i < end; i++) {

                RecentSearch recent = items.get(i);

                nextSection.add(recent);
            }

            sections.add(nextSection);

            this.sections = sections;

            notifyAllSectionsDataSetChanged();
        }

        private void confirmClearRecent(View v) {
            // The dialog's Boolean result passes BooleanIdentityFunc as a filter, so only a true
            // answer reaches subscribe. Every type-1 row is then deleted in an async transaction
            // whose realm parameter shadows the field, and the change listener empties the list.
            ConfirmDialogBuilder.with((AppCompatActivity) ToastUtils.getActivity(v))
                    .customize(c -> c.setMessage(R.string.alert_remove_list_recent))
                    .positive(android.R.string.ok)
                    .negative(android.R.string.cancel)
                    .show()
                    .filter(BooleanIdentityFunc.INSTANCE)
                    .subscribe(b -> {
                        realm.executeTransactionAsync(realm -> {
                            RealmResults<RecentSearch> recents = realm.where(RecentSearch.class)
                                    .equalTo("type", 1)
                                    .findAll();

                            recents.deleteAllFromRealm();
                        },
                            error -> ToastUtils.showToast(ToastUtils.getActivity(v), R.string.fail_clear_recent_search));
                    });
        }

        private void deleteRecentItem(View v) {
            // The tags are null until the row has been bound, and then nothing is deleted.
            Integer section = (Integer) v.getTag(R.id.recent_search_item_section);
            Integer offset = (Integer) v.getTag(R.id.recent_search_item_offset);

            if (section == null || offset == null) {
                return;
            }

            RecentSearch target = null;

            // A stale position outside the current sections throws here; the catch turns it into a
            // no-op.
            try {
                List<RecentSearch> sectionItems = sections.get(section);

                target = sectionItems.get(offset);
            } catch (Exception e) {
                // DO NOTHING
            }

            if (target == null) {
                return;
            }

            String key = target.getKey();

            // The list holds detached copies, so the managed row is looked up again by key in the
            // adapter's Realm; findFirst returns null if the row is already gone.
            RecentSearch actualTarget = realm.where(RecentSearch.class)
                    .equalTo("key", key)
                    .findFirst();

            if (actualTarget == null) {
                return;
            }

            // Runs synchronously on the calling thread; the change listener then refreshes the
            // list.
            realm.executeTransaction(realm -> actualTarget.remove());
        }
    }
}
