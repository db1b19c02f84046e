/*
 * Supplies rows to the post search RecyclerView in one of two modes. When showRecent is set, it
 * lists saved recent searches from an async Realm query. Otherwise it lists items: posts and ad
 * lines, with a page header row inserted by appendItems every 31 rows and a trailing "more" or
 * "serpos" footer. Realm change listeners trigger refreshes that are deferred through the weakly
 * held RecyclerView, and bindPostItem colours posts already read by checking the gallery's ReadLog
 * query. Back, pause, resume and destroy events are forwarded to each AdHost in listeners. While
 * attached, footer rows follow the activity's loading stream to show progress.
 */
package com.zenderia.app.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.R;
import com.zenderia.app.realm.ReadLog;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.type.AuthorType;
import com.zenderia.app.type.SearchType;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.span.SpanBuilder;
import com.zenderia.app.span.HighlightStyle;
import com.zenderia.app.span.SpanStyle;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.ResizeTextView;
import com.zenderia.app.wv.AdHost;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdHost {

    /**
     * These are the view type ids from getItemViewType. SECTION_0 and SECTION_1 alternate for odd
     * and even pages, and MORE and SERPOS are footer rows that appendItems strips before adding
     * rows.
     */
    static final int TYPE_SECTION_0 = 0;
    static final int TYPE_SECTION_1 = 1;
    static final int TYPE_RECENT_SEARCH = 2;
    static final int TYPE_POST = 3;
    static final int TYPE_MORE = 4;
    static final int TYPE_SERPOS = 5;
    static final int TYPE_AD_HEAD = 6;
    static final int TYPE_AD_LINE = 7;

    /**
     * Held weakly so the adapter does not keep the RecyclerView alive. It is null before attach
     * and after detach or destroy, and then the deferred refresh helpers do nothing.
     */
    private WeakReference<RecyclerView> recyclerViewRef;

    /**
     * These rows are shown only when showRecent is false. Each SearchItem carries its view type,
     * plus the post or ad line to bind where relevant.
     */
    final ArrayList<SearchItem> items = new ArrayList<>();
    /**
     * Maps the items index of each page header to its 1-based page number. appendItems fills it,
     * onBindSectionHolder reads it and reset clears it.
     */
    final SparseIntArray sectionNumbers = new SparseIntArray();
    /**
     * ReadLog rows for the current galleryId, loaded asynchronously. bindPostItem filters them by
     * key to tell whether a post was read.
     */
    private RealmResults<ReadLog> galleryResults;
    private Realm realm;
    private RealmResults<RecentSearch> recentSearches;
    /**
     * bindPostItem indexes this with the read-log preference, so the option must be 0, 1 or 2. The
     * last entry is null, so option 2 applies no read colour.
     */
    private Integer readSubjectColors[];

    /**
     * When true, the adapter lists recentSearches and ignores items.
     */
    boolean showRecent;
    /**
     * reset sets this to true. After an append with items, it is true only while loadedCount is at
     * least 5.
     */
    boolean hasMore;
    /**
     * Set by markEndReached and not cleared by reset. Once set, later appends end with a serpos
     * footer instead of a more footer.
     */
    boolean endReached;

    /**
     * Running count of appended items minus listSize. An append with a positive listSize restarts
     * it at 0.
     */
    private int loadedCount;
    private String galleryId;

    private final Set<AdHost> listeners = new HashSet<>();

    /**
     * Both start as already-unsubscribed placeholders, so the unconditional unsubscribe calls in
     * the footer listeners and in onDestroy never meet null.
     */
    private Subscription loadMoreSubscription;
    private Subscription serposSubscription;

    SearchResultAdapter(Context context, Realm realm) {
        this.hasMore = true;
        this.loadMoreSubscription = Subscriptions.unsubscribed();
        this.serposSubscription = Subscriptions.unsubscribed();

        this.realm = realm;
        // The read colours are resolved once from the theme of the context passed in.
        this.readSubjectColors = new Integer[] {
            ThemeTintUtils.resolveData(context, R.attr.readSubjectColor0),
            ThemeTintUtils.resolveData(context, R.attr.readSubjectColor1),
            null
        };
    }

    /**
     * Suppresses layout now and runs notifyDataSetChanged later in a posted runnable, so the full
     * refresh happens after the current layout or scroll pass instead of during it. The reference
     * is read again inside the runnable because the adapter may have been detached in between.
     * Exceptions are logged to Crashlytics instead of being thrown.
     */
    private void notifyDataSetChangedSafely() {
        RecyclerView recyclerView = recyclerViewRef == null? null :recyclerViewRef.get();
        if (recyclerView == null) {
            return;
        }

        recyclerView.suppressLayout(true);
        recyclerView.post(()->{
            RecyclerView recyclerView2 = recyclerViewRef == null? null :recyclerViewRef.get();
            if (recyclerView2 == null) {
                return;
            }

            try {
                recyclerView2.suppressLayout(false);
                notifyDataSetChanged();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
    }

    /**
     * Works like notifyDataSetChangedSafely but rebinds only the visible post rows. A read-log
     * change therefore repaints subject colours without rebuilding the whole list.
     */
    private void refreshPostItems() {
        RecyclerView recyclerView = recyclerViewRef == null? null :recyclerViewRef.get();
        if (recyclerView == null) {
            return;
        }

        recyclerView.suppressLayout(true);
        recyclerView.post(()->{
            RecyclerView recyclerView2 = recyclerViewRef == null? null :recyclerViewRef.get();
            if (recyclerView2 == null) {
                return;
            }

            // Layout is unsuppressed before the try, so it is restored even when the layout
            // manager is missing or the cast to LinearLayoutManager fails.
            recyclerView2.suppressLayout(false);

            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // The loop also stops at the current count, so a list that shrank in the meantime
                // is not overrun. For example, visible positions 4 to 7 with a count of 6 check
                // only 4 and 5.
                int count = getItemCount();

                while (firstVisibleItem <= lastVisibleItem) {
                    if (count <= firstVisibleItem) {
                        break;
                    }

                    // The post-increment has already moved past the position just tested, hence
                    // the minus one.
                    if (getItemViewType(firstVisibleItem++) == TYPE_POST) {
                        notifyItemChanged(firstVisibleItem - 1);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
    }

    /**
     * Swaps the ReadLog query for one on the new gallery. Listeners are removed from the old
     * results first so they stop triggering refreshes. Without an open Realm the results stay null
     * and every post binds as unread.
     */
    void setGalleryId(String galleryId) {
        this.galleryId = galleryId;

        if (galleryResults != null && galleryResults.isValid()) {
            galleryResults.removeAllChangeListeners();
        }

        if (realm != null && !realm.isClosed()) {
            this.galleryResults = realm.where(ReadLog.class)
                .equalTo("galleryId", galleryId).findAllAsync();

            // Whenever these async results change, the visible post rows are repainted.
            this.galleryResults.addChangeListener(this::onGalleryResultsChanged);
        } else {
            this.galleryResults = null;
        }
    }

    /**
     * Appending a null list strips the current footer. Because endReached is now set and the list
     * is null, no new footer is added, so the list ends at its last real row.
     */
    void markEndReached() {
        this.endReached = true;
        this.appendItems(null, 0);
    }

    @Override
    public int getItemCount() {
        // In recent mode the count is 0 until the recent-search query exists and is valid. In post
        // mode it is the size of items, including headers and footer.
        return showRecent? recentSearches == null || !recentSearches.isValid()? 0 : recentSearches.size() : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In recent mode every position is a recent-search row.
        return showRecent? TYPE_RECENT_SEARCH : items.get(position).getViewType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing the earlier reference first means a second attach retargets the deferred
        // refreshes to the new RecyclerView.
        if (recyclerViewRef != null) {
            recyclerViewRef.clear();
            recyclerViewRef = null;
        }

        this.recyclerViewRef = new WeakReference<>(recyclerView);

        // Only RecentSearch rows of type 0 are listed, newest time first. The query is rebuilt on
        // every attach because detach drops it.
        this.recentSearches =
            realm.where(RecentSearch.class)
                .equalTo("type", Integer.valueOf(0))
                .sort("time", Sort.DESCENDING)
                .findAllAsync();

        this.recentSearches.addChangeListener(this::onRecentSearchesChanged);
    }

    @Override
    public boolean onBackPressed() {
        // Uses |= rather than a short-circuit so every listener sees the back press. The result is
        // true if any listener handled it.
        boolean handled = false;
        for (AdHost listener : listeners) {
            handled |= listener.onBackPressed();
        }

        return handled;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // MORE, SERPOS and AD_HEAD rows bind nothing here. Footers change only through their
        // loading subscriptions.
        switch (getItemViewType(position)) {
        case TYPE_SECTION_0:
        case TYPE_SECTION_1:
            onBindSectionHolder((SectionHolder) holder, position);
            break;
        case TYPE_RECENT_SEARCH:
            onBindRecentHolder((SearchRecentHolder) holder, position);
            break;
        case TYPE_POST:
            bindPostItem((PostItemHolder2) holder, position);
            break;
        case TYPE_AD_LINE:
            this.onBindAdLineHolder((SearchAdLineHolder) holder, position);
            break;
        default:
            break;
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Unknown view types fall through to the ad-line layout.
        switch (viewType) {
        case TYPE_SECTION_0:
        case TYPE_SECTION_1:
            return this.onCreateSectionHolder(inflater.inflate(R.layout.view_post_list_item_page, parent, false));
        case TYPE_MORE:
            return this.onCreateMoreHolder(inflater.inflate(R.layout.view_search_more, parent, false));
        case TYPE_SERPOS:
            return this.onCreateSerposHolder(inflater.inflate(R.layout.view_serpos, parent, false));
        case TYPE_RECENT_SEARCH:
            return this.onCreateRecentHolder(inflater.inflate(R.layout.view_deletable_item, parent, false));
        case TYPE_POST:
            return new PostItemHolder2(inflater.inflate(R.layout.view_post_list_item, parent, false));
        case TYPE_AD_HEAD:
            return new PostListViewHolder(inflater.inflate(R.layout.view_search_ad_head, parent, false));
        case TYPE_AD_LINE:
        default:
            return this.onCreateAdLineHolder(inflater.inflate(R.layout.view_search_ad_line, parent, false));
        }
    }

    @Override
    public void onDestroy() {
        // Both footer subscriptions end here. Listeners receive onDestroy and are then cleared, so
        // a later pause or resume reaches none of them.
        loadMoreSubscription.unsubscribe();
        serposSubscription.unsubscribe();

        for (AdHost listener : listeners) {
            listener.onDestroy();
        }

        listeners.clear();

        // recentSearches is nulled only while still valid; invalid results are left in place.
        if (this.recentSearches != null && recentSearches.isValid()) {
            this.recentSearches.removeAllChangeListeners();
            recentSearches = null;
        }

        if (this.recyclerViewRef != null) {
            recyclerViewRef.clear();
            recyclerViewRef = null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // With recentSearches nulled, getItemCount returns 0 in recent mode until the next attach
        // queries again.
        if (this.recentSearches != null && recentSearches.isValid()) {
            this.recentSearches.removeAllChangeListeners();
            recentSearches = null;
        }

        if (this.recyclerViewRef != null) {
            recyclerViewRef.clear();
            recyclerViewRef = null;
        }
    }

    @Override
    public void onPause() {
        for (AdHost listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onResume() {
        for (AdHost listener : listeners) {
            listener.onResume();
        }
    }

    /**
     * Refreshes only while recent mode is showing and the adapter is attached. In post mode the
     * change is ignored, and reset's notify covers the switch back.
     */
    private void onRecentSearchesChanged(RealmResults<RecentSearch> collection) {
        if (showRecent && recyclerViewRef != null) {
            notifyDataSetChangedSafely();
        }
    }

    /**
     * The delete view's tag holds the RecentSearch set in onBindRecentHolder, and rows already
     * deleted or invalid are ignored. The delete runs in a transaction on the activity's Realm,
     * and the list then updates through the recentSearches change listener rather than here.
     */
    private void onRecentDeleteClick(View v) {
        RecentSearch tag = (RecentSearch) v.getTag();
        if (tag == null || !tag.isValid()) {
            return;
        }

        PostSearchActivity context = (PostSearchActivity) ToastUtils.getActivity(v);
        Realm realm = context.getRealm();
        if (realm != null) {
            realm.executeTransaction(realm1->tag.deleteFromRealm());
        }
    }

    /**
     * Copies the row's keyword tag into the search box, puts the cursor at its end (0 if the text
     * is null) and starts a search.
     */
    private void onRecentSubjectClick(View v) {
        PostSearchActivity context = (PostSearchActivity) ToastUtils.getActivity(v);
        ClearableEditText text = context.mText;

        text.setText(v.getTag().toString());

        CharSequence text2 = text.getText();

        text.setSelection(text2 == null? 0 :text2.length());

        context.onSearchPost();
    }

    /**
     * Clears the rows and page numbers and sets the mode. With showMore, the list starts with only
     * a more footer, which the first append then removes. endReached is left as it is. If the
     * direct notify throws, for example while the RecyclerView is computing layout, the deferred
     * notify is used instead.
     */
    void reset(boolean showRecent, boolean showMore) {
        try {
            this.hasMore = true;
            this.loadedCount = 0;
            this.showRecent = showRecent;

            sectionNumbers.clear();
            items.clear();

            if (showMore) {
                items.add(new SearchItem(TYPE_MORE));
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            notifyDataSetChangedSafely();
        }
    }

    /**
     * Appends one page of results to items. A trailing more or serpos footer is removed first so
     * new rows follow the last real row, and a footer is added again at the end, so at most one
     * footer is kept.
     */
    void appendItems(List<SearchItem> items, int listSize) {
        showRecent = false;

        final int size = this.items.size();
        if (size > 0) {
            int removePosition = size - 1;
            int lastItemViewType = this.items.get(removePosition).getViewType();

            if (TYPE_MORE == lastItemViewType) {
                this.items.remove(removePosition);
            } else if (TYPE_SERPOS == lastItemViewType) {
                this.items.remove(removePosition);
            }
        }

        if (items != null && items.size() > 0) {
            for (SearchItem item : items) {
                int sz = this.items.size();
                // a page header is inserted every 31 rows
                if (sz % 31 == 0) {
                    // The header counts toward the 31, so each page is one header plus 30 rows. sz
                    // 0 gives page 1 (SECTION_0), sz 31 gives page 2 (SECTION_1), and sz 62 gives
                    // page 3 (SECTION_0).
                    int page = sz / 31 + 1;
                    int viewType = (page % 2) == 0? TYPE_SECTION_1 : TYPE_SECTION_0;
                    sectionNumbers.put(sz, page);
                    this.items.add(new SearchItem(viewType));
                }

                this.items.add(item);
            }

            // For example, 25 items with listSize 20 set loadedCount to 5 and hasMore to true. A
            // later call of 3 items with listSize 0 raises it to 8.
            if (listSize > 0) {
                this.loadedCount = 0;
            }

            this.loadedCount += items.size() - listSize;
            this.hasMore = this.loadedCount >= 5;
        }

        // After the end, a serpos footer is added only when the call passed a list, even an empty
        // one; markEndReached's null call adds none. Before the end, a more footer always closes
        // the list.
        if (endReached) {
            if (items != null) {
                this.items.add(new SearchItem(TYPE_SERPOS));
            }
        } else {
            this.items.add(new SearchItem(TYPE_MORE));
        }

        notifyDataSetChangedSafely();
    }

    /**
     * Tapping the more footer asks the activity to load the next page. The view's context must be
     * the PostSearchActivity itself, not a wrapper, or the cast fails.
     */
    private void onMoreClick(View v) {
        PostSearchActivity context = (PostSearchActivity) v.getContext();
        context.loadMore();
    }

    /**
     * Tapping the serpos footer reloads the search.
     */
    private void onSerposClick(View v) {
        PostSearchActivity context = (PostSearchActivity) v.getContext();
        context.reload();
    }

    /**
     * The keyword is also stored as the subject's tag for onRecentSubjectClick, and the
     * RealmObject is stored on the delete button for onRecentDeleteClick.
     */
    private void onBindRecentHolder(SearchRecentHolder holder, int position) {
        RecentSearch rs = recentSearches.get(position);
        String text = rs == null? null :rs.getKeyword();

        holder.mSubject.setText(text);
        holder.mSubject.setTag(text);
        holder.mDelete.setTag(rs);
    }

    /**
     * On page 1 the label is hidden, leaving the first header as a blank row. Later pages show the
     * formatted page text.
     */
    private void onBindSectionHolder(SectionHolder holder, int position) {
        int page = sectionNumbers.get(position);
        if (page == 1) {
            holder.getPageView().setVisibility(View.GONE);
        } else {
            Context context = holder.itemView.getContext();
            holder.getPageView().setVisibility(View.VISIBLE);
            holder.getPageView().setText(context.getString(R.string.post_section_text, page));
        }
    }

    private RecyclerView.ViewHolder onCreateAdLineHolder(View itemView) {
        SearchAdLineHolder holder = new SearchAdLineHolder(itemView);


        return holder;
    }

    /**
     * The mobile icon appears only when the ad's mobile field is "true" or "1". Any other value,
     * including null, passes 0, which removes the end drawable. Name, description and link are
     * each highlighted against the activity's current search text.
     */
    private void onBindAdLineHolder(SearchAdLineHolder viewHolder, int position) {
        PostSearchActivity rsActivity = (PostSearchActivity) viewHolder.itemView.getContext();
        String searchText = rsActivity.searchText;
        SearchAdLine adLine = items.get(position).getAdLine();

        boolean isNew = "true".equals(adLine.getMobile()) || "1".equals(adLine.getMobile());
        int mobileTagRes = isNew? R.drawable.mobile_ico : 0;
        viewHolder.mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, mobileTagRes, 0);

        ThemeTintUtils.tintViewsFromAttr(R.attr.colorAccent, new View[]{viewHolder.mName});

        ToastUtils.setHighlightedText(viewHolder.mName, adLine.getName(), searchText, true);
        ToastUtils.setHighlightedText(viewHolder.mDesc, adLine.getDesc(), searchText, false);
        ToastUtils.setHighlightedText(viewHolder.mLink, adLine.getLink(), searchText, false);
    }

    private RecyclerView.ViewHolder onCreateSectionHolder(View itemView) {
        return new SectionHolder(itemView, false);
    }

    /**
     * Click listeners are set once per holder. The data for each row travels in view tags that are
     * set at bind time.
     */
    private RecyclerView.ViewHolder onCreateRecentHolder(View itemView) {
        SearchRecentHolder holder = new SearchRecentHolder(itemView);

        holder.mSubject.setOnClickListener(this::onRecentSubjectClick);
        holder.mDelete.setOnClickListener(this::onRecentDeleteClick);

        return holder;
    }

    /**
     * While attached, the footer follows the activity's loading stream, showing the progress view
     * while loading and the icon otherwise. Only one subscription is kept, so the previous one is
     * dropped before subscribing and again on detach.
     */
    private RecyclerView.ViewHolder onCreateMoreHolder(View itemView) {
        itemView.setOnClickListener(this::onMoreClick);

        MoreViewHolder holder = new MoreViewHolder(itemView);
        ViewHelpers.AttachStateListener.addAttachDetachListener(itemView, (v, attached) -> {
            if (attached) {
                PostSearchActivity context = (PostSearchActivity) v.getContext();
                loadMoreSubscription.unsubscribe();
                loadMoreSubscription = context.loadingSubject.subscribe(loading -> {
                    if (loading) {
                        holder.getProgressView().setVisibility(View.VISIBLE);
                        holder.getIconView().setVisibility(View.GONE);
                    } else {
                        holder.getProgressView().setVisibility(View.GONE);
                        holder.getIconView().setVisibility(View.VISIBLE);
                    }
                });
            } else {
                loadMoreSubscription.unsubscribe();
            }
        });

        return holder;
    }

    /**
     * Same loading pattern as the more footer, tracked in serposSubscription and toggling the
     * progress view against the content view.
     */
    private RecyclerView.ViewHolder onCreateSerposHolder(View itemView) {
        itemView.setOnClickListener(this::onSerposClick);

        SearchSerposHolder holder = new SearchSerposHolder(itemView);

        // tint icons
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{holder.mArrow});

        ViewHelpers.AttachStateListener.addAttachDetachListener(itemView, (v, attached) -> {
            if (attached) {
                PostSearchActivity context = (PostSearchActivity) v.getContext();
                serposSubscription.unsubscribe();
                serposSubscription = context.loadingSubject.subscribe(loading -> {
                    if (loading) {
                        holder.mProgress.setVisibility(View.VISIBLE);
                        holder.mView.setVisibility(View.GONE);
                    } else {
                        holder.mProgress.setVisibility(View.GONE);
                        holder.mView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                serposSubscription.unsubscribe();
            }
        });

        return holder;
    }

    /**
     * A post counts as read when its key from galleryId and post number matches a ReadLog row in
     * galleryResults. Notices are never marked read, and with no valid results every post binds as
     * unread.
     */
    private void bindPostItem(PostItemHolder2 holder, int position) {
        Context context = holder.itemView.getContext();
        PostSearchActivity searchActivity = (PostSearchActivity) context;
        PostItem item = items.get(position).getPostItem();

        String galleryId = this.galleryId;
        String userId = item.getUserId();

        int postStatus = 0;
        if (!item.isNotice()) {
            RealmResults<ReadLog> results =
                galleryResults == null || !galleryResults.isValid()?
                    null : galleryResults;

            if (results != null) {
                String key = ReadLog.createKey(galleryId, item.getPostNo());
                ReadLog logItem = results.where().equalTo("key", key).findFirst();
                if (logItem != null) {
                    postStatus = 1;
                }
            }
        }

        holder.setNotice(item.isNotice());
        holder.clear();
        holder.reset();

        String searchText = searchActivity.searchText;
        SearchType searchType = searchActivity.searchType;

        int colorPrimary = ThemeTintUtils.resolveData(context, R.attr.colorPrimary);
        ColorStateList textColorPrimaryInverse =
            ThemeTintUtils.resolveColorStateList(context, android.R.attr.textColorPrimaryInverse);

        HighlightStyle titleStyle = null;
        HighlightStyle descriptionStyle = null;

        // The search type decides what is highlighted. ALL shares one style between subject and
        // caption, SUBJECT and SUBJECT_MEMO highlight only the subject, NAME highlights only the
        // caption, and any other type highlights nothing.
        if (searchType == SearchType.ALL) {
            titleStyle = new HighlightStyle(colorPrimary, textColorPrimaryInverse, searchText);
            descriptionStyle = titleStyle;
        } else if (searchType == SearchType.SUBJECT || searchType == SearchType.SUBJECT_MEMO) {
            titleStyle = new HighlightStyle(colorPrimary, textColorPrimaryInverse, searchText);
        } else if (searchType == SearchType.NAME) {
            descriptionStyle = new HighlightStyle(colorPrimary, textColorPrimaryInverse, searchText);
        }

        int subjectIconSize = DisplayUtil.getDimensionPixelSize2(R.dimen.list_subject_icon_size);
        // The subject icon comes from getPostIconRes. The voice icon is added, tinted, only for
        // posts that have voice.
        SpanStyle subjectIconStyle = new SpanStyle(getPostIconRes(item), null, subjectIconSize);
        SpanStyle voiceIconStyle = null;

        if (PostItem.hasVoice(item)) {
            ColorStateList tint =
                ThemeTintUtils.resolveColorStateList(context, R.attr.icTintNormal);
            voiceIconStyle = new SpanStyle(R.drawable.post_item_ic_voice, tint, subjectIconSize);
        }

        // A read post takes its colour from readSubjectColors by the read-log preference. Unread
        // posts, and the null third entry, pass null.
        Integer readSubjectColor = null;
        if (postStatus != 0) {
            int option = AppPreferences.INSTANCE.getReadLogOption();
            readSubjectColor = readSubjectColors[option];
        }

        WeakReference<RecyclerView> wr = this.recyclerViewRef;
        RecyclerView recyclerView = wr == null? null : wr.get();

        TextView subjectView = holder.getSubjectView();
        subjectView.setText(
            SpanBuilder.buildListSubject(subjectView,
                null, item.getSubject(), item.getCommentCount(), item.getVoiceCommentCount(), readSubjectColor,
                subjectIconStyle, voiceIconStyle, titleStyle, recyclerView)
        );

        ResizeTextView captionView = holder.getCaptionView();
        captionView.setText(
            SpanBuilder.buildCaption(context, null, item.getName(),
                null, item.getIp(), null, descriptionStyle, null, null)
        );

        AuthorType authorType = AuthorType.from(item);
        int authorIconRes = authorType.getIconRes();
        captionView.setCompoundDrawables(null, null, ToastUtils.getDrawable(context, authorIconRes), null);

        CharSequence hit_reco = SpanBuilder.buildHitRecommend(context,
            item.getDate(), item.getHitCount(), item.getRecommendCount(), galleryId, userId);
        holder.getHitView().setText(hit_reco);

        CharSequence reply_weight = SpanBuilder.buildSplitLabel(context,
            item.getSubjectPrefix(), item.getSubjectSuffix());
        holder.getReplyView().setText(reply_weight);

        // The caption's max width is the screen width minus the hit and reply text widths, a fixed
        // allowance, and the author icon width when there is an icon. For example, 1080 - 300 -
        // 120 - 40 - 48 gives 572 px.
        int ww = ToastUtils.measureTextWidth(holder.getHitView(), hit_reco.toString());
        int ew = ToastUtils.measureTextWidth(holder.getReplyView(), reply_weight.toString());
        int fw = DisplayUtil.getDimensionPixelSize2(R.dimen.list_reply_add_weight);
        int add = authorIconRes == 0? 0 : ToastUtils.getAuthorIconWidth();

        captionView.setMaxWidth(DisplayUtil.getScreenWidth() - ww - ew - fw - add);
    }

    /**
     * Best takes precedence over recommended, and recommended picks an image or plain variant.
     * Otherwise only posts with images get an icon, and 0 means no icon.
     */
    @DrawableRes
    private int getPostIconRes(PostItem item) {
        if (PostItem.isBest(item)) {
            return R.drawable.ico_pic6;
        } else if (PostItem.isRecommended(item)) {
            if (PostItem.hasImage(item)) {
                return R.drawable.ico_pic2;
            }

            return R.drawable.ico_pic3;
        } else if (PostItem.hasImage(item)) {
            return R.drawable.ico_pic0;
        }

        return 0;
    }

    /**
     * Repaints only while attached; refreshPostItems reads the reference again when its posted
     * runnable runs.
     */
    private void onGalleryResultsChanged(RealmResults<ReadLog> results) {
        if (recyclerViewRef != null) {
            refreshPostItems();
        }
    }
}
