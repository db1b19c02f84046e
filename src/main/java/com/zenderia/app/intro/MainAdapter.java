/*
 * Drives the home screen RecyclerView from a flat list of typed rows. buildItems turns a
 * GalleryRanking into that list, and setItems stores it and recomputes the hit strip height.
 * getItemViewType reports each row's type, so onCreateViewHolder can build a matching view and
 * onBindViewHolder can fill the rows that carry posts. Ad holders are registered with an
 * AdHostGroup, and the adapter's own pause, resume, destroy and back calls are passed to that
 * group.
 */
package com.zenderia.app.intro;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.main.view.CrowdView;
import com.zenderia.app.model.GalleryRanking;
import com.zenderia.app.model.PostSummary;
import com.zenderia.app.recent.RecentView;
import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.view.NewGalleriesView;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;
import com.zenderia.app.wv.AdHost;
import com.zenderia.app.wv.AdHostGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class MainAdapter extends RecyclerView.Adapter<BaseViewHolder> implements AdHost {
    /**
     * View type codes shared by MainItem.getType, getItemViewType and onCreateViewHolder;
     * buildItems also reuses CROWD and SEARCH as codes in its best-post layout pattern.
     */
    private static final int SEARCH = 1;
    private static final int RECENT = 2;
    private static final int CROWD = 3;
    private static final int HIT_TITLE = 4;
    private static final int HIT_LIST = 5;
    private static final int AD = 6;
    private static final int NEW_GALLERIES = 7;
    private static final int BEST_TITLE = 8;
    private static final int BEST_IMAGE = 9;
    private static final int BEST_TEXT = 10;
    private static final int END = 11;
    private static final int RECENT_BOTTOM = 12;
    private static final int DIVIDER = 13;
    private static final int DIVIDER_BOTTOM = 14;

    /**
     * Pixel height given to a hit strip when its holder is created. It stays 0 until setItems
     * runs, and holders created earlier keep the height they were given.
     */
    private int hitHeight;
    /**
     * Collects every AdViewHolder created here so lifecycle calls reach each ad chain.
     */
    private final AdHostGroup delegate = new AdHostGroup();
    /**
     * Rows in display order; adapter position i is items.get(i).
     */
    private final List<MainItem> items = new ArrayList<>();

    @Override
    @androidx.annotation.NonNull
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        BaseViewHolder holder;
        // Each case builds the view once per holder; rows that carry posts receive their data
        // later in onBindViewHolder.
        switch (viewType) {
            case SEARCH: {
                final Context context = parent.getContext();
                final View view = LayoutInflater.from(context).inflate(R.layout.view_main_search_gallery,
                        parent, false);

                ThemeTintUtils.tintViewsFromAttr(R.attr.colorPrimary, new View[]{(ImageView) view.findViewById(R.id
                        .main_search_confirm)});

                // Tapping the search text starts TotalSearchActivity, passing null as its second
                // argument.
                view.findViewById(R.id.main_search_text).setOnClickListener(v -> TotalSearchActivity.start(context,
                        null));

                holder = new BaseViewHolder(view);
                break;
            }
            case RECENT: {
                final Context context = parent.getContext();
                // onBindViewHolder never touches RecentView and CrowdView rows, so they get no
                // data from this adapter.
                final RecentView view = new RecentView(context);
                holder = new BaseViewHolder(view);
                break;
            }
            case CROWD: {
                final Context context = parent.getContext();
                final CrowdView view = new CrowdView(context);
                holder = new BaseViewHolder(view);
                break;
            }
            case HIT_TITLE: {
                final Context context = parent.getContext();
                final View view = LayoutInflater.from(context).inflate(R.layout.view_hit_title, parent, false);
                // The title opens the hit board with 0, while list items pass the number of the
                // post that was tapped.
                view.setOnClickListener(v -> PostNavigator.openPostReadAt(
                        (androidx.appcompat.app.AppCompatActivity) ToastUtils.getActivity(v), "hit", 0));

                holder = new BaseViewHolder(view);
                break;
            }
            case HIT_LIST: {
                final Context context = parent.getContext();
                // Builds a horizontal nested list that spans the full width, uses hitHeight as its
                // height and has a bottom margin.
                final int bottomMargin = DisplayUtil.getDimensionPixelSize2(R.dimen.main_space_hit_margin);

                // One HitListAdapter per holder; onBindViewHolder gets it back through getAdapter
                // and swaps in the row's posts.
                final HitListAdapter adapter = new HitListAdapter();
                RecyclerView recyclerView = new RecyclerView(context);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, hitHeight);
                params.setMargins(0, 0, 0, bottomMargin);
                recyclerView.setLayoutParams(params);
                recyclerView.setLayoutManager(new NonPredictiveLayoutManager(RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);

                final int padding = DisplayUtil.getDimensionPixelSize2(R.dimen.main_space_item_padding);
                // Uses the same item padding between items and at both ends of the strip.
                ViewHelpers.RecyclerViewHelpers.addItemSpacingWithEdges(recyclerView, padding, padding);
                ViewHelpers.RecyclerViewHelpers.addOnItemClickListener(recyclerView, (v, position) -> {
                    final PostSummary postSummary = adapter.getItem(position);
                    PostNavigator.openPostReadAt((androidx.appcompat.app.AppCompatActivity) ToastUtils.getActivity(v), "hit",
                            postSummary.getNo());

                    return true;
                });

                holder = new BaseViewHolder(recyclerView);
                break;
            }
            case AD: {
                final Context context = parent.getContext();
                final FrameLayout adContainer = new FrameLayout(context);
                adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                // Creating the holder starts ad loading right away, and adding it to delegate lets
                // later pause, resume, destroy and back calls reach it.
                final AdViewHolder adViewHolder = new AdViewHolder(adContainer);
                delegate.add(adViewHolder);
                holder = adViewHolder;
                break;
            }
            case NEW_GALLERIES: {

                final NewGalleriesView view = new NewGalleriesView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new BaseViewHolder(view);
                break;
            }
            case BEST_TITLE: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_best_title, parent
                        , false);
                view.setOnClickListener(v -> PostNavigator.openPostReadAt(
                        (androidx.appcompat.app.AppCompatActivity) ToastUtils.getActivity(v), "superidea", 0));

                holder = new BaseViewHolder(view);
                break;
            }
            case BEST_IMAGE: {
                final Context context = parent.getContext();
                final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.view_best_image, parent, false);

                holder = new IntroViewHolder(viewGroup);
                break;
            }
            case BEST_TEXT: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_best_text, parent
                        , false);

                holder = new TextItemViewHolder(view);
                break;
            }
            case RECENT_BOTTOM: {
                final int paddingBottom = DisplayUtil.getDimensionPixelSize2(R.dimen.main_space_recent_bottom);
                final Context context = parent.getContext();
                final View view = LayoutInflater.from(context).inflate(R.layout.view_main_bottom, parent, false);
                // Spacer below the recent row; its height comes from main_space_recent_bottom and
                // overrides the inflated layout's height.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingBottom));

                holder = new BaseViewHolder(view);
                break;
            }
            case DIVIDER: {
                final int height = DisplayUtil.getDimensionPixelSize2(R.dimen.divider);
                final int padding = DisplayUtil.getDimensionPixelSize2(R.dimen.main_space_item_padding);

                // Thin themed line inset by the item padding on both sides; DIVIDER_BOTTOM below
                // is the same but also uses that padding as a bottom margin.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.setMargins(padding, 0, padding, 0);

                final View view = new View(parent.getContext());
                view.setLayoutParams(params);
                view.setBackground(ThemeTintUtils.resolveDrawable(parent.getContext(), R.attr.divide_n));
                holder = new BaseViewHolder(view);
                break;
            }
            case DIVIDER_BOTTOM: {
                final int height = DisplayUtil.getDimensionPixelSize2(R.dimen.divider);
                final int padding = DisplayUtil.getDimensionPixelSize2(R.dimen.main_space_item_padding);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.setMargins(padding, 0, padding, padding);

                final View view = new View(parent.getContext());
                view.setLayoutParams(params);
                view.setBackground(ThemeTintUtils.resolveDrawable(parent.getContext(), R.attr.divide_n));
                holder = new BaseViewHolder(view);
                break;
            }
            // END and any unknown type get a spacer of main_space_end height, built from the same
            // bottom layout.
            default: {
                final int endPadding = DisplayUtil.getDimensionPixelSize2(R.dimen.main_space_end);
                final Context context = parent.getContext();
                final View view = LayoutInflater.from(context).inflate(R.layout.view_main_bottom, parent, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, endPadding));

                holder = new BaseViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseViewHolder holder, int
            position) {

        // Only NEW_GALLERIES, HIT_LIST, BEST_TEXT and BEST_IMAGE rows are bound here; the other
        // types keep what onCreateViewHolder built.
        final MainItem item = items.get(position);

        switch (item.getType()) {
            case NEW_GALLERIES: {
                final NewGalleriesView view = (NewGalleriesView) holder.itemView;
                view.setNewGalleries(item.getPosts());
                break;
            }
            case HIT_LIST: {
                final RecyclerView view = (RecyclerView) holder.itemView;
                final HitListAdapter adapter = (HitListAdapter) view.getAdapter();
                // Gets back the adapter set in onCreateViewHolder for HIT_LIST and gives it this
                // row's posts.
                if (null != adapter) {
                    adapter.setItems(item.getPosts());
                }
                break;
            }
            case BEST_TEXT: {
                final TextItemViewHolder textHolder = (TextItemViewHolder) holder;
                final PostSummary data = item.getPost();

                // A BEST_TEXT row with no post keeps whatever text and tag the recycled view last
                // had.
                if (null != data) {
                    // Formats the text as "[gallery] title"; for example, gallery Art and title
                    // Hello give "[Art] Hello".
                    String text = String.format(Locale.getDefault(), "[%s] %s", data.getGalleryName(),
                            data.getTitle());

                    textHolder.getTextView().setText(ToastUtils.toDisplayText(text));
                    // Stores the post on the text view under main_value.
                    textHolder.getTextView().setTag(R.id.main_value, data);
                }
                break;
            }
            case BEST_IMAGE: {
                final IntroViewHolder introViewHolder = (IntroViewHolder) holder;
                final List<PostSummary> data = item.getPosts();
                if (null == data) {
                    break;
                }

                String text;

                // i indexes the holder's matching text, item and image view lists. buildItems
                // gives each image row exactly three posts, so the holder needs at least three of
                // each.
                int i = 0;
                Locale locale = Locale.getDefault();
                for (PostSummary clipboardData : data) {
                    text = String.format(locale, "[%s] %s", clipboardData.getGalleryName(),
                            clipboardData.getTitle());

                    ((TextView) introViewHolder.getTextViews().get(i))
                            .setText(ToastUtils.toDisplayText(ToastUtils.normalizeText(text)));
                    ((View) introViewHolder.getItemViews().get(i)).setTag(R.id.main_value, clipboardData);

                    String imageUrl = clipboardData.getThumbnail();

                    // A null or empty thumbnail loads the bundled fly640 drawable; only URL loads
                    // turn off animation.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.load((ImageView) introViewHolder.getImageViews().get(i), R.drawable.fly640)
                                .apply();
                    } else {
                        ImageLoader.load((ImageView) introViewHolder.getImageViews().get(i), imageUrl)
                                .dontAnimate()
                                .apply();
                    }

                    i++;
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the MainItem type, so the view types are exactly the constants above.
        return items.get(position).getType();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return delegate.onBackPressed();
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    public void setItems(final List<MainItem> items) {

        // The hit strip height is the shorter screen side divided by 2.4; for example, 1080 px
        // gives 450. It is set before notifyDataSetChanged, so holders created afterwards use it.
        final int minSize = Math.min(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
        this.hitHeight = (int) (minSize / 2.4f);
        // The rows are copied into this adapter's own list, so later changes to the caller's list
        // have no effect until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static List<MainItem> buildItems(final GalleryRanking model) {
        List<MainItem> clipboardDataList = new ArrayList<>();
        clipboardDataList.clear();

        // Every list starts with the same header rows: search, recent, its spacer and crowd.
        clipboardDataList.add(new MainItem(SEARCH));
        clipboardDataList.add(new MainItem(RECENT));
        clipboardDataList.add(new MainItem(RECENT_BOTTOM));
        clipboardDataList.add(new MainItem(CROWD));

        List<PostSummary> hitData = model.getHit();

        // The hit block of divider, title and strip appears only when there is at least one hit
        // post.
        if (null != hitData && hitData.size() > 0) {
            clipboardDataList.add(new MainItem(DIVIDER));
            clipboardDataList.add(new MainItem(HIT_TITLE));
            clipboardDataList.add(new MainItem(HIT_LIST, hitData));
        }

        clipboardDataList.add(new MainItem(AD));
        clipboardDataList.add(new MainItem(DIVIDER));

        List<PostSummary> newData = model.getNewGallery();
        // The new galleries row is added even when getNewGallery returns null; NewGalleriesView
        // then receives null when the row is bound.
        clipboardDataList.add(new MainItem(NEW_GALLERIES, newData));

        clipboardDataList.add(new MainItem(DIVIDER));

        List<PostSummary> bestData = model.getBest();

        // A null best list counts as empty, so no best title or best rows are added.
        int bestSize = 0;
        if (null != bestData) {
            bestSize = bestData.size();
        }

        // Next unused position in bestData.
        int readIndex = 0;

        // Row layout pattern: 3 = image row of three posts, 1 = single text row
        LinkedList<Integer> linkedList = new LinkedList<>();
        // Three repeats of image, image, text, text, text, text, so at most 30 best posts are laid
        // out; any beyond that are left out.
        Collections.addAll(linkedList, CROWD, CROWD, SEARCH, SEARCH, SEARCH, SEARCH, CROWD,
                CROWD, SEARCH, SEARCH, SEARCH, SEARCH, CROWD, CROWD, SEARCH, SEARCH, SEARCH, SEARCH);

        if (bestSize > 0) {
            Integer currentValue;
            // Kind of the previous best row: null before the first one, CROWD after an image row
            // and SEARCH after a text row. It decides which separator goes before the next row.
            Integer preValue = null;
            clipboardDataList.add(new MainItem(BEST_TITLE));

            // Trace with 8 posts: image row 0 to 2, then image row 3 to 5 with no separator
            // between them, then DIVIDER and text 6, DIVIDER and text 7; the next text slot finds
            // no post and the loop ends.
            while (null != (currentValue = linkedList.pollFirst())) {
                if (currentValue == CROWD) {
                    if (bestSize >= readIndex + 3) {
                        // An image row that follows a text row gets DIVIDER_BOTTOM in front of it;
                        // at the start or after another image row, no separator is added.
                        if (null != preValue && preValue == SEARCH) {
                            clipboardDataList.add(new MainItem(DIVIDER_BOTTOM));
                        }

                        List<PostSummary> sourceList = bestData.subList(readIndex, readIndex + 3);
                        clipboardDataList.add(new MainItem(BEST_IMAGE, sourceList));
                        preValue = CROWD;
                        readIndex += 3;
                    } else {
                        // Not enough posts for an image row: show up to two remaining as text rows
                        for (int count = 0; count < 2; count++) {
                            // Fewer than three posts remain here, so the two passes cover every
                            // leftover post. For example, 4 posts give one image row, then DIVIDER
                            // and text 3. With 2 posts and nothing before them, texts 0 and 1
                            // appear with a DIVIDER only between them.
                            if (bestSize >= readIndex + 1) {
                                if (null != preValue) {
                                    clipboardDataList.add(new MainItem(DIVIDER));
                                }

                                PostSummary rowData = bestData.get(readIndex);
                                clipboardDataList.add(new MainItem(BEST_TEXT, rowData));
                                preValue = SEARCH;
                                readIndex += 1;
                            }
                        }
                        // No posts are left after the fallback, so the rest of the pattern is
                        // skipped.
                        break;
                    }
                } else if (currentValue == SEARCH) {
                    // A text slot with no post left ends the whole best section.
                    if (bestSize >= readIndex + 1) {
                        if (null != preValue) {
                            clipboardDataList.add(new MainItem(DIVIDER));
                        }

                        PostSummary rowData = bestData.get(readIndex);
                        clipboardDataList.add(new MainItem(BEST_TEXT, rowData));
                        preValue = SEARCH;
                        readIndex += 1;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        // END is appended whether or not any best rows were added, giving every list its trailing
        // spacer.
        clipboardDataList.add(new MainItem(END));

        return clipboardDataList;
    }
}
