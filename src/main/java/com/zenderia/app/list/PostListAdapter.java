/*
 * Builds the rows of one gallery's post list from the PostListItems it owns: post rows, page
 * headers, and the More footer whose state ErrorViewPresenter keeps. The view type each item
 * reports chooses the holder. Every odd page header gets its own ad chain when the header is
 * created, and the screen's pause, resume and destroy calls are passed on to all of them. A post
 * row's subject colour depends on the settings and on two Realm lookups in the activity's realm:
 * the read log and the like records.
 */
package com.zenderia.app.list;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.ad.AdChain;
import com.zenderia.app.ad.AdSequentials;
import com.zenderia.app.realm.LikeChecker;
import com.zenderia.app.realm.ReadLog;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.wv.AdHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of a gallery's post list (PostListItems): page headers (an odd page's with the list's ad),
 * posts, and the More footer that shows the load's progress or error and loads on a tap.
 */
final class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdHost {
    /**
     * These values must match what PostItem.getViewType returns. Any type without a case below, 2
     * for example, gets the plain page header with no ad.
     */
    static final int TYPE_POST = 0;
    static final int TYPE_SECTION_ODD = 1;
    static final int TYPE_MORE = 3;

    /**
     * Item count and view types are read from here on every query, so a change to it only shows
     * after the matching RecyclerView notify call.
     */
    final PostListItems items = new PostListItems();
    /**
     * The More row is bound to this on every bind, so its progress or error state comes from here
     * and not from the item at that position.
     */
    final ErrorViewPresenter footer = new ErrorViewPresenter();
    private final PostListActivity activity;
    private final ListFilterConfig config;
    /**
     * Holds one chain for each odd header holder created, not one for each row shown. The
     * lifecycle methods below walk this list.
     */
    private final List<AdChain> ads = new ArrayList<>();
    /**
     * Restored on every post row that is not coloured as read. Holders are recycled, so a read
     * colour left by an earlier post would otherwise stay.
     */
    private final ColorStateList subjectColors;
    /** The read subject's colour by the read-log option; the last keeps the subject's own colour. */
    private final Integer[] readSubjectColors;

    PostListAdapter(PostListActivity activity, ListFilterConfig config) {
        this.activity = activity;
        this.config = config;
        this.subjectColors = ThemeTintUtils.resolveColorStateList(activity, android.R.attr.textColorPrimary);
        // Indexed by the read-log option. Options 0 and 1 pick a theme colour, and option 2 gives
        // null, so the subject keeps subjectColors.
        this.readSubjectColors = new Integer[]{ThemeTintUtils.resolveData(activity, R.attr.readSubjectColor0),
                ThemeTintUtils.resolveData(activity, R.attr.readSubjectColor1), null};
    }

    @Override
    public int getItemCount() {
        return this.items.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.getItem(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_POST:
                return new PostItemHolder2(inflater.inflate(R.layout.view_post_list_item, parent, false));
            case TYPE_MORE:
                View view = inflater.inflate(R.layout.view_search_more, parent, false);
                // A tap anywhere on the footer asks the activity for the next page.
                view.setOnClickListener(v -> this.activity.loadMore());
                return new MoreViewHolder(view);
            case TYPE_SECTION_ODD:
                // The list's ad, loaded once with its row: AdFit or TNK as the list port's setting chooses.
                View header = inflater.inflate(R.layout.view_post_list_item_page_ad, parent, false);
                // The chain is made and loaded in onCreateViewHolder, not on bind. A recycled odd
                // header therefore keeps the ad it already loaded instead of loading a new one for
                // each page.
                AdChain ad = new AdChain(Collections.singletonList(new AdSequentials.AdfitOrTnk(header.findViewById(R.id.post_list_item_ad), AdSequentials.AdPort.LIST)));
                ad.loadNext();
                this.ads.add(ad);
                return new SectionHolder(header, false);
            default:
                return new SectionHolder(inflater.inflate(R.layout.view_post_list_item_page, parent, false), false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched for every row type, although the More row does not use it.
        PostItem item = this.items.getItem(position);
        if (holder instanceof MoreViewHolder) {
            this.footer.bindView((MoreViewHolder) holder);
        } else if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).getPageView().setText(holder.itemView.getContext().getString(R.string.post_section_text, item.getPage()));
        } else {
            bindPost((PostItemHolder2) holder, item);
        }
    }

    private void bindPost(PostItemHolder2 holder, PostItem item) {
        // Every field below is set on every bind, including the empty and zero cases, because the
        // holder may still show another post.
        holder.setNotice(item.isNotice());
        holder.clear();
        holder.reset();
        String head = item.getSubjectPrefix();
        // A prefix is shown in brackets before the subject. Prefix "Q" with subject "Hi" gives
        // "[Q] Hi", and a null or empty prefix shows the subject alone.
        holder.getSubjectView().setText(head == null || head.isEmpty() ? item.getSubject() : "[" + head + "] " + item.getSubject());
        // Resource 0 clears the left drawable, so a recycled row never keeps an icon from a
        // recommended post.
        int icon = this.config.showRecommended && PostItem.isRecommended(item) ? R.drawable.ico_pic3 : 0;
        holder.getSubjectView().setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        holder.getSubjectView().setTextSize(TypedValue.COMPLEX_UNIT_SP, SettingsStore.getListTextSize().getTextSize());
        // Notices are never recoloured. For example, a liked post with option 1 gets
        // readSubjectColor1, and the same post with option 2 gets null and so the normal colours.
        Integer read = !item.isNotice() && SettingsStore.isShowReadLikePosts() && isReadOrLiked(item)
                ? this.readSubjectColors[AppPreferences.INSTANCE.getReadLogOption()] : null;
        if (read != null) {
            holder.getSubjectView().setTextColor(read);
        } else {
            holder.getSubjectView().setTextColor(this.subjectColors);
        }
        String ip = item.getIp();
        // The IP, when there is one, follows the name in parentheses.
        holder.getCaptionView().setText(ip == null || ip.isEmpty() ? item.getName() : item.getName() + " (" + ip + ")");
        holder.getHitView().setText(holder.itemView.getContext().getString(R.string.post_list_item_hit, item.getDate(), item.getHitCount(), item.getRecommendCount()));
        // With no comments the count is set to null, which clears any number left from a recycled
        // row.
        holder.getReplyView().setText(item.getCommentCount() > 0 ? String.valueOf(item.getCommentCount()) : null);
    }

    @Override
    public void onPause() {
        for (AdChain ad : this.ads) {
            ad.onPause();
        }
    }

    @Override
    public void onResume() {
        for (AdChain ad : this.ads) {
            ad.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Every chain is destroyed and the list emptied, so a later pause or resume reaches no ad.
        for (AdChain ad : this.ads) {
            ad.onDestroy();
        }
        this.ads.clear();
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    /** Whether the reader has read the post (its read log) or liked it from this app. */
    private boolean isReadOrLiked(PostItem item) {
        String galleryId = this.config.galleryId;
        // Two queries in the activity's realm on every bind of a non-notice post while the setting
        // is on. The read log is looked up by the key ReadLog.createKey builds from the gallery
        // and post number. The like record must match the gallery, the post number and kind LIKE.
        return this.activity.getRealm().where(ReadLog.class).equalTo("key", ReadLog.createKey(galleryId, item.getPostNo())).findFirst() != null
                || this.activity.getRealm().where(LikeChecker.class).equalTo("galleryId", galleryId)
                .equalTo("postNumber", item.getPostNo()).equalTo("kind", LikeChecker.LIKE).findFirst() != null;
    }
}
