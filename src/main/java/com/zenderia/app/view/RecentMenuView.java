/*
 * While attached, keeps a live, asynchronously loaded Realm query of PostView rows sorted by time,
 * newest first, and copies each change into a paging adapter with three cells a page. The opener
 * expands or collapses the panel by animating its height, and an empty result collapses it.
 * RecentMenuCallback routes taps on the pager to onItemClick or onItemLongClick, using each cell's
 * position tag and how far right the tap lands.
 */
package com.zenderia.app.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.zenderia.app.view.tool.RecyclerViewUtils;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The list drawer's recent galleries, the twin of FavoriteMenuView: the galleries visited last
 * (realm PostView rows, newest first) in pages of three under a title that opens and closes them.
 * A tap opens the gallery; a tap on a cell's right end asks, then deletes the entry. Its host is a
 * RealmActivity.
 */
public class RecentMenuView extends LinearLayout {
    private static final int ROWS = 3;
    /**
     * Passed to the indicator's bindPager on both attach and detach.
     */
    private static final int MAX_COUNT = 4;

    @BindView(R.id.paging_menu_panel)
    protected View mPanel;
    @BindView(R.id.paging_menu_title)
    protected MenuTitleView mTitle;
    @BindView(R.id.paging_menu_indicator)
    protected MenuPageIndicator mIndicator;
    @BindView(R.id.paging_menu_content)
    protected RecyclerViewPager mPager;

    /**
     * Kept for the view's lifetime: attach puts it in the pager and detach takes it out.
     */
    private final RecentMenuAdapter adapter = new RecentMenuAdapter();
    /**
     * Set only while attached, and only when the activity has a realm.
     */
    private RealmResults<PostView> recents;
    private boolean expanded;
    private AnimatorSet animatorSet;

    public RecentMenuView(Context context) {
        this(context, null);
    }

    public RecentMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout preview skips inflation and binding, so none of the bound views exist there;
        // attach returns early for the same case.
        if (isInEditMode()) {
            return;
        }

        setOrientation(VERTICAL);
        inflate(context, R.layout.view_menu_recent, this);
        ButterKnife.bind(this);

        mPager.setLayoutManager(new NonPredictiveLayoutManager(0, false));
        mPager.addOnItemTouchListener(new RecentMenuCallback(this));
        // No settings for recents: the indicator's config button stays hidden.
        mIndicator.mConfig.setVisibility(GONE);
        // Sets expanded to false and animates the panel to height 0, so it starts closed.
        animateExpansion(false);

        mTitle.setText(R.string.recent_selector_basic);
    }

    /** The null check of the delete confirm's filter on its answer (a Kotlin lambda's "it"), for RecentMenuMapper. */
    static void access$2000(Boolean flag) {
        Intrinsics.checkExpressionValueIsNotNull(flag, "it");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        // The context must be a RealmActivity. With no realm, recents stays null and the adapter
        // gets no items from here.
        Realm realm = ((RealmActivity) getContext()).getRealm();
        if (realm != null) {
            // findAllAsync returns at once and fills in later; the change listener delivers the
            // rows.
            recents = realm.where(PostView.class).sort("time", Sort.DESCENDING).findAllAsync();
            recents.addChangeListener(results -> onRecentsChanged());
        }
        // Passing true makes the pager remove and recycle the views it holds before taking the
        // adapter.
        mPager.swapAdapter(adapter, true);
        mIndicator.bindPager(mPager, MAX_COUNT, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recents != null) {
            // The listeners go before the reference, so the query stops calling onRecentsChanged
            // after detach.
            recents.removeAllChangeListeners();
            recents = null;
        }
        mPager.swapAdapter(null, true);
        mIndicator.bindPager(mPager, MAX_COUNT, false);
    }

    private void onRecentsChanged() {
        // The adapter gets a plain list copy of the rows; an invalid result set gives null.
        adapter.setItems(recents.isValid() ? new ArrayList<>(recents) : null);
        // The panel closes by itself when the last entry goes.
        if (recents.isEmpty() && expanded) {
            animateExpansion(false);
        }
    }

    @OnClick(R.id.paging_menu_opener)
    protected void onOpenerClicked() {
        // Never opens an empty pager; says so instead.
        if (expanded) {
            animateExpansion(false);
        } else if (recents != null && !recents.isEmpty()) {
            animateExpansion(true);
        } else {
            ToastUtils.showToast(getContext(), R.string.recent_empty_basic);
        }
    }

    protected void onItemClick(int position) {
        PostNavigator.openPostReadAt((RealmActivity) getContext(), adapter.getItem(position).getGalleryId(), 0);
    }

    /** Asks, then deletes the recent entry of the cell; the item is looked up again at confirmation. */
    protected void onItemLongClick(int position) {
        RealmActivity activity = (RealmActivity) getContext();
        ConfirmDialogBuilder.with(activity)
                .customize(builder -> builder.setMessage(R.string.recent_delete_basic))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(RecentMenuMapper.INSTANCE)
                .subscribe(
                        result -> {
                            PostView item = adapter.getItem(position);
                            // Realm writes need a transaction. The change listener then refreshes
                            // the pager and may close the panel.
                            activity.getRealm().executeTransaction(realm -> item.deleteFromRealm());
                        },
                        throwable -> {
                            ((Throwable) throwable).printStackTrace();
                            ToastUtils.showToast(getContext(), R.string.failed_load_galley);
                        }
                );
    }

    /** Animates the panel from its height to its full one (or 0) and turns the title's arrow. */
    private void animateExpansion(final boolean expand) {
        int targetHeight = 0;
        if (expand) {
            // measure(0, 0) means unspecified in both directions, which gives the panel's full
            // content height.
            mPanel.measure(0, 0);
            targetHeight = mPanel.getMeasuredHeight();
        }
        // A running animation is cancelled, and the new one starts from the panel's current
        // height, so a reversal midway does not jump.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        expanded = expand;

        ValueAnimator animator = ValueAnimator.ofInt(mPanel.getHeight(), targetHeight);
        animator.addUpdateListener(animation -> RecyclerViewUtils.setHeight(mPanel, (Integer) animation.getAnimatedValue()));
        animatorSet = new AnimatorSet();
        // The arrow turns to 270 degrees when opening and back to 90 when closing, together with
        // the height.
        animatorSet.play(animator).with(ObjectAnimator.ofFloat(mTitle.getArrow(), "rotation", expand ? 270 : 90));
        animatorSet.start();
    }

    /**
     * Finds the cell under a tap: left of its last 41dp it opens the gallery, on them it asks to
     * delete the entry.
     */
    static final class RecentMenuCallback extends RecyclerView.SimpleOnItemTouchListener {
        private final RecentMenuView view;
        private final GestureDetector gestureDetector;
        /**
         * 41dp in pixels, e.g. 123 at density 3.
         */
        private final int deleteWidth = DisplayUtil.dpToPx(41);

        RecentMenuCallback(RecentMenuView view) {
            this.view = view;
            gestureDetector = new GestureDetector(view.getContext(), new TapConsumingGestureListener(this));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            // Only events the detector reports as handled are routed; all others pass to the
            // pager.
            if (gestureDetector.onTouchEvent(event)) {
                float x = event.getX();
                float y = event.getY();
                // The child under the tap is a page, and its children are the cells.
                View child = recyclerView.findChildViewUnder(x, y);
                if (child instanceof ViewGroup) {
                    ViewGroup page = (ViewGroup) child;
                    for (int i = 0; i < page.getChildCount(); i++) {
                        View cell = page.getChildAt(i);
                        Object tag = cell.getTag(R.id.paging_menu_real_position);
                        // A cell counts if it is enabled, tagged with an Integer position and
                        // spans the tap's y; disabled or untagged cells are skipped.
                        if (cell.isEnabled() && cell.getTop() <= y && y <= cell.getBottom() && tag instanceof Integer) {
                            // The tap's x is measured from the pager's left. With a 300px cell and
                            // a 123px deleteWidth, x below 177 opens the gallery and the rest asks
                            // to delete.
                            if (cell.getWidth() - deleteWidth > x) {
                                view.onItemClick((int) tag);
                            } else {
                                view.onItemLongClick((int) tag);
                            }
                            // Returning true intercepts the gesture from the pager's own handling.
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    private static final class RecentMenuAdapter extends FavoriteMenuView.MenuPageAdapter<PostView> {
        private RecentMenuAdapter() {
            super(ROWS);
        }

        @Override
        protected void bindCell(int cellPosition, int position, int realPosition, TextView textView, View view) {
            // The name comes from getItem(realPosition); the other two positions are not used
            // here.
            textView.setText(getItem(realPosition).getName());
        }
    }
}
