/*
 * Shows two paged lists of related galleries for one gallery, "following" and "follow", with ten
 * entries to a page. start packs the id, the name and the optional lists into the Intent. onCreate
 * reuses the lists when both are present; otherwise loadData fetches them through Apis while the
 * progress view fades in over the content. showPages then builds one FollowPageAdapter per list,
 * and the arrow and page-change handlers read that adapter's page count. A failed load opens a
 * retry-or-close dialog, and tapping an entry opens the post list for the id stored in its tag.
 */
package com.zenderia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.model.RelationData;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import rx.Subscription;
import rx.functions.Func0;
import rx.Observable;

import kr.bhbfhfb.designcompat.DesignCompat;

import java.util.ArrayList;
import java.util.List;

public class RelationGalleryActivity extends RealmActivity {

    /**
     * Intent extra keys written by start and read by onCreate; both sides must use the same key.
     */
    private static final String EXTRA_GALLERY_ID = "gid";
    private static final String EXTRA_GALLERY_NAME = "gnm";
    private static final String EXTRA_FOLLOWING = "following";
    private static final String EXTRA_FOLLOW = "follow";

    /**
     * Both lists are optional, and a null list leaves its extra out. onCreate then has no cached
     * state and fetches both lists from the network. The lists are copied into ArrayLists because
     * putParcelableArrayListExtra only accepts that type.
     */
    public static void start(Context context,
                              String galleryId,
                              String galleryName,
                              List<RelationData.Follow> following,
                              List<RelationData.Follow> follow) {

        final Intent intent = new Intent(context, RelationGalleryActivity.class);
        intent.putExtra(EXTRA_GALLERY_ID, galleryId);
        intent.putExtra(EXTRA_GALLERY_NAME, galleryName);
        if (following != null) {
            intent.putParcelableArrayListExtra(EXTRA_FOLLOWING, new ArrayList<>(following));
        }

        if (follow != null) {
            intent.putParcelableArrayListExtra(EXTRA_FOLLOW, new ArrayList<>(follow));
        }

        context.startActivity(intent);
    }

    @BindView(R.id.relation_gallery_toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.relation_gallery_following_title)
    protected TextView mFollowingTitle;
    @BindView(R.id.relation_gallery_following_desc)
    protected TextView mFollowingDesc;
    @BindView(R.id.relation_gallery_following_pager)
    protected RecyclerViewPager mFollowingPager;
    @BindView(R.id.relation_gallery_following_page)
    protected TextView mFollowingPage;
    @BindView(R.id.relation_gallery_following_empty)
    protected View mFollowingEmpty;
    @BindView(R.id.relation_gallery_following_controls)
    protected View mFollowingControls;
    @BindViews({R.id.relation_gallery_following_prev, R.id.relation_gallery_following_next})
    protected View[] mFollowingArrows;
    @BindView(R.id.relation_gallery_follow_title)
    protected TextView mFollowTitle;
    @BindView(R.id.relation_gallery_follow_desc)
    protected TextView mFollowDesc;
    @BindView(R.id.relation_gallery_follow_pager)
    protected RecyclerViewPager mFollowPager;
    @BindView(R.id.relation_gallery_follow_page)
    protected TextView mFollowPage;
    @BindView(R.id.relation_gallery_follow_empty)
    protected View mFollowEmpty;
    @BindView(R.id.relation_gallery_follow_controls)
    protected View mFollowControls;
    @BindViews({R.id.relation_gallery_follow_prev, R.id.relation_gallery_follow_next})
    protected View[] mFollowArrows;
    @BindView(R.id.relation_gallery_progress)
    protected View mProgress;
    @BindView(R.id.relation_gallery_scroll)
    protected View mScroll;

    /**
     * Created anew by each showPages call; the arrow and page-change handlers read their counts,
     * so they rely on showPages having run.
     */
    private FollowPageAdapter followingAdapter;
    private FollowPageAdapter followAdapter;
    /**
     * Kept so onDestroy can unsubscribe a load that is still running.
     */
    private Subscription loadDisposable;
    private Unbinder unbinder;
    private String galleryId;
    private String galleryName;
    /**
     * Non-null only when both lists came through the Intent; a network result goes straight to
     * showPages and is not stored here.
     */
    private GalleryState pageData;

    /**
     * Both pagers are set up the same way: fill a new adapter, register the page-label listener,
     * attach a horizontal layout manager and show the first page. The count passed to each title
     * string is the number of entries, not pages: 23 entries give a count of 23 but 3 pages.
     */
    private void showPages(GalleryState pageData) {
        followingAdapter = new FollowPageAdapter();
        followingAdapter.setItems(pageData.following);

        mFollowingPager.addOnPageChangedListener(this::onFollowingPageChanged);
        mFollowingPager.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
        mFollowingPager.setAdapter(followingAdapter);
        mFollowingPager.scrollToPosition(0);


        // A null list counts as zero, which shows the empty view and hides the controls view.
        final int fc = pageData.following == null ? 0 : pageData.following.size();
        final String followingTitle = getString(R.string.relation_gallery_following, pageData.title, fc);

        mFollowingTitle.setText(followingTitle);
        mFollowingEmpty.setVisibility(fc == 0 ? View.VISIBLE : View.GONE);
        mFollowingControls.setVisibility(fc == 0 ? View.GONE : View.VISIBLE);

        followAdapter = new FollowPageAdapter();
        followAdapter.setItems(pageData.follow);

        mFollowPager.addOnPageChangedListener(this::onFollowPageChanged);
        mFollowPager.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
        mFollowPager.setAdapter(followAdapter);
        mFollowPager.scrollToPosition(0);

        final int tc = pageData.follow == null ? 0 : pageData.follow.size();
        final String followTitle = getString(R.string.relation_gallery_follow, pageData.title, tc);

        mFollowTitle.setText(followTitle);
        mFollowEmpty.setVisibility(tc == 0 ? View.VISIBLE : View.GONE);
        mFollowControls.setVisibility(tc == 0 ? View.GONE : View.VISIBLE);


    }

    /**
     * Once the activity is finishing, no dialog is opened.
     */
    private void showError(Throwable e) {
        if (isFinishing()) {
            return;
        }

        // The dialog resolves to a boolean. True (retry) runs loadData again from the start, false
        // closes the screen, and an error from the dialog itself also closes it.
        ConfirmDialogBuilder.with(this).customize(dialog -> dialog.setMessage(e.getMessage()))
                .positive(R.string.retry)
                .negative(R.string.close)
                .show()
                .subscribe(retry -> {
                    if (retry) {
                        loadData();
                    } else {
                        finish();
                    }
                }, error -> {
                    finish();
                });
    }

    /**
     * The content fades out and the progress fades in over 500 ms before subscribing. defer makes
     * the choice between pageData and a network call at subscribe time, so a retry sees the
     * current pageData.
     */
    private void loadData() {
        // mProgress is null once the binding has been cleared, so the animation is skipped then;
        // mScroll is bound and cleared together with it.
        if (mProgress != null) {
            mScroll.animate().cancel();
            mProgress.animate().cancel();

            mScroll.animate().alpha(0f)
                    .setDuration(500)
                    .start();

            mProgress.animate().alpha(1f)
                    .setDuration(500)
                    .start();
        }

        loadDisposable = Observable.defer((Func0<Observable<GalleryState>>) () -> {
            if (pageData == null) {
                return Apis.getRelation(this.galleryId)
                        .map(data -> {
                            // Only the first gallery group of the response is used. An empty group
                            // list throws here, and RxJava routes that exception to showError.
                            final RelationData.GalleryGroup value = data.getGalleryGroups().get(0);
                            return new GalleryState(this.galleryName, value.getFollowings(), value.getFollows());
                        });
            } else {
                return Observable.just(pageData);
            }
        }).doOnUnsubscribe(() -> {
            if (mProgress != null) {
                mScroll.animate().cancel();
                mProgress.animate().cancel();

                mScroll.animate().alpha(1f)
                        .setDuration(500)
                        .start();

                mProgress.animate().alpha(0f)
                        .setDuration(500)
                        .start();
            }
        }).subscribe(this::showPages, this::showError);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_gallery);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);

        // Starting values of the cross-fade match loadData's first targets, so the first load
        // starts with no visible jump.
        mScroll.setAlpha(0f);
        mProgress.setAlpha(1f);

        final Intent intent = getIntent();

        galleryId = intent.getStringExtra(EXTRA_GALLERY_ID);
        galleryName = intent.getStringExtra(EXTRA_GALLERY_NAME);
        List<RelationData.Follow> following = intent.getParcelableArrayListExtra(EXTRA_FOLLOWING);
        List<RelationData.Follow> follow = intent.getParcelableArrayListExtra(EXTRA_FOLLOW);

        // A single missing list is enough to discard both and fetch them again.
        pageData = following == null || follow == null ? null :
                new GalleryState(galleryName, following, follow);

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here runs the fade hook while the views are still bound, because unbinding
        // comes after.
        DisposableUtils.unsubscribe(loadDisposable);

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The position is a page index, because the adapter's item count is its page count. On index 2
     * of 3 pages, the maximum index is 2, so the target stays 2.
     */
    @OnClick(R.id.relation_gallery_follow_next)
    protected void onFollowNextClicked() {
        int currentPage = mFollowPager.getCurrentPosition();
        int maxIndex = followAdapter.getItemCount() - 1;

        currentPage = Math.min(currentPage + 1, maxIndex);
        mFollowPager.smoothScrollToPosition(currentPage);
    }

    /**
     * Clamped at the first page, so index 0 stays 0.
     */
    @OnClick(R.id.relation_gallery_follow_prev)
    protected void onFollowPrevClicked() {
        int currentPage = mFollowPager.getCurrentPosition();

        currentPage = Math.max(currentPage - 1, 0);
        mFollowPager.smoothScrollToPosition(currentPage);
    }

    @OnClick(R.id.relation_gallery_following_next)
    protected void onFollowingNextClicked() {
        int currentPage = mFollowingPager.getCurrentPosition();
        int maxIndex = followingAdapter.getItemCount() - 1;

        currentPage = Math.min(currentPage + 1, maxIndex);
        mFollowingPager.smoothScrollToPosition(currentPage);
    }

    @OnClick(R.id.relation_gallery_following_prev)
    protected void onFollowingPrevClicked() {
        int currentPage = mFollowingPager.getCurrentPosition();

        currentPage = Math.max(currentPage - 1, 0);
        mFollowingPager.smoothScrollToPosition(currentPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pager positions start at 0, so position 1 of a 3-page adapter shows "2 / 3".
     */
    protected void onFollowingPageChanged(int oldPosition, int newPosition) {
        int total = followingAdapter.getItemCount();
        mFollowingPage.setText((newPosition + 1) + " / " + total);
    }

    protected void onFollowPageChanged(int oldPosition, int newPosition) {
        int total = followAdapter.getItemCount();
        mFollowPage.setText((newPosition + 1) + " / " + total);
    }

    /**
     * One page view holding ten frames and ten text views, looked up by fixed ids.
     * onBindViewHolder treats frames[i] and texts[i] as one entry, and the array length is its
     * page size.
     */
    private static final class PageViewHolder extends RecyclerView.ViewHolder {

        private TextView[] texts;
        private View[] frames;

        private PageViewHolder(View view) {
            super(view);
            final int[] frameResIds = {
                    R.id.relation_gallery_page_frame0,
                    R.id.relation_gallery_page_frame1,
                    R.id.relation_gallery_page_frame2,
                    R.id.relation_gallery_page_frame3,
                    R.id.relation_gallery_page_frame4,
                    R.id.relation_gallery_page_frame5,
                    R.id.relation_gallery_page_frame6,
                    R.id.relation_gallery_page_frame7,
                    R.id.relation_gallery_page_frame8,
                    R.id.relation_gallery_page_frame9
            };

            frames = new View[frameResIds.length];
            for (int i = 0, length = frameResIds.length; i < length; i++) {
                frames[i] = view.findViewById(frameResIds[i]);
            }

            final int[] textResIds = {
                    R.id.relation_gallery_page_txt0,
                    R.id.relation_gallery_page_txt1,
                    R.id.relation_gallery_page_txt2,
                    R.id.relation_gallery_page_txt3,
                    R.id.relation_gallery_page_txt4,
                    R.id.relation_gallery_page_txt5,
                    R.id.relation_gallery_page_txt6,
                    R.id.relation_gallery_page_txt7,
                    R.id.relation_gallery_page_txt8,
                    R.id.relation_gallery_page_txt9
            };

            texts = new TextView[textResIds.length];
            for (int i = 0, length = textResIds.length; i < length; i++) {
                final TextView text = view.findViewById(textResIds[i]);
                // Each text view gets its listener once; the entry it acts on is whatever id
                // onBindViewHolder last stored in the tag, so a recycled holder needs no new
                // listener.
                text.setOnClickListener(this::onItemClicked);
                texts[i] = text;
            }
        }

        /**
         * A null tag does nothing. Any exception, including a failed cast of the resolved
         * activity, is printed and swallowed.
         */
        private void onItemClicked(View v) {
            try {
                String tag = (String) v.getTag();

                if (tag != null) {
                    PostNavigator.openPostList((AppCompatActivity) ToastUtils.getActivity(v), tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a flat list of entries to pages: each adapter item is one page of up to ten entries.
     */
    private static final class FollowPageAdapter extends RecyclerView.Adapter<PageViewHolder> {

        /**
         * The adapter keeps its own list, so adding to or removing from the caller's list has no
         * effect until setItems runs again.
         */
        private final List<RelationData.Follow> items = new ArrayList<>();
        private int pageCount;

        /**
         * A null list is treated as empty. 23 entries give ceil(2.3) = 3 pages, and 0 entries give
         * 0 pages and an empty pager. The 10 must match the holder's ten text views, which
         * onBindViewHolder uses as the page size.
         */
        private void setItems(List<RelationData.Follow> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            // ten entries per page
            pageCount = (int) Math.ceil(this.items.size() / 10f);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }

        /**
         * Page p covers entries p*10 to p*10+9. For 23 entries, page 2 starts at 20, fills slots 0
         * to 2 with entries 20 to 22 and hides the frames of slots 3 to 9. Every visible slot sets
         * or clears its drawable, so a recycled holder shows no stale icon.
         */
        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            final int length = holder.texts.length;
            final int start = position * length;
            final int total = items.size();

            for (int i = 0; i < length; i++) {
                final int index = start + i;
                if (total > index) {
                    final RelationData.Follow item = items.get(index);
                    final TextView textView = holder.texts[i];
                    final View frame = holder.frames[i];

                    frame.setVisibility(View.VISIBLE);

                    textView.setText(item.getName());
                    textView.setTag(item.getId());

                    // Minor entries get the minor_gall_ic drawable after the text, tinted to the
                    // theme's primary text color.
                    if (item.isMinor()) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minor_gall_ic, 0);
                        ThemeTintUtils.tintViewsFromAttr(android.R.attr.textColorPrimary, textView);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else {
                    holder.frames[i].setVisibility(View.GONE);
                }
            }
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(R.layout.view_relation_gall_page_item, parent, false);

            return new PageViewHolder(view);
        }
    }

    /**
     * Unchanging bundle of the title and both lists, passed to showPages; a null list there is
     * shown as empty.
     */
    private static final class GalleryState {

        private final String title;
        private final List<RelationData.Follow> following;
        private final List<RelationData.Follow> follow;

        private GalleryState(String title,
                             List<RelationData.Follow> following,
                             List<RelationData.Follow> follow) {
            this.title = title;
            this.following = following;
            this.follow = follow;
        }
    }
}
