/*
 * Feeds search posts into a sticky-header grid as one or two sections. When ads exist, section 0
 * is an ad header with no rows, and the last section has a filter header followed by post rows,
 * then either a load-more row or a single empty row. The fragment drives it through setResults,
 * appendResults, removeMoreItem and clearItems, and each of these changes the items list and then
 * refreshes every section. setLoading pushes a flag into a BehaviorSubject, and the attached
 * load-more row subscribes to it so its spinner and icon follow the loading state.
 */
package com.zenderia.app.totalsearch.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.SearchAdBinder;
import com.zenderia.app.model.SearchAdLine;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;

import rx.Subscription;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class TotalPostAdapter extends StickyHeaderGridAdapter {
    /**
     * Row type codes: header types are chosen in getSectionHeaderViewType, and item types come
     * from each AdapterItem.
     */
    private static final int TYPE_SECTION_HEADER = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_POST = 3;
    private static final int TYPE_MORE = 4;
    private static final int TYPE_EMPTY = 5;
    /**
     * A page with exactly this many posts is taken to have more after it, so a load-more row is
     * added; 25 posts add the row, 24 do not.
     */
    private static final int PAGE_SIZE = 25;

    /**
     * Last loading flag; as a BehaviorSubject it replays the current value to a row that
     * subscribes later.
     */
    private final rx.subjects.BehaviorSubject<Boolean> visibilitySubject = rx.subjects.BehaviorSubject.create();
    private TotalPostFragment fragment;
    private List<AdapterItem> items = new ArrayList<>();
    private List<SearchAdLine> ads;
    private String keyword;

    // Section count: 2 when an ad section precedes the results, 1 without ads, 0 when cleared
    private int adMode;

    /**
     * Subscription of the load-more row that attached most recently; each attach or detach
     * releases it.
     */
    @Nullable
    private Subscription loadingSubscription;

    TotalPostAdapter(TotalPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int getSectionCount() {
        return adMode;
    }

    @Override public int getSectionHeaderViewType(int section) {
        // With ads, section 0 gets the ad header type; every other section gets the filter header.
        return adMode == 2 && section == 0 ? TYPE_SECTION_HEADER : TYPE_HEADER;
    }

    @Override public int getSectionItemCount(int section) {
        // The ad section shows only its header, so it reports zero rows; the results section
        // reports the whole list.
        return adMode == 2 && section == 0 ? 0 : items.size();
    }

    @Override public int getSectionItemViewType(int section, int position) {
        if (adMode == 2 && section == 0) {
            return TYPE_SECTION_HEADER;
        }
        return items.get(position).getType();
    }

    @Override public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the filter header gets a vertical LinearLayout that matches the
        // parent's width and wraps its height, passed as both arguments to the ad holder.
        if (viewType != TYPE_HEADER) {
            LinearLayout linearLayout = new LinearLayout(parent.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            return new SearchAdBinder.StickyAdHolder(linearLayout, linearLayout);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_total_post_item_header, parent, false);
        return new TotalPostHeaderHolder(view);
    }

    @Override public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_MORE: {
                View view = inflater.inflate(R.layout.view_search_more, parent, false);
                // A click on the row asks the fragment for the next page.
                view.setOnClickListener(this::onMoreClicked);

                final MoreButtonHolder holder = new MoreButtonHolder(view);
                // The holder subscribes to the loading state when attached and unsubscribes when
                // detached, so only a row on screen is updated.
                ViewHelpers.AttachStateListener.addAttachDetachListener(view, (v, attached) -> updateMoreState(holder, attached));

                return holder;
            }

            case TYPE_EMPTY: {
                View view = inflater.inflate(R.layout.view_total_search_empty, parent, false);
                return new EmptyStateHolder(view);
            }

            case TYPE_POST: {
                View view = inflater.inflate(R.layout.view_total_search_post_item, parent, false);
                return new TotalPostContentHolder(view);
            }

            // Other codes, including the header types, get no item holder.
            default: {
                return null;
            }
        }
    }

    /**
     * Returns null for the ad section, which has no rows; otherwise the position indexes items
     * directly.
     */
    @Nullable
    public AdapterItem getItem(int section, int position) {
        if (adMode == 2 && section == 0) {
            return null;
        }

        return items.get(position);
    }

    @Override public void onBindHeaderViewHolder(HeaderViewHolder holder, int section) {
        // The filter header refreshes its selected filter, and the ad header is bound to the
        // current ad list.
        if (holder instanceof TotalPostHeaderHolder) {
            TotalPostHeaderHolder headerHolder = (TotalPostHeaderHolder) holder;
            headerHolder.updateFilterSelection();
        } else if (holder instanceof SearchAdBinder.StickyAdHolder) {
            ((SearchAdBinder.StickyAdHolder) holder).bind(ads);
        }
    }

    @Override public void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        // Only post rows need data; the empty row is a static layout, and the more row is driven
        // by its subscription.
        if (holder instanceof TotalPostContentHolder) {
            TotalPostContentHolder viewHolder = (TotalPostContentHolder) holder;
            SearchResult.SearchItem item = items.get(position).getPost();

            // Subject and content are highlighted against the current keyword.
            ToastUtils.setHighlightedText(viewHolder.mSubject, item.getSubject(), keyword);
            ToastUtils.setHighlightedText(viewHolder.mContent, item.getContent(), keyword);
            viewHolder.mDate.setText(item.getDate());
            viewHolder.mGallery.setText(item.getGalleryName());
        }
    }

    /**
     * Replaces everything with a first page: adMode becomes 2 for a non-empty ad list and 1
     * otherwise. For example, 25 posts give 25 post rows and a more row, and null or zero posts
     * give one empty row.
     */
    void setResults(SearchResult result, String keyword, List<SearchAdLine> ad) {
        this.ads = ad;
        this.keyword = keyword;
        items.clear();
        adMode = ads != null && ads.size() > 0 ? 2 : 1;

        List<SearchResult.SearchItem> posts = result.getPosts();
        int count = posts == null ? 0 : posts.size();
        if (count == 0) {
            items.add(new AdapterItem(TYPE_EMPTY, null));
        } else {
            for (SearchResult.SearchItem item : posts) {
                items.add(new AdapterItem(TYPE_POST, item));
            }

            if (PAGE_SIZE == count) {
                items.add(new AdapterItem(TYPE_MORE, null));
            }
        }
        notifyAllSectionsDataSetChanged();
    }

    void appendResults(SearchResult result) {
        // Drops a trailing more row so the new page is added before it. The list must not be
        // empty, because get(size - 1) on an empty list throws.
        if (TYPE_MORE == items.get(items.size() - 1).getType()) {
            items.remove(items.size() - 1);
        }

        List<SearchResult.SearchItem> posts = result.getPosts();
        // A null page adds nothing, so the more row removed above does not come back.
        if (posts != null) {
            for (SearchResult.SearchItem item : posts) {
                items.add(new AdapterItem(TYPE_POST, item));
            }

            if (PAGE_SIZE == posts.size()) {
                items.add(new AdapterItem(TYPE_MORE, null));
            }
        }
        notifyAllSectionsDataSetChanged();
    }

    void removeMoreItem() {
        // Same non-empty precondition as appendResults; a list without a trailing more row is left
        // unchanged.
        if (TYPE_MORE == items.get(items.size() - 1).getType()) {
            items.remove(items.size() - 1);
        }
        notifyAllSectionsDataSetChanged();
    }

    void clearItems() {
        // adMode 0 reports no sections, so the grid shows nothing until setResults runs again.
        this.items.clear();
        adMode = 0;
        notifyAllSectionsDataSetChanged();
    }

    boolean isPostItem(AdapterItem item) {
        return item != null && TYPE_POST == item.getType();
    }

    /**
     * The value is kept by the subject, so a more row that attaches later starts from it.
     */
    void setLoading(boolean loading) {
        visibilitySubject.onNext(loading);
    }

    // While attached, the progress shows at once on loading and the icon returns after a short delay
    private void updateMoreState(final MoreButtonHolder holder, boolean loading) {
        // The previous subscription is always released first, so only the latest attached row
        // listens.
        DisposableUtils.unsubscribe(loadingSubscription);

        if (loading) {
            // Debounce per value: true waits 0 ms and shows the spinner at once, while false waits
            // 500 ms and is dropped if a newer value comes first. For example, false then true
            // within 200 ms keeps the spinner. Results are moved to the main thread because the
            // timer emits off it.
            loadingSubscription = visibilitySubject
                    .debounce(state -> Observable.timer(state ? 0L : 500L, TimeUnit.MILLISECONDS))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(state -> {
                        if (state) {
                            holder.moreProgress.setVisibility(View.VISIBLE);
                            holder.moreIcon.setVisibility(View.GONE);
                        } else {
                            holder.moreProgress.setVisibility(View.GONE);
                            holder.moreIcon.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    private void onMoreClicked(View view) {
        try {
            // An exception from loadMore is printed and caught here, so it does not leave the
            // click handler.
            fragment.loadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
