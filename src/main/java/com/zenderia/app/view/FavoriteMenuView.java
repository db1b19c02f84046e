/*
 * Shows the user's favorites as a collapsible panel built around a horizontally paged
 * RecyclerViewPager, where each page stacks a fixed number of rows, with a title, a page indicator
 * and a load-state view around it. Attaching to the window builds a FavoriteManager from the
 * hosting RealmActivity's Realm, listens for its state changes and for the stored expanded flag,
 * and installs a fresh adapter. Detaching releases all of that. The expanded flag lives in
 * SettingsStore, so expand and collapse write it and the preference listener replays it, while
 * animateExpansion alone drives the panel height, the arrow rotation and the expanded field.
 */
package com.zenderia.app.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.FavoriteSettingActivity;
import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.FavoriteManager;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.zenderia.app.view.tool.RecyclerViewUtils;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class FavoriteMenuView extends LinearLayout {
    /**
     * These views are bound by ButterKnife in init; in edit mode init returns first, so they stay
     * null.
     */
    @BindView(R.id.paging_menu_panel)
    protected View mPanel;
    @BindView(R.id.paging_menu_title)
    protected MenuTitleView mTitle;
    @BindView(R.id.paging_menu_indicator)
    protected MenuPageIndicator mIndicator;
    @BindView(R.id.paging_menu_content)
    protected RecyclerViewPager mPager;
    @BindView(R.id.paging_menu_state_announce)
    protected StateAnnounceView mStateAnnounce;

    /**
     * True from attach until the first completed data update, which uses it once to restore a
     * saved expanded state.
     */
    private boolean attached;
    /**
     * Set by animateExpansion when an animation starts, not when it finishes.
     */
    private boolean expanded;
    /**
     * Null when the activity has no Realm, and again after detach.
     */
    private FavoriteManager dataSource;
    /**
     * The most recent expansion animation; it is cancelled before a new one starts so that two
     * animators never drive the panel height at once.
     */
    private AnimatorSet animatorSet;

    public FavoriteMenuView(Context context) {
        super(context);
        init(context);
    }

    public FavoriteMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All four constructors call init after super; this one needs API 21 for defStyleRes.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FavoriteMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        // Skipped in the layout editor so the preview neither inflates nor binds.
        if (isInEditMode()) {
            return;
        }

        setOrientation(VERTICAL);
        // Inflation must come before ButterKnife.bind, which looks up the ids inside the inflated
        // layout.
        inflate(context, R.layout.view_menu_favorites, this);
        ButterKnife.bind(this);

        mStateAnnounce.setOnRetryListener(this::retry);

        mPager.setLayoutManager(new NonPredictiveLayoutManager(0, false));
        // Taps on a row reach onItemClick and taps in the row's right-hand strip reach
        // onItemLongClick; both callbacks get the real list index, not the page index.
        mPager.addOnItemTouchListener(new PagerItemTouchListener(context, (view, position) -> onItemClick(position), (view, position) -> onItemLongClick(position)));

        // Decides for each gesture whether the pager or an ancestor scrolls.
        PagerScrollInterceptor.attach(mPager);

        // Starts closed: target height 0, arrow at 90 degrees and expanded false, without touching
        // the stored setting.
        animateExpansion(false);

        mTitle.setText(R.string.favorite_menu_title);
        mTitle.setIcon(R.drawable.bookmark_icon);
    }

    /**
     * Opens only when the adapter has at least one page; otherwise it shows a toast, leaves the
     * setting alone and returns null, so callers must check for null.
     */
    protected Animator expand() {
        if (mPager.getAdapter() != null && mPager.getAdapter().getItemCount() > 0) {
            SettingsStore.setFavoriteMenuExpanded(true);

            return animateExpansion(true);
        } else {
            ToastUtils.showToast(getContext(), R.string.failed_favorites_empty);
        }

        return null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Asks the data source to load again; the result arrives through dataListener.
     */
    protected void retry() {
        dataSource.load(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        attached = true;

        // The hosting context must be a RealmActivity; any other context fails this cast.
        RealmActivity activity = (RealmActivity) getContext();
        Realm realm = activity.getRealm();
        // Without a Realm no data source is created, the subtitle shows guest and the adapter
        // stays empty.
        if (realm == null) {
            mTitle.setSub(R.string.user_guest);
        } else {
            dataSource = new FavoriteManager(realm);
            dataSource.addListener(dataListener);
        }

        SettingsStore.registerChangeListener(preferenceListener);
        // Applies the stored flag at once by calling the listener with a null SharedPreferences,
        // which the listener never reads. The adapter built below is not installed yet, so an
        // expand request here proceeds only if the pager already has items; otherwise updateItems
        // restores the state after the first completed load.
        preferenceListener.onSharedPreferenceChanged(null, "MenuIsExpandedFavorite");

        FavoriteMenuAdapter adapter = new FavoriteMenuAdapter();
        // setItems only posts a message, so the pages appear after the adapter is swapped in and
        // the main looper handles that message.
        adapter.setItems(dataSource != null ? dataSource.getFavorites() : null);

        // bind pager
        mPager.swapAdapter(adapter, true);
        // The indicator is rebound after every swap so that it follows the current adapter.
        mIndicator.bindPager(mPager, FavoriteMenuAdapter.MAX_COUNT, true);
    }

    @OnClick(R.id.paging_menu_settings)
    protected void onConfigClicked() {
        Context context = getContext();
        Intent intent = new Intent(context, FavoriteSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        attached = false;

        // The data source is released and dropped; a new one is built on the next attach.
        if (dataSource != null) {
            dataSource.release();
            dataSource = null;
        }
        SettingsStore.unregisterChangeListener(preferenceListener);

        // unbind pager
        mPager.swapAdapter(null, true);
        // Rebinding after swapping in null leaves the indicator tracking an empty pager.
        mIndicator.bindPager(mPager, FavoriteMenuAdapter.MAX_COUNT, true);
    }

    @OnClick(R.id.paging_menu_opener)
    protected void onOpenerClicked() {
        // Toggles from the expanded field, which already holds the target of any running
        // animation.
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    protected Animator collapse() {
        // Unlike expand, collapse has no item check: it always writes the setting and then
        // animates to height 0.
        SettingsStore.setFavoriteMenuExpanded(false);

        return animateExpansion(false);
    }

    protected boolean onItemClick(int position) {
        // position is the real list index read from the row tag, so it indexes the adapter's list
        // directly.
        RealmActivity activity = (RealmActivity) getContext();
        RecyclerView.Adapter adapter = mPager.getAdapter();
        if (adapter instanceof FavoriteMenuAdapter) {
            FavoriteItem item = ((FavoriteMenuAdapter) adapter).getItem(position);
            PostNavigator.openPostReadAt(activity, item.getRealId(), 0);
        }

        return true;
    }

    protected boolean onItemLongClick(int position) {
        // Asks for confirmation first; only results that DialogCallbacks.INSTANCE lets through
        // reach the toggle step.
        ConfirmDialogBuilder.with((RealmActivity) getContext())
                .customize(builder -> builder.setMessage(R.string.alert_remove_favorite))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(DialogCallbacks.INSTANCE)
                .subscribe(
                        result -> {
                            // The item is looked up when the dialog is answered, from whatever
                            // list the adapter holds at that moment, so a list change in between
                            // shifts which item position names.
                            RecyclerView.Adapter adapter = mPager.getAdapter();
                            if (adapter instanceof FavoriteMenuAdapter) {
                                FavoriteItem item = ((FavoriteMenuAdapter) adapter).getItem(position);
                                dataSource.toggleFavorite(getContext(), item.getName(), item.getRealId());
                            }
                        },
                        throwable -> {
                            // Failures in the dialog stream are logged and reported with a toast.
                            throwable.printStackTrace();
                            ToastUtils.showToast(getContext(), R.string.failed_load_galley);
                        }
                );

        return true;
    }

    private Animator animateExpansion(final boolean expand) {
        int targetHeight = 0;
        // Expanding sizes the pager at 36dp per configured row, so 3 rows give dpToPx(108), and
        // places the indicator 1dp below it. It then measures the panel with both specs 0, which
        // is MeasureSpec.UNSPECIFIED, to get its natural height as the target; collapsing targets
        // 0.
        if (expand) {
            int itemHeight = DisplayUtil.dpToPx(SettingsStore.getFavoriteMenuRowCount() * 36);
            RecyclerViewUtils.setHeight(mPager, itemHeight);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIndicator.getLayoutParams();
            params.topMargin = itemHeight + DisplayUtil.dpToPx(1);
            mIndicator.setLayoutParams(params);

            mPanel.measure(0, 0);
            targetHeight = mPanel.getMeasuredHeight();
        }

        // A running animation is cancelled so the new one starts from the panel's current height,
        // even if that height is halfway through a change.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        expanded = expand;
        // The arrow animates to an absolute rotation from wherever it currently is: 270 when open,
        // 90 when closed.
        int arrowRotation = expand ? 270 : 90;

        ValueAnimator animator = ValueAnimator.ofInt(mPanel.getHeight(), targetHeight);
        animator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            // Each frame writes the animated height to the panel.
            RecyclerViewUtils.setHeight(mPanel, value);
        });

        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(mTitle.getArrow(), "rotation", arrowRotation);

        animatorSet = new AnimatorSet();
        // Height and arrow animate together, and the set is returned so callers can listen to it.
        animatorSet.play(animator).with(arrowAnimator);
        animatorSet.start();

        return animatorSet;
    }

    /**
     * Reacts only to the expanded-flag key, and only when the flag and the expanded field
     * disagree. Expanding also needs at least one page, so an expanded flag with an empty pager is
     * left for updateItems to apply.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (prefs, key) -> {
        if ("MenuIsExpandedFavorite".equals(key)) {
            boolean expand = SettingsStore.isFavoriteMenuExpanded();
            boolean isExpanded = isExpanded();
            if (expand) {
                if (!isExpanded && mPager.getAdapter() != null && mPager.getAdapter().getItemCount() > 0) {
                    expand();
                }
            } else if (isExpanded) {
                collapse();
            }
        }
    };

    private FavoriteManager.OnStateChangeListener dataListener = (mgr, state, favorites) -> onDataChanged(mgr, state, favorites);

    /**
     * The subtitle shows the manager's flag in parentheses, or guest when it is empty. State 1
     * shows loading and clears the rows without resizing. State 0 shows the manager's error and
     * state 2 shows idle with the new list, and both let updateItems resize; any other state
     * changes only the subtitle.
     */
    private void onDataChanged(@NonNull FavoriteManager mgr, @FavoriteManager.State int state, @Nullable List<FavoriteItem> favorites) {
        String flagChoose = mgr.getFlagChoose();
        if (StringUtils.isEmpty(flagChoose)) {
            mTitle.setSub(R.string.user_guest);
        } else {
            mTitle.setSub(String.format(Locale.getDefault(), "(%s)", flagChoose));
        }

        switch (state) {
            case 1:
                mStateAnnounce.setState(StateMessages.loading());
                updateItems(null, false);
                break;
            case 0:
                mStateAnnounce.setState(StateMessages.error(mgr.getError()));
                updateItems(null, true);
                break;
            case 2:
                mStateAnnounce.setState(StateMessages.idle());
                updateItems(favorites, true);
                break;
        }
    }

    /**
     * Without perform, only the rows change. With perform, the first call after attach reopens the
     * panel through animateExpansion when there are items and the stored flag is set, so the flag
     * is not rewritten. Otherwise an empty or null list collapses the panel and stores false, and
     * a non-empty list never opens it. For example, attaching with the flag set and then receiving
     * 5 favorites opens the panel; a later error collapses it and the flag becomes false.
     */
    private void updateItems(List<FavoriteItem> favorites, boolean perform) {
        RecyclerView.Adapter adapter = mPager.getAdapter();
        if (adapter instanceof FavoriteMenuAdapter) {
            ((FavoriteMenuAdapter) adapter).setItems(favorites);
        }

        if (perform) {
            int count = favorites == null ? 0 : favorites.size();

            if (attached) {
                // Cleared before any check, so only the first completed update after attach gets
                // this treatment.
                attached = false;
                if (count > 0 && SettingsStore.isFavoriteMenuExpanded()) {
                    animateExpansion(true);
                    return;
                }
            }

            if (count == 0) {
                collapse();
            }
        }
    }

    /**
     * Turns taps on rows into item callbacks by intercepting the pager's touch stream.
     */
    static final class PagerItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        private final ViewHelpers.RecyclerViewHelpers.ItemClickCallback clickListener;
        private final ViewHelpers.RecyclerViewHelpers.ItemClickCallback longClickListener;
        private final GestureDetector gestureDetector;

        /**
         * Width of the right-hand strip of each row that sends a tap to longClickListener instead
         * of clickListener.
         */
        private final int itemWidthPadding = DisplayUtil.dpToPx(41);

        private PagerItemTouchListener(Context context, ViewHelpers.RecyclerViewHelpers.ItemClickCallback clickListener, ViewHelpers.RecyclerViewHelpers.ItemClickCallback longClickListener) {
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;

            gestureDetector = new GestureDetector(context, new TapConsumeListener(this));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            // Rows are resolved only for events that the gesture detector, driven by
            // TapConsumeListener, reports as handled.
            if (gestureDetector.onTouchEvent(event)) {
                float x = event.getX();
                float y = event.getY();

                // The child under the touch is a page container; its rows are scanned for one that
                // is enabled and spans y vertically.
                View child = recyclerView.findChildViewUnder(x, y);
                if (child instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) child;
                    int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View itemView = parent.getChildAt(i);
                        if (itemView.isEnabled() && itemView.getTop() <= y && y <= itemView.getBottom()) {
                            Object tag = itemView.getTag(R.id.paging_menu_real_position);
                            // The tag is the real list index set in onBindViewHolder; disabled
                            // rows past the end of the list were already skipped by the isEnabled
                            // check.
                            if (tag instanceof Integer) {
                                int realPosition = (int) tag;
                                if (realPosition >= 0) {
                                    // Example: if dpToPx(41) yields 82 and the row is 400px wide,
                                    // an x below 318 is a click, and an x of 318 or more goes to
                                    // longClickListener.
                                    if (itemView.getWidth() - itemWidthPadding > x) {
                                        if (clickListener != null) {
                                            clickListener.onItemClick(itemView, realPosition);
                                            // Returning true intercepts, so RecyclerView sends the
                                            // rest of the gesture to this listener's inherited
                                            // onTouchEvent instead of scrolling.
                                            return true;
                                        }
                                    } else {
                                        if (longClickListener != null) {
                                            longClickListener.onItemClick(itemView, realPosition);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * On the first scroll of each gesture, settles whether the pager keeps the gesture or
     * ancestors may take it.
     */
    private static final class PagerScrollInterceptor extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
        /**
         * pendingScroll is set on each down and cleared once the first onScroll decides; scrolling
         * is true when that decision was vertical.
         */
        private boolean pendingScroll;
        private boolean scrolling;
        private WeakReference<RecyclerViewPager> pagerRef;
        private GestureDetectorCompat detector;

        private PagerScrollInterceptor(RecyclerViewPager pager) {
            pagerRef = new WeakReference<>(pager);
            this.detector = new GestureDetectorCompat(pager.getContext(), this);
        }

        private static void attach(RecyclerViewPager pager) {
            pager.addOnItemTouchListener(new PagerScrollInterceptor(pager));
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Any exception, such as one from a cleared weak reference or a null adapter, is
            // swallowed before pendingScroll is cleared, so the next onScroll tries again.
            try {
                if (pendingScroll) {
                    // The horizontal distance is compared against the vertical one to classify the
                    // gesture.
                    float absDy = Math.abs(distanceX);
                    float absDx = Math.abs(distanceY);

                    if (absDy > absDx) {
                        // left or right scroll
                        scrolling = false;

                        RecyclerViewPager pager = pagerRef.get();
                        // A positive distanceX means the finger moved left, toward the next page.
                        // Ancestors are kept out only while a page exists in that direction, so at
                        // the first or last page they may take over.
                        boolean scrollRight = distanceX > 0f;
                        int position = pager.getCurrentPosition();
                        if (scrollRight) {
                            pager.requestDisallowInterceptTouchEvent(position < pager.getAdapter().getItemCount() - 1);
                        } else {
                            pager.requestDisallowInterceptTouchEvent(position > 0);
                        }
                    } else {
                        // up or down scroll
                        scrolling = true;

                        // A vertical gesture releases ancestors, and the scrolling flag makes
                        // onInterceptTouchEvent return true, so the pager stops handling that
                        // gesture.
                        pagerRef.get().requestDisallowInterceptTouchEvent(false);
                    }

                    pendingScroll = false;
                }
            } catch (Exception ignore) {
            }

            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Ancestors are kept out from the first down until onScroll has classified the
                    // direction.
                    rv.requestDisallowInterceptTouchEvent(true);

                    scrolling = false;
                    pendingScroll = true;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // The end of a gesture hands interception back to ancestors.
                    rv.requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // The detector runs after the action switch, so a down has already reset the flags,
            // and any onScroll fired by this move event updates scrolling before it is returned.
            detector.onTouchEvent(event);

            return scrolling;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // NO-OP
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // NO-OP
        }
    }

    private static final class FavoriteMenuAdapter extends MenuPageAdapter<FavoriteItem> {
        /**
         * Passed to the page indicator on every bind.
         */
        private static final int MAX_COUNT = 4;

        private FavoriteMenuAdapter() {
            // The row count per page is read once here, so a changed setting takes effect only
            // with the next adapter, which is built on attach.
            super(SettingsStore.getFavoriteMenuRowCount());
        }

        @Override
        protected void bindCell(int cellPosition, int position, int realPosition, TextView textView, View view) {
            // realPosition indexes the whole list; only enabled cells reach this call, so it is
            // within range.
            FavoriteItem item = getItem(realPosition);
            textView.setText(item.getName());
        }
    }

    static final class MenuPageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds each row of a page as a TextView; the cast requires every inflated row root to be
         * a TextView.
         */
        private final TextView[] cellViews;

        private MenuPageViewHolder(View itemView) {
            super(itemView);

            ViewGroup content = (ViewGroup) itemView;
            int count = content.getChildCount();
            cellViews = new TextView[count];
            for (int i = 0; i < count; i++) {
                cellViews[i] = (TextView) content.getChildAt(i);
            }
        }
    }

    /**
     * Splits a list into pages of column rows each.
     */
    protected static abstract class MenuPageAdapter<T> extends RecyclerView.Adapter<MenuPageViewHolder> implements Handler.Callback {
        /**
         * setItems posts to this main-looper handler, so notifyDataSetChanged always runs on the
         * main thread on a later pass of its loop.
         */
        private final Handler handler = new Handler(Looper.getMainLooper(), this);
        private final int column;

        private List<T> items;

        MenuPageAdapter(int column) {
            this.column = column;
        }

        protected abstract void bindCell(int cellPosition, int position, int realPosition, TextView textView, View view);

        /**
         * A null list, or any exception thrown by size(), counts as 0 items.
         */
        private int itemCount() {
            int size = 0;
            try {
                if (items != null) {
                    size = items.size();
                }
            } catch (Exception ignore) {
            }

            return size;
        }

        @Override
        @NonNull
        public MenuPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LinearLayout container = new LinearLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.setOrientation(LinearLayout.VERTICAL);
            // Each page holds column rows, whether or not the list fills them.
            for (int i = 0; i < column; i++) {
                container.addView(inflater.inflate(R.layout.view_menu_favorite_item, parent, false));
            }

            return new MenuPageViewHolder(container);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuPageViewHolder holder, int position) {
            ViewGroup content = (ViewGroup) holder.itemView;
            // Example: with column 3, page 2 covers real indices 6 to 8. With 7 items, index 6 is
            // shown, while 7 and 8 are disabled and invisible but keep their space.
            int startPosition = position * column;
            int count = itemCount();
            for (int i = 0; i < column; i++) {
                View subview = content.getChildAt(i);
                int realPosition = startPosition + i;
                // The tag lets PagerItemTouchListener map a touched row back to its list index.
                subview.setTag(R.id.paging_menu_real_position, realPosition);

                boolean enable = realPosition < count;
                int visibility = enable ? VISIBLE : INVISIBLE;
                subview.setEnabled(enable);

                holder.cellViews[i].setVisibility(visibility);
                if (enable) {
                    bindCell(i, position, realPosition, holder.cellViews[i], subview);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Pages are rounded up: 7 items in 3-row pages give 3 pages, and 0 items give 0.
            return (int) Math.ceil((float) itemCount() / column);
        }

        @Override
        public int getItemViewType(int position) {
            // The row count is the view type, so pooled holders built for a different row count
            // are not reused.
            return column;
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Any message refreshes the whole adapter.
            notifyDataSetChanged();
            return true;
        }

        public void setItems(List<T> items) {
            this.items = items;
            handler.sendEmptyMessage(0);
        }

        /**
         * Takes a real list index, not a page index.
         */
        public T getItem(int position) {
            return items.get(position);
        }
    }
}
