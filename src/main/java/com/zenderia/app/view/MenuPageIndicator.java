/*
 * Shows up to pageSize numbered buttons for the current group of positions in a RecyclerViewPager,
 * with previous and next arrows and an optional config view, and scrolls the pager when they are
 * tapped. bindPager makes page changes and adapter changes both reach onPageChanged, which posts
 * updateRunnable after 10 ms. The runnable reads position and count, through RecentPagerAdapter's
 * conversions when that is the adapter. It passes them to updateIndicators, which redraws only
 * when either value has changed.
 */
package com.zenderia.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderia.app.R;
import com.zenderia.app.recent.RecentPagerAdapter;
import com.zenderia.app.util.ViewHelpers;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * View to indicate current Page number from {@link RecentPagerAdapter}
 */

public class MenuPageIndicator extends FrameLayout {

    /**
     * There are five indicator views, so pageSize must be between 1 and 5. A larger value indexes
     * past the array, and zero divides by zero.
     */
    @BindViews({R.id.indicator0, R.id.indicator1, R.id.indicator2, R.id.indicator3,
            R.id.indicator4})
    protected TextView[] mIndicators;

    @BindView(R.id.indicator_prev)
    protected ImageView mPrev;

    @BindView(R.id.indicator_config)
    protected View mConfig;

    @BindView(R.id.indicator_next)
    protected ImageView mNext;

    /**
     * These start at -1 so the first update always redraws.
     */
    private int lastPosition = -1;
    private int lastCount = -1;

    private int pageSize = 5;
    private boolean showConfig;

    private RecyclerViewPager pager;
    private RecyclerView.Adapter adapter;

    private RecyclerViewPager.OnPageChangedListener pageChangeListener = this::onPageChanged;

    public MenuPageIndicator(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_menu_page_indicator, this);
        ButterKnife.bind(this);
    }

    private void updateIndicators(int currentPosition, int totalSize) {
        if (lastPosition == currentPosition && lastCount == totalSize) {
            return;
        }

        // An empty or missing adapter hides the whole indicator but keeps its space.
        if (totalSize == 0) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);

            // With pageSize 5, totalSize 12 and position 7: the page is 1, labels start after 5,
            // and the last page index is 11 / 5 = 2, so both arrows show.
            final int currentPage = currentPosition / pageSize;
            final int currentSize = currentPage * pageSize;
            final int numPages = (totalSize - 1) / pageSize;

            mPrev.setVisibility(currentPage > 0 ? VISIBLE : INVISIBLE);
            mNext.setVisibility(currentPage < numPages ? VISIBLE : INVISIBLE);
            // The config view takes the previous arrow's slot, so it shows only on the first
            // group. Without showConfig its visibility is left as it is.
            if (showConfig) {
                mConfig.setVisibility(mPrev.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
            for (int i = 0; i < pageSize; i++) {
                // On the final group only the remaining buttons show. At position 11 of 12, 12 % 5
                // = 2, so buttons 2 to 4 are hidden and labels 11 and 12 remain, with 12 selected.
                // A full final group, such as 10 items, never matches here and shows all five.
                boolean isLastPage = currentPosition / pageSize == totalSize / pageSize;
                boolean escapeLast = isLastPage && i > (totalSize % pageSize) - 1;
                if (escapeLast) {
                    mIndicators[i].setVisibility(GONE);
                } else {
                    mIndicators[i].setVisibility(VISIBLE);
                    mIndicators[i].setSelected(currentPosition % pageSize == i);
                    mIndicators[i].setText(String.valueOf(currentSize + i + 1));
                }
            }
        }

        lastPosition = currentPosition;
        lastCount = totalSize;
    }

    public void onPageChanged(int oldPos, int newPos) {
        // Drops any pending update before posting a new one, so several calls within 10 ms end in
        // one redraw. The positions passed in are not used.
        removeCallbacks(updateRunnable);
        postDelayed(updateRunnable, 10L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels a pending update so it cannot run after the view leaves the window.
        removeCallbacks(updateRunnable);
    }

    @OnClick({R.id.indicator0, R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4})
    protected void onIndicatorClicked(View view) {
        // Positions from recentPageCount on are shifted down by it before grouping and back up
        // after. With 3 recent pages, pageSize 5 and position 10, the group is 7 / 5 = 1, and
        // tapping the third button scrolls to 1 * 5 + 2 + 3 = 10.
        final int recentPageCount = (adapter instanceof RecentPagerAdapter)
                ? ((RecentPagerAdapter) adapter).getRecentPageCount() : 0;
        final int currentPosition = pager.getCurrentPosition();
        final boolean isRecent = recentPageCount > 0 && currentPosition >= recentPageCount;
        final int currentSize = isRecent ? currentPosition - recentPageCount : currentPosition;
        final int currentPage = currentSize / pageSize;


        int i = 0;
        switch (view.getId()) {
            case R.id.indicator0:
                i = 0;
                break;
            case R.id.indicator1:
                i = 1;
                break;
            case R.id.indicator2:
                i = 2;
                break;
            case R.id.indicator3:
                i = 3;
                break;
            default:
                i = 4;
                break;
        }

        i = currentPage * pageSize + i;
        if (isRecent) {
            i += recentPageCount;
        }
        pager.smoothScrollToPosition(i);
    }

    @OnClick(R.id.indicator_prev)
    protected void onPrevClicked() {
        final int totalCount = adapter instanceof RecentPagerAdapter
                ? ((RecentPagerAdapter) adapter).getRecentPageCount() : 0;
        final int currentPosition = pager.getCurrentPosition();
        final boolean isRecent = totalCount > 0 && currentPosition >= totalCount;
        final int currentSize = isRecent ? currentPosition - totalCount : currentPosition;
        // Jumps to the last position of the previous group: currentSize 7 with pageSize 5 gives (2
        // / 5) * 5 + 4 = 4.
        int prev = (currentSize - pageSize) / pageSize * pageSize;
        prev += pageSize - 1;
        if (isRecent) {
            prev += totalCount;
        }
        pager.smoothScrollToPosition(Math.max(prev, 0));
    }

    @OnClick(R.id.indicator_next)
    protected void onNextClicked() {
        final int recentPageCount = adapter instanceof RecentPagerAdapter
                ? ((RecentPagerAdapter) adapter).getRecentPageCount() : 0;
        final int currentPosition = pager.getCurrentPosition();
        final boolean isRecent = recentPageCount > 0 && currentPosition >= recentPageCount;
        final int currentSize = isRecent ? currentPosition - recentPageCount : currentPosition;

        final int totalSize = pager.getAdapter().getItemCount();
        // Jumps to the first position of the next group: currentSize 7 gives 12 / 5 * 5 = 10,
        // capped at the adapter's last item.
        int next = (currentSize + pageSize) / pageSize * pageSize;
        if (isRecent) {
            next += recentPageCount;
        }
        pager.smoothScrollToPosition(Math.min(next, totalSize - 1));
    }

    private final Runnable updateRunnable = () -> {
        try {
            // Any exception is swallowed; without a pager or adapter the indicator is drawn as
            // empty.
            if (pager == null || adapter == null) {
                updateIndicators(0, 0);
                return;
            }
            if (adapter instanceof RecentPagerAdapter) {
                final RecentPagerAdapter recentAdapter = (RecentPagerAdapter) adapter;
                final int position = pager.getCurrentPosition();
                updateIndicators(recentAdapter.toFavoritePosition(position),
                        recentAdapter.getSectionSize(position));
            } else {
                updateIndicators(pager.getCurrentPosition(), adapter.getItemCount());
            }
        } catch (Exception ignored) {
        }
    };

    public void bindPager(@NonNull RecyclerViewPager pager, int pageSize, boolean showConfig) {
        this.pageSize = pageSize;
        this.showConfig = showConfig;
        // Rebinding first detaches the listener from the previous pager and calls
        // clearAdapterObservers on the previous adapter. The adapter is read only here, so a later
        // adapter swap on the pager is not seen until bindPager runs again.
        if (this.pager != null) {
            this.pager.removeOnPageChangedListener(pageChangeListener);
        }
        this.pager = pager;
        if (this.adapter != null) {
            ViewHelpers.RecyclerViewHelpers.clearAdapterObservers(this.adapter);
        }
        this.adapter = this.pager.getAdapter();
        if (this.adapter != null) {
            ViewHelpers.RecyclerViewHelpers.clearAdapterObservers(this.adapter);

            // Adapter data changes reuse the same delayed update path.
            ViewHelpers.RecyclerViewHelpers.addAdapterChangedListener(this.adapter,
                    (x, y, z, u) -> this.onPageChanged(0, 0));
        }
        // Removing before adding keeps a single registration when the same pager is bound twice.
        this.pager.removeOnPageChangedListener(pageChangeListener);
        this.pager.addOnPageChangedListener(pageChangeListener);

        onPageChanged(0, 0);
    }

    public MenuPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MenuPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    @TargetApi(21)
    public MenuPageIndicator(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }
}
