/*
 * Inflates its layout, sets up a horizontal pager with a page indicator, and gets clicks through
 * small handler objects that call back into its static methods. Once attached, it queries PostView
 * rows asynchronously, newest first, and builds a FavoriteManager on the host's Realm. A change in
 * either source calls refresh, which maps and zips both lists into one result for
 * RecentLoadConsumer. select, the page listener and pendingScroll share the selected section
 * between them. Detaching stops the load, drops the listeners, releases the manager and dismisses
 * an open popup.
 */
package com.zenderia.app.recent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.FavoriteManager;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.MenuPageIndicator;
import com.zenderia.app.view.StateAnnounceView;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * The main screen's recent box: the galleries visited last (realm PostView rows, newest first) and
 * the favourites (FavoriteManager), as pages of ten in one pager, recent pages first. The selectors
 * jump to a section, a tap opens the gallery, a long press asks to delete the entry, and the list
 * button opens the selected section as one list. Its host is a RealmActivity.
 */
public final class RecentView extends LinearLayout {
    /**
     * Remembers findViewById per id. An id that is not found stores null, so it is looked up again
     * on the next call.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    // The adapters hold their listeners weakly; these keep them.
    private final RecentItemHandler itemHandler = new RecentItemHandler(this);
    private final RecentDeleteHandler deleteHandler = new RecentDeleteHandler(this);
    private final RecentPositionHandler positionHandler = new RecentPositionHandler(this);
    private final RecentItemCallback favoriteCallback = new RecentItemCallback(this);

    /**
     * recentAdapter backs the popup list and switches sections through setFavoriteMode;
     * pagerAdapter backs the pager pages.
     */
    private final RecentAdapter recentAdapter = new RecentAdapter(R.layout.view_recent_item, itemHandler, deleteHandler);
    private final RecentPagerAdapter pagerAdapter = new RecentPagerAdapter(positionHandler, itemHandler, deleteHandler);

    private FavoriteManager favoriteManager;
    private RealmResults<PostView> recents;
    private Subscription loadSubscription;
    private PopupWindow popupWindow;
    /**
     * Set by a selector click just before refresh, and read and cleared only through the static
     * accessors below.
     */
    private boolean pendingScroll;

    public RecentView(Context context) {
        this(context, null);
    }

    public RecentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.view_recent, this);

        RecyclerViewPager pager = (RecyclerViewPager) findCachedViewById(R.id.recent_pager);
        pager.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangedListener(new RecentPageChangeListener(this));
        ((MenuPageIndicator) findCachedViewById(R.id.recent_indicator)).bindPager(pager, 5, false);

        ((StateAnnounceView) findCachedViewById(R.id.recent_state)).setOnRetryListener(new RecentStateListener(this));
        // The two selectors and the list button share one click action; handleClick tells them
        // apart by the view's id.
        for (int id : new int[]{R.id.recent_selector_basic, R.id.recent_selector_favorite, R.id.recent_more}) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findCachedViewById(id), Dispatchers.getMain(), new RecentViewClickAction(this));
        }
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(findCachedViewById(R.id.recent_last_mode), Dispatchers.getMain(), new RecentViewRefreshAction(this));
        // Starts on the recent section, with both selectors marked before any data has loaded.
        select(false);
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the host has no Realm, recents and favoriteManager stay null, and refresh builds
        // empty lists.
        Realm realm = ((RealmActivity) ToastUtils.getActivity(this)).getRealm();
        if (realm == null) {
            return;
        }
        // findAllAsync returns at once and fills in later. Its change listener fires when the
        // first result arrives and on every later change, and that is what calls refresh. The sort
        // field is named by a string.
        recents = realm.where(PostView.class).sort("time", Sort.DESCENDING).findAllAsync();
        recents.addChangeListener(results -> refresh());
        favoriteManager = new FavoriteManager(realm);
        favoriteManager.addListener(favoriteCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a load still running, so its result does not reach a detached view.
        DisposableUtils.unsubscribe(loadSubscription);
        if (recents != null) {
            recents.removeAllChangeListeners();
            recents = null;
        }
        if (favoriteManager != null) {
            favoriteManager.release();
            favoriteManager = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** Loads both sections again from the stored recents and the favourites the manager holds. */
    public void refresh() {
        // Copies the live results into a plain list, so the load works on a snapshot. Results that
        // are no longer valid, as after their Realm closed, give an empty list.
        List<PostView> rows = recents != null && recents.isValid() ? new ArrayList<>(recents) : new ArrayList<>();
        List<FavoriteItem> favorites = favoriteManager != null && favoriteManager.getFavorites() != null
                ? favoriteManager.getFavorites() : new ArrayList<>();
        // The favourite settings' count is how many the main screen shows.
        favorites = favorites.subList(0, Math.min(favorites.size(), SettingsStore.getFavoriteCount()));

        // Every refresh cancels the previous load, so only the newest sources reach
        // RecentLoadConsumer.
        DisposableUtils.unsubscribe(loadSubscription);
        // zip waits for both toList lists and joins them with RecentCombineFunction.
        // RecentStateRefresh runs at subscription, before any result arrives.
        loadSubscription = Observable.<List, List, RecentCombine>zip(
                Observable.from(rows).map(RecentGroupMapper.INSTANCE).toList(),
                Observable.from(favorites).map(RecentItemMapper.INSTANCE).toList(),
                RecentCombineFunction.INSTANCE)
                .doOnSubscribe(new RecentStateRefresh(this))
                .subscribe(new RecentLoadConsumer(this), new RecentErrorConsumer(this));
    }

    /** A selector jumps to the first page of its section; the list button opens the section as a list. */
    public void handleClick(View view) {
        if (view.getId() == R.id.recent_more) {
            showList(view);
            return;
        }
        select(view.getId() == R.id.recent_selector_favorite);
        // Set before refresh, so the jump to the chosen section can take place once the new pages
        // are loaded.
        pendingScroll = true;
        refresh();
    }

    private void select(boolean favorite) {
        findCachedViewById(R.id.recent_selector_basic).setSelected(!favorite);
        findCachedViewById(R.id.recent_selector_favorite).setSelected(favorite);
        // onPageChanged calls select on every page turn, so this guard calls setFavoriteMode only
        // when the section really changes.
        if (recentAdapter.isFavoriteMode() != favorite) {
            recentAdapter.setFavoriteMode(favorite);
        }
    }

    private void showList(View anchor) {
        // The popup lists whichever section recentAdapter is in when the button is pressed.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new NonPredictiveLayoutManager());
        list.setAdapter(recentAdapter);
        FrameLayout content = new FrameLayout(getContext());
        content.addView(list);
        content.setOnClickListener(new RecentDismissListener(this));

        // Reads the theme's background colour so the popup is opaque, and falls back to opaque
        // white when the theme does not set one. recycle returns the TypedArray once the colour
        // has been read.
        TypedArray background = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // The popup is as wide as this view and focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(content, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(background.getColor(0, 0xffffffff)));
        background.recycle();
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * These static accessors let the handler classes reach this view's private state.
     */
    public static FavoriteManager getFavoriteManager(RecentView view) {
        return view.favoriteManager;
    }

    public static RecentAdapter getRecentAdapter(RecentView view) {
        return view.recentAdapter;
    }

    public static RecentPagerAdapter getPagerAdapter(RecentView view) {
        return view.pagerAdapter;
    }

    public static PopupWindow access$getPopupWindow$p(RecentView view) {
        return view.popupWindow;
    }

    public static boolean isPendingScroll(RecentView view) {
        return view.pendingScroll;
    }

    public static void setPendingScroll(RecentView view, boolean pending) {
        view.pendingScroll = pending;
    }

    /** After a selector's jump, the selectors follow the page the pager is on. */
    public static void finishScroll(RecentView view) {
        RecyclerViewPager pager = (RecyclerViewPager) view.findCachedViewById(R.id.recent_pager);
        // -1 stands in for the old position, which onPageChanged never reads.
        onPageChanged(view, -1, pager.getCurrentPosition());
    }

    public static void onPageChanged(RecentView view, int oldPosition, int newPosition) {
        // Pages from getRecentPageCount onward are favourites. For example, with 3 recent pages,
        // position 2 selects the recent section and position 3 the favourites.
        view.select(newPosition >= view.pagerAdapter.getRecentPageCount());
    }

    /** A page's retry: section 0 loads the recents again, section 1 the favourites. */
    public static void handlePosition(RecentView view, int section) {
        if (section == 1 && view.favoriteManager != null) {
            // In section 1 the manager reloads its favourites. Any other section, or a view with
            // no manager, rebuilds from the current sources.
            view.favoriteManager.load(null);
        } else {
            view.refresh();
        }
    }

    public static void onFavoriteStateChanged(RecentView view, int state, List<FavoriteItem> records) {
        // A loading state is skipped, so the box is rebuilt only once the manager has settled.
        if (state != FavoriteManager.STATE_LOADING) {
            view.refresh();
        }
    }

    /** Opens the gallery of a recent entry or a favourite. */
    public static void handleItem(RecentView view, RecentItem item) {
        // An open popup is closed first, so the gallery opens from the screen itself.
        if (view.popupWindow != null) {
            view.popupWindow.dismiss();
        }
        Object record = item.getItem();
        // A PostView gives its gallery id; any other record is cast to FavoriteItem and gives its
        // real id.
        String galleryId = record instanceof PostView ? ((PostView) record).getGalleryId() : ((FavoriteItem) record).getRealId();
        PostNavigator.openPostReadAt((RealmActivity) ToastUtils.getActivity(view), galleryId, 0);
    }

    /** Asks, then deletes a recent entry or removes a favourite. */
    public static void deleteItem(RecentView view, RecentItem item) {
        RealmActivity activity = (RealmActivity) ToastUtils.getActivity(view);
        // Each branch shows its own confirm dialog and passes the filtered answer to a consumer
        // that does the removal. Errors go to a consumer that holds the activity.
        if (item instanceof RecentFavoriteItem) {
            ConfirmDialogBuilder.with(activity).customize(RecentDeleteFavoriteDialog.INSTANCE)
                    .positive(android.R.string.ok).negative(android.R.string.cancel).show()
                    .filter(RecentBooleanIdentity.INSTANCE)
                    .subscribe(new RecentFavoriteConsumer(view, activity, item.getItem()), new RecentFavoriteErrorConsumer(activity));
        } else {
            ConfirmDialogBuilder.with(activity).customize(RecentDeleteBasicDialog.INSTANCE)
                    .positive(android.R.string.ok).negative(android.R.string.cancel).show()
                    .filter(RecentBooleanIdentityT.INSTANCE)
                    .subscribe(new RecentDeleteConsumer(activity, item.getItem()), new RecentDeleteErrorConsumer(activity));
        }
    }
}
