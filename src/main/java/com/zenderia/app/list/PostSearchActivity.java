/*
 * Searches the posts of one gallery, chosen from the galleries of recently viewed posts, and lists
 * the results with optional search ads. Intent extras or saved state fill the ids, text and type
 * in restoreState, which calls onSearchPost when the text is not blank. onSearchPost resets the
 * adapter, stores the recent search and calls loadPage for page 1. loadPage combines the post
 * search with an ad request, drops blocked posts and appends rows to SearchResultAdapter.
 * LoadMoreScrollListener then uses canLoadMore and loadMore for later pages. loadingSubject
 * carries the loading flag that updateViewState uses to show or hide the empty label.
 */
package com.zenderia.app.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.CombinedAd;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.http.HttpException;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.Login;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.response.PostListResponse;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.type.PostType;
import com.zenderia.app.type.SearchType;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import kotlin.Pair;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import rx.Subscription;
import rx.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.bhbfhfb.designcompat.DesignCompat;

public class PostSearchActivity extends RealmActivity implements LoadMoreScrollListener.LoadMoreListener {

    /**
     * These keys serve both the starting intent's extras and the saved-state bundle, so
     * restoreState reads either one the same way.
     */
    private static final String KEY_GALLERY_ID = "gi";

    private static final String KEY_SEARCH_GALLERY_ID = "sgi";

    private static final String KEY_LIST_TYPE = "lt";

    private static final String KEY_LIST_TEXT = "ltxt";

    /**
     * The gallery id fills both the current and the search gallery. No text is passed, so
     * restoreState opens with no search, and typeChanged starts true.
     */
    public static void startSearch(AppCompatActivity activity, String galleryId) {

        activity.startActivity(new Intent(activity, PostSearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(KEY_GALLERY_ID, galleryId)
                .putExtra(KEY_SEARCH_GALLERY_ID, galleryId));
    }

    public static void start(AppCompatActivity activity, String galleryId, SearchType type, String text) {
        startSearchWithType(activity, galleryId, type, text);
    }

    /**
     * The type travels as its ordinal, and restoreState turns it back with SearchType.fromIndex.
     */
    public static void startSearchWithType(AppCompatActivity activity, String galleryId, SearchType type, String text) {

        activity.startActivity(new Intent(activity, PostSearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(KEY_GALLERY_ID, galleryId)
                .putExtra(KEY_SEARCH_GALLERY_ID, galleryId)
                .putExtra(KEY_LIST_TYPE, type.ordinal())
                .putExtra(KEY_LIST_TEXT, text));
    }

    
    @BindView(R.id.post_search_toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.post_search_gallery)
    protected AppCompatSpinner mGallery;

    @BindView(R.id.post_search_gallery_ic)
    protected ImageView mGalleryIc;

    @BindView(R.id.post_search_type)
    protected AppCompatSpinner mType;

    @BindView(R.id.post_search_type_ic)
    protected ImageView mTypeIc;

    @BindView(R.id.post_search_text)
    protected ClearableEditText mText;

    @BindView(R.id.post_search_empty)
    protected TextView mEmpty;

    @BindView(R.id.post_search_recent)
    protected View mRecentTitle;

    @BindView(R.id.post_search_clear)
    protected ImageView mSearchClear;

    @BindView(R.id.post_search_recycler)
    protected RecyclerView mRecycler;

    @BindView(R.id.post_search_recommended)
    protected CheckBox mRecomOnly;

    
    /**
     * galleryId marks the current gallery's spinner label, and searchGalleryId is the gallery that
     * searches, post links and block rules use.
     */
    String galleryId;

    String searchGalleryId;

    String searchText;

    /**
     * pageToken is sent with each search request. nextPageToken comes from the last successful
     * response and only reload copies it into pageToken.
     */
    String pageToken;

    String nextPageToken;

    SearchType searchType;

    /**
     * Updated only when a page loads successfully, so loadMore asks for the page after the last
     * one that arrived.
     */
    private int currentPage;

    /**
     * Gallery ids in the same order as the gallery spinner's entries, so a spinner position
     * indexes straight into this list.
     */
    private List<String> galleryIds;

    /**
     * Block rules for searchGalleryId, taken in onSearchPost and used by loadPage to filter posts.
     */
    private Block searchHelper;

    /**
     * Once true it stays true until restoreState sets it again, and onSearchPost then saves the
     * chosen type as the default.
     */
    private boolean typeChanged;

    private Unbinder unbinder;

    private Subscription emptySubscription;

    private Subscription loadSubscription;

    private LinearLayoutManager layoutManager;

    /**
     * A BehaviorSubject replays its latest value, so each new subscription in updateViewState sees
     * the current loading state at once.
     */
    final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create();

    private SearchResultAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_search);

        this.unbinder = ButterKnife.bind(this);

        this.setSupportActionBar(this.mToolbar);

        DesignCompat.apply(this);

        try {
            // The checkbox takes the search field's text colour; a failure is only printed and
            // creation goes on.
            this.mRecomOnly.setTextColor(this.mText.getCurrentTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.layoutManager = new NonPredictiveLayoutManager();

        this.searchAdapter = new SearchResultAdapter(this, super.getRealm());

        this.mRecycler.setLayoutManager(this.layoutManager);
        this.mRecycler.setAdapter(this.searchAdapter);
        this.mRecycler.addOnScrollListener(new LoadMoreScrollListener(this));
        // No item animator, so rows appear without change animations when pages are appended.
        this.mRecycler.setItemAnimator(null);

        // Every adapter change runs updateViewState, which also cancels the current load
        // subscription.
        ViewHelpers
            .RecyclerViewHelpers
            .addAdapterChangedListener(this.searchAdapter, this::updateViewState);

        ViewHelpers
            .RecyclerViewHelpers
            .addOnItemClickListener(this.mRecycler, this::onItemClicked);

        ViewHelpers
            .RecyclerViewHelpers
            .addDividerDecoration(this.mRecycler);

        this.mText.setOnClearListener(this::resetList);

        String[] searchTypes = this.getResources().getStringArray(R.array.search_type);

        this.mType.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, searchTypes));

        ThemeTintUtils
            .tintViewsFromAttr(R.attr.colorPrimary, this.mSearchClear, this.mGalleryIc, this.mTypeIc);

        // The same reset that resetList makes when the text is cleared, followed by a loading
        // value of false for the empty-label logic.
        this.searchAdapter.reset(true, false);
        this.loadingSubject.onNext(false);

        // Only on a fresh start do the intent extras fill the state; after recreation, the saved
        // bundle does.
        if (savedInstanceState == null) {
            this.restoreState(this.getIntent().getExtras());
        } else {
            this.restoreState(savedInstanceState);
        }

        // Runs after restoreState, so a search started there finds galleryIds still null and keeps
        // the restored searchGalleryId.
        this.loadGalleries();

        // A search has already run, so the keyboard stays hidden.
        if (!StringUtils.isEmpty(this.searchText)) {
            this.mText.clearFocus();
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Observers are cleared and the adapter is detached before the subscriptions end and the
        // views are unbound, which then sets the view fields to null.
        ViewHelpers.RecyclerViewHelpers.clearAdapterObservers(this.searchAdapter);

        this.searchAdapter.onDestroy();

        this.mRecycler.setAdapter(null);

        DisposableUtils.unsubscribe(this.loadSubscription, this.emptySubscription);

        if (this.unbinder != null) {

            this.unbinder.unbind();
            this.unbinder = null;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Extras replace the current state, and non-blank text starts a new search. The gallery
        // list is dropped first so that search keeps the restored searchGalleryId, then rebuilt.
        this.galleryIds = null;
        this.restoreState(intent.getExtras());
        this.loadGalleries();
    }

    @Override
    public void onBackPressed() {

        if (this.searchAdapter.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();

        this.searchAdapter.onPause();
    }

    @OnClick(R.id.post_search_clear)
    protected void onRecentClear() {

        Realm realm = super.getRealm();

        if (realm != null) {
            // Deletes only recent searches of type 0, the type onSearchPost records.
            realm.executeTransactionAsync(r -> r.where(RecentSearch.class).equalTo("type", 0).findAll().deleteAllFromRealm());
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        this.searchAdapter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putString(KEY_GALLERY_ID, this.galleryId);
        outState.putString(KEY_SEARCH_GALLERY_ID, this.searchGalleryId);
        outState.putString(KEY_LIST_TEXT, this.searchText);
        // With no type set, ordinal 0 is saved.
        outState.putInt(KEY_LIST_TYPE, this.searchType != null? this.searchType.ordinal(): 0);
    }

    @OnEditorAction(R.id.post_search_text)
    protected boolean onSearchActionEntered(TextView textView, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.onSearchPost();
            return true;
        }

        return false;
    }

    @OnClick(R.id.post_search_confirm)
    protected void onSearchPost() {

        // Without a Realm the search cannot record history or read block rules, so it stops with
        // an error toast.
        Realm realm = super.getRealm();

        if (realm == null) {
            ToastUtils.showToast(this, R.string.search_error);
            return;
        }

        String text = this.mText.getText().toString();

        if (StringUtils.isBlank(text)) {
            ToastUtils.showToast(this, R.string.search_hint);
            return;
        }

        // Cancels any running load first; otherwise loadPage's guard would return early and the
        // new search would not start.
        DisposableUtils.unsubscribe(this.loadSubscription);

        this.loadingSubject.onNext(true);

        // Both tokens are cleared, so page 1 of a new search is requested without a page token.
        this.pageToken = this.nextPageToken = null;

        this.searchAdapter.reset(false, true);
        this.searchAdapter.setGalleryId(this.searchGalleryId);

        // The type comes from the spinner, which restoreState sets before calling this method.
        this.searchType = SearchType.fromIndex(this.mType.getSelectedItemPosition());
        this.searchText = text;

        this.currentPage = 0;

        if (this.typeChanged && this.searchType != null) {
            SettingsStore.saveSearchType(this.searchType);
        }

        if (this.searchText.length() > 0) {
            realm.executeTransactionAsync(r -> r.insertOrUpdate(RecentSearch.create(0, this.searchText)));
        }

        // Reads the spinner before the block rules are fetched and the page is loaded, so both use
        // the chosen gallery.
        this.saveSelectedGallery();

        this.searchHelper = Block.getOrCreate(realm, this.searchGalleryId);

        // useCache true also lets loadPage request ads if the adapter's hasMore flag is set.
        this.loadPage(1, true);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.post_search_total)
    protected void onTotalSearch() {

        KeyboardUtils.hideKeyboard(this);

        TotalSearchActivity.start(this, this.mText.getText().toString());
    }

    @OnItemSelected(R.id.post_search_type)
    protected void onTypeSelectChanged(AdapterView<?> parent, View view, int position, long id) {

        // Records a change only while a type is known and no change has yet been seen. Comparing
        // against the ordinal means choosing the current type again does not count.
        if (!this.typeChanged && this.searchType != null) {
            this.typeChanged = (this.searchType.ordinal() != position);
        }
    }

    @Override
    public boolean canLoadMore() {

        // Example: with 30 items, loading continues only once the last visible position reaches 20
        // or beyond, since 30 <= 20 + 10.
        return !this.searchAdapter.showRecent &&
               !this.searchAdapter.endReached &&
               DisposableUtils.isUnsubscribed(this.loadSubscription) &&
               this.searchAdapter.items.size() <= (this.getLastVisiblePosition() + 10);
    }

    @Override
    public void loadMore() {
        
        // Later pages pass useCache false, so they carry no ads.
        this.loadPage(this.currentPage + 1, false);
    }

    void reload() {
        
        // Unlike onSearchPost, this keeps the token from the last response and requests page 1
        // with it.
        this.pageToken = this.nextPageToken;
        this.loadPage(1, true);
    }

    private void restoreState(@Nullable Bundle savedState) {

        // A null bundle leaves the ids and text null, and the type falls back to the stored
        // default index.
        this.galleryId       = savedState == null? null : savedState.getString(KEY_GALLERY_ID);
        this.searchGalleryId = savedState == null? null : savedState.getString(KEY_SEARCH_GALLERY_ID);
        this.searchText      = savedState == null? null : savedState.getString(KEY_LIST_TEXT);

        int defaultListType = SearchType.indexOfValue(SettingsStore.getSearchTypeIndex());
        int listTypeIndex   = savedState == null? defaultListType : savedState.getInt(KEY_LIST_TYPE, defaultListType);

        this.searchType    = SearchType.fromIndex(listTypeIndex);
        // When there is no text, typeChanged starts true, so the first search saves its type.
        this.typeChanged   = (null == this.searchText);

        this.mText.setText(this.searchText);
        // The spinner is set before onSearchPost runs, because onSearchPost reads the type back
        // from it.
        this.mType.setSelection(this.searchType.ordinal());

        if (StringUtils.isNotBlank(this.mText.getText().toString())) {
            this.onSearchPost();
        }
    }

    private void loadGalleries() {
        
        List<String> ss = new ArrayList<>();
        List<String> cs = new ArrayList<>();

        int selectedIndex = 0;

        try {

            Realm realm = super.getRealm();
            // Reads the 20 most recent post views, newest first. Gallery entries are not merged,
            // so a gallery viewed twice shows twice.
            RealmResults<PostView> ps = realm == null? null :
                    realm.where(PostView.class)
                         .sort("time", Sort.DESCENDING)
                         .limit(20L)
                         .findAll();

            int n = ps == null? 0 : ps.size();

            for (int i = 0; i < n; i++) {

                PostView o = ps.get(i);

                if (o == null) {
                    continue;
                }

                String gi = o.getGalleryId();
                String gn = o.getGalleryName();

                if (gi == null || gi.isEmpty() || gn == null || gn.isEmpty()) {
                    continue;
                }

                // position within the spinner entries, which skip invalid rows
                if (gi.equals(this.searchGalleryId)) {
                    // With repeated galleries, the last matching row wins. Rows A, B, A with
                    // search gallery A give positions 0, 1, 2, and selectedIndex ends at 2.
                    selectedIndex = cs.size();
                }

                if (gi.equals(this.galleryId)) {
                    gn = this.getString(R.string.search_current_gallery, gn);
                }

                cs.add(gn);
                ss.add(gi);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        int N = cs.size();

        // With no entries, the spinner is hidden and galleryIds keeps its previous value.
        if (N > 0) {
            this.mGallery.setVisibility(View.VISIBLE);
            this.mGallery.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, cs));
            this.mGallery.setSelection(selectedIndex);

            this.galleryIds = ss;

        } else {
            this.mGallery.setVisibility(View.GONE);
        }
    }

    private void saveSelectedGallery() {

        if (this.galleryIds == null || this.galleryIds.isEmpty()) {
            return;
        }

        int index = this.mGallery.getSelectedItemPosition();

        // Position -1, meaning nothing is selected, keeps the current searchGalleryId.
        if (index >= 0) {
            this.searchGalleryId = this.galleryIds.get(index);
        }
    }

    private boolean onItemClicked(View v, int position) {

        int type = this.searchAdapter.getItemViewType(position);

        // Type 3 is what loadPage gives post rows, and 7 is handled as an ad. Other types,
        // including the type 6 row placed before ads, are not consumed.
        switch (type) {

            case 3:
                this.onSearchItemClicked(position);
                return true;

            case 7:
                this.onAdClicked(position);
                return true;

            default:
                return false;

        }
    }

    private void onSearchItemClicked(int position)  {

        SearchItem item = this.searchAdapter.items.get(position);
        PostItem post = item.getPostItem();

        // Opens the post in the searched gallery, which may differ from galleryId.
        PostNavigator.openPostReadAt(this, this.searchGalleryId, post.getNumber());
    }

    private void onAdClicked(int position) {

        SearchItem item = this.searchAdapter.items.get(position);
        SearchAdLine ad = item.getAdLine();

        BrowserLauncher.open(this, ad.getUrl());
    }

    private void loadPage(int page, boolean useCache) {

        // Only one load at a time: a live subscription makes this call do nothing.
        if (!DisposableUtils.isUnsubscribed(this.loadSubscription)) {
            return;
        }

        // Captured so the request and the error handler use the gallery chosen when the load
        // began.
        String searchGalleryId = this.searchGalleryId;

        this.loadingSubject.onNext(true);

        // an empty list emitted as a single item
        rx.Observable<List<SearchAdLine>> ads = (useCache && this.searchAdapter.hasMore)
            ? Apis.getSearchAds(searchGalleryId, this.searchText)
            : rx.Observable.<List<SearchAdLine>>just(new ArrayList<SearchAdLine>());

        PostType postType = this.mRecomOnly.isChecked()? PostType.RECOMMENDED
                                                       : PostType.ALL;

        rx.Observable<Pair<GalleryInfo, List<PostItem>>> posts =
                Apis.searchPosts(searchGalleryId, page, this.searchType, this.searchText, this.pageToken, null, postType, false)
                    .flatMap(response -> {

                        GalleryInfo i = PostListResponse.getFirstGalleryInfo(response);

                        List<PostItem> ps =
                                response.getList();

                        // A post is kept when block rules are off or the post is not blocked; the
                        // filtered list is paired with the response's first gallery info.
                        return rx.Observable.from(ps).filter(p -> !Block.isBlockActive(this.searchHelper) || !Block.isPostBlocked(this.searchHelper, p)).toList().map(s -> new Pair<>(i, s));
                    });

        this.loadSubscription = rx.Observable
            .combineLatest(posts, ads, CombinedAd::of)
            .subscribe(result -> {

                Pair<GalleryInfo, List<PostItem>> pair = result.getData();
                GalleryInfo galleryInfo = pair.getFirst();

                String pageToken = galleryInfo == null? null : galleryInfo.getNextPageToken();
                // A null gallery info gives maxPage 0, so any page counts as past the end.
                int maxPage      = galleryInfo == null? 0 : galleryInfo.getPageCount();
                int adLines      = 0;

                List<SearchAdLine> adLineDatas = result.getAd();
                List<PostItem> postItems = pair.getSecond();

                List<SearchItem> items = new ArrayList<>();

                // Build ad lines
                int N = adLineDatas.size();

                if (N > 0) {

                    // The count includes one header row. Two ads give rows header, ad, ad and
                    // adLines 3. Only the ad rows are shuffled, because the header is added
                    // afterwards at index 0.
                    adLines = N + 1;

                    for (SearchAdLine line : adLineDatas) {
                        items.add(new SearchItem(line));
                    }

                    Collections.shuffle(items);
                    items.add(0, new SearchItem(6));
                }

                // Build post items
                N = postItems == null? 0 : postItems.size();

                if (N > 0) {

                    for (PostItem item : postItems) {
                        items.add(new SearchItem(item, 3));
                    }
                }

                this.currentPage   = page;
                this.nextPageToken = pageToken;

                // Example: page 3 of 3 sets endReached, which stops canLoadMore. The toast and
                // markEndReached also need the response to have no next token.
                this.searchAdapter.endReached = (page >= maxPage);

                // The page's rows and ad count go to the adapter; the last page with no further
                // token then ends the list.
                if (page >= maxPage && this.nextPageToken == null) {
                    ToastUtils.showToast(this, R.string.alert_last_page);
                    this.searchAdapter.appendItems(items, adLines);
                    this.searchAdapter.markEndReached();

                } else {
                    this.searchAdapter.appendItems(items, adLines);
                }

                KeyboardUtils.hideKeyboard(this);
                this.loadingSubject.onNext(false);
                
            }, error -> {

                // HTTP failures go to Login.handleError with the gallery captured at load start;
                // any other failure shows an error dialog.
                if (error instanceof HttpException) {
                    Login.handleError(this, error, searchGalleryId, 0);

                } else {
                    ConfirmDialogBuilder.with(this).showError(error);
                }

                KeyboardUtils.hideKeyboard(this);
                this.loadingSubject.onNext(false);
            });

    }

    private void updateViewState(int position, int count, int previousCount, int totalCount) {

        // Ending the load subscription here makes it count as unsubscribed, so loadPage's guard
        // and canLoadMore allow the next load after the adapter changes.
        DisposableUtils.unsubscribe(this.loadSubscription);

        if (this.searchAdapter.showRecent) {
            this.mRecentTitle.setVisibility(View.VISIBLE);
            this.mRecycler.setBackgroundColor(ThemeTintUtils.resolveData(this, R.attr.windowBackgroundInverse));
        } else {
            this.mRecentTitle.setVisibility(View.GONE);
            this.mRecycler.setBackgroundColor(ThemeTintUtils.resolveData(this, android.R.attr.windowBackground));
        }

        DisposableUtils.unsubscribe(this.emptySubscription);

        // Replaces the previous subscription. The empty label shows only outside recent mode,
        // while not loading and with zero adapter items.
        this.emptySubscription =
            this.loadingSubject.subscribe(loading -> {

                boolean showRecent = this.searchAdapter.showRecent;

                if (showRecent) {
                    this.mEmpty.setVisibility(View.GONE);

                } else if (loading) {
                    this.mEmpty.setVisibility(View.GONE);

                } else {
                    this.mEmpty.setVisibility(this.searchAdapter.getItemCount() == 0 ?
                            View.VISIBLE :
                            View.GONE);
                }
            });

    }

    private int getLastVisiblePosition() {
        // Gives -1 when no item is visible.
        return this.layoutManager.findLastVisibleItemPosition();
    }

    private void resetList() {
        this.searchAdapter.reset(true, false);
    }
}
