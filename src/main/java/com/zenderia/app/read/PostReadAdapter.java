/*
 * Drives a RecyclerView that shows a post body in a WebView, replies of several kinds, reply pager
 * rows, ad rows, related posts and a header, all chosen by the int type each ReadItem reports. The
 * rows themselves come from a ReadItemManager built with this adapter, which loads pages and holds
 * the buy position and the reply range. Every AdHost created in onCreateViewHolder is collected in
 * webCallbacks, and back, pause, resume and destroy events are forwarded to each of them. After
 * onDestroy, webCallbacks and items are null, so the creation paths return blank or already
 * destroyed views. The RecyclerView is held weakly from attach to detach; it is used to find the
 * PostReadActivity, to locate the body holder and to post work onto its queue.
 */
package com.zenderia.app.read;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.ad.banner.AdlibBannerLifecycle;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.perform.SoundManager;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.reply.BaseReplyViewHolder;
import com.zenderia.app.read.reply.ImageReplyHolder;
import com.zenderia.app.read.reply.ReplyAnnounceViewHolder;
import com.zenderia.app.read.reply.ReplyDeletedViewHolder;
import com.zenderia.app.read.reply.ReplyPagerViewHolder;
import com.zenderia.app.read.reply.ReplyViewHolder;
import com.zenderia.app.read.reply.ReplyVoiceViewHolder;
import com.zenderia.app.read.reply.VoiceReplyHolder;
import com.zenderia.app.read.reply2.ContentReplySortUI;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.state.StateMessages;
import com.zenderia.app.type.TextSize;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.AutoLinkMovementMethod;
import com.zenderia.app.util.ContextUtils;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.ViewHelpers;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.ArticleDetailPresenter;
import com.zenderia.app.view.ArticlePresenter;
import com.zenderia.app.view.DcconBuyView;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.PostReadFooterView;
import com.zenderia.app.view.PostReadHeaderView;
import com.zenderia.app.view.PostReadReplyAdView;
import com.zenderia.app.view.ReadOtherPostView;
import com.zenderia.app.view.ReadTopAdView;
import com.zenderia.app.view.RotateLayout;
import com.zenderia.app.view.tool.RecyclerViewUtils;
import com.zenderia.app.wv.AdHost;
import com.zenderia.app.wv.JsCallback;
import com.zenderia.app.wv.VideoEnabledWebView;
import com.zenderia.app.wv.WebViewBinder;
import com.mocoplex.adlib.AdlibAdViewContainer;

import rx.Subscription;

import rx.functions.Action1;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/*
||==================================||
|| 본문, 댓글을 모두 관리하는 어댑터
||==================================||
*/
public final class PostReadAdapter extends RecyclerView.Adapter<BaseReplyViewHolder> implements AdHost {
    /**
     * Marker annotation with no members; here it only labels int parameters such as those of
     * setSelectedPosition, loadPageOf and setPage.
     */
    public @interface ItemType { }

    /** Where the list moves once replies load: 0 nowhere, 1 the first reply, 2 the last. */
    public @interface ReplyMove { }

    /**
     * These values go to setSelectedPosition, which hands them to items.replyMove; the header's
     * count click passes TYPE_FIRST.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_LAST = 2;

    /**
     * Converted from 50dp to pixels once, when the adapter is built; it is the minimum height
     * applied to the post body WebView and, through bodyMinHeight, to WebViews inside web replies.
     */
    private final int bodyHeight = DisplayUtil.dpToPx(50);
    private final int bodyMinHeight = bodyHeight;

    /**
     * Held weakly so that the adapter does not keep the RecyclerView alive; it is null before
     * onAttachedToRecyclerView and after onDetachedFromRecyclerView, and the methods that call
     * get() on it directly do so inside try blocks.
     */
    WeakReference<RecyclerView> recyclerRef;

    // Jobs
    @androidx.annotation.Nullable
    private Subscription dcconDisposable;
    /**
     * Each pager field keeps only the latest subscription made when its row attaches, and
     * dcconDisposable keeps the pending reply-image detail request; onDestroy unsubscribes all
     * three.
     */
    @androidx.annotation.Nullable
    private Subscription topPageDisposable;
    @androidx.annotation.Nullable
    private Subscription bottomPageDisposable;

    // Web Interface
    private Set<AdHost> webCallbacks = new HashSet<>();

    // Ads for Content
    private ReadLoaderNativeAd replyDecorator;
    /**
     * One image ad loader is handed to every ArticlePresenter built for view type 10000013.
     */
    private ReadLoaderImageAd adRequest = new ReadLoaderImageAd();
    /**
     * Loads its ads for the post in setPostData, supplies the list that the footer row shows, and
     * is released and set to null in onDestroy.
     */
    private ReadAdPresenter searchAdProvider = new ReadAdPresenter(this);

    // Post Info
    private PostInfo post;

    // 아이템 관리
    private ReadItemManager items = new ReadItemManager(this);

    // 포스트 로드
    public void setPostData(@androidx.annotation.Nullable ReadItem content, PostInfo post) {
        // The post is stored first so that getPost returns it while the loads below run.
        this.post = post;

        // The content item is given to the manager before any load, and empty-reply loading is
        // turned off so that a fresh post starts without it.
        items.setWebContentItem(content);
        items.setLoadReplyIfReplyEmpty(false);
        items.loadFirst();

        if (this.searchAdProvider != null) {
            this.searchAdProvider.loadAds(post);
        }

        // loadFirst returns at once if items.isLoading() is already true after items.loadFirst, so
        // whether this second reset runs depends on the manager's state at this point.
        loadFirst();
    }

    /*
     * 아이템을 초기화합니다.
     */
    public void reset() {
        // The manager is cleared before notifyDataSetChanged so that the RecyclerView sees a count
        // of zero; the empty-reply flag is then set back to false for the next load.
        items.clear();
        notifyDataSetChanged();
        items.setLoadReplyIfReplyEmpty(false);
    }

    /*
     * 아이템 매니저를 반환합니다. 보여지는 아이템을 관리합니다.
     */
    public ReadItemManager getItems() {
        return items;
    }

    public void setSelectedPosition(@ItemType int type) {
        // Only forwards the move kind to the manager, which decides where the list goes.
        items.replyMove(type);
    }

    /**
     * Gives true only when a following row exists and its reply reports isUnderValue; for example,
     * with 5 rows and rawPosition 4 the check 5 > 5 fails and the result is false. bindTextReply
     * and bindDeletedReply use the result to decide the divider padding.
     */
    public boolean hasNextReply(int rawPosition) {
        if (getItemCount() > rawPosition + 1) {
            ReplyItem reply = getItem(rawPosition + 1).getReply();
            return reply != null && reply.isUnderValue();
        }

        return false;
    }

    public void selectReply(int rawPosition) {
        // While the earlier detail request is still subscribed, as DisposableUtils reports it, a
        // second tap does nothing.
        if (!DisposableUtils.isUnsubscribed(dcconDisposable)) {
            return;
        }

        try {
            ReplyItem reply = getItem(rawPosition).getReply();
            if (reply == null) {
                return;
            }

            // Clears the stored buy position and redraws the tapped row before asking for the
            // detail; any exception, such as an out-of-range position, is only printed.
            items.setBuyPosition(-1);
            notifyItemChanged(rawPosition);
            requestDcconBuy(reply.getDcConDetailIdxValue());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @androidx.annotation.NonNull
    public ReadItem getItem(int position) {
        return items.getItem(position);
    }

    @Override
    public int getItemCount() {
        // items is null once onDestroy has run, so the count becomes 0 instead of failing.
        return items == null ? 0 : items.getCount();
    }

    // 아이템 타입을 가져옵니다.
    @Override
    public int getItemViewType(int position) {
        // A failed lookup gives -1, which no case in onCreateViewHolder matches, so that row gets
        // the default header view.
        try {
            return getItem(position).getType();
        } catch (Exception e) {
            return -1;
        }
    }

    /*
     * 게시물의 첫 페이지를 읽습니다.
     */
    public void loadFirst() {
        // Skips the request while the manager is loading, so a repeated call cannot start a second
        // reset.
        if (items.isLoading()) {
            return;
        }

        items.resetAndLoad(0);
    }

    public void loadPageOf(@ItemType int position) {
        if (items.isLoading()) {
            return;
        }

        // Ignored while a load is running; otherwise the manager loads the next page for the given
        // value.
        items.loadNextPage(position);
    }

    /*
     * 빈 댓글도 로드하도록 설정하고 처음부터 다시 로드합니다.
     */
    public void reloadFirst() {
        if (items.isLoading()) {
            return;
        }

        // Differs from loadFirst only in turning on the loading of empty replies before the reset
        // from page 0.
        items.setLoadReplyIfReplyEmpty(true);
        items.resetAndLoad(0);
    }

    public void openReply(int rawPosition) {
        try {
            // The activity is found from the attached RecyclerView and cast; a missing view or
            // another activity type throws, and the catch below only prints it.
            PostReadActivity activity = (PostReadActivity) ToastUtils.getActivity(recyclerRef.get());
            if (!activity.isActive()) {
                return;
            }

            ReplyItem reply = getItem(rawPosition).getReply();
            // Rows without a reply, and replies that report isUnderValue, are not passed on to
            // blockResponse.
            if (reply == null || reply.isUnderValue()) {
                return;
            }

            activity.blockResponse(reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@androidx.annotation.NonNull RecyclerView recyclerView) {
        // The previous reference is cleared before being replaced, so only the newest RecyclerView
        // is held.
        if (recyclerRef != null) {
            recyclerRef.clear();
        }

        recyclerRef = new WeakReference<>(recyclerView);
    }

    @Override
    public boolean onBackPressed() {
        boolean result = false;

        if (webCallbacks != null) {
            for (AdHost web : webCallbacks) {
                // The non-short-circuit |= makes every host receive onBackPressed even after one
                // returns true; the result is true if any host handled it.
                result |= web.onBackPressed();
            }
        }

        return result;
    }

    @Override
    public void onDestroy() {
        // Running subscriptions are ended first so that no callback reaches views or the manager
        // after they are released below.
        DisposableUtils.unsubscribe(topPageDisposable, bottomPageDisposable, dcconDisposable);

        if (replyDecorator != null) {
            replyDecorator.release();
            replyDecorator = null;
        }

        if (searchAdProvider != null) {
            searchAdProvider.release();
            searchAdProvider = null;
        }

        if (items != null) {
            items.release();
            items = null;
        }

        // Each host is destroyed before the set is dropped; from then on the null checks in
        // onCreateViewHolder and onBindViewHolder stop new ads and WebViews from being set up.
        if (webCallbacks != null) {
            for (AdHost callback : webCallbacks) {
                callback.onDestroy();
            }

            webCallbacks.clear();
            webCallbacks = null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@androidx.annotation.NonNull RecyclerView recyclerView) {
        // The reference is both cleared and nulled, so postToRecycler runs work at once and
        // applyFontSize stops early until the adapter is attached again.
        if (recyclerRef != null) {
            recyclerRef.clear();
            recyclerRef = null;
        }
    }

    @Override
    public void onPause() {
        // Pauses every registered host, including the WebViews made for the body and for web
        // replies.
        if (webCallbacks != null) {
            for (AdHost web : webCallbacks) {
                web.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes the same hosts that onPause paused.
        if (webCallbacks != null) {
            for (AdHost web : webCallbacks) {
                web.onResume();
            }
        }
    }

    /**
     * Stays null until the first row of type 10000014 is bound while webCallbacks exists, and is
     * null again after onDestroy.
     */
    public ReadLoaderNativeAd getReplyDecorator() {
        return this.replyDecorator;
    }

    public void setHighlighted(int position) {
        // When the position differs from the stored buy position, the new one is stored and both
        // rows are refreshed, skipping negative ones; for example a change from 3 to 7 refreshes
        // rows 3 and 7, and a change from 3 to -1 refreshes only row 3. bindImageReply compares
        // against this value to show the selected view.
        int current = items.getBuyPosition();

        if (current == position) {
            if (current >= 0) {
                notifyItemChanged(-1);
            }
        } else {
            items.setBuyPosition(position);

            if (current >= 0) {
                notifyItemChanged(current);
            }

            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
    }

    //region Rendering & Binder
    /**
     * 아이템 View 를 생성합니다. 본문과 댓글 등 특수 분기를 처리합니다.
     */
    @androidx.annotation.NonNull
    @Override
    public BaseReplyViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: { // 게시물 본문
                // Once destroyed, the body gets an empty placeholder view with no WebView, so the
                // bind step returns early for it.
                if (webCallbacks == null) {
                    return new BaseReplyViewHolder(new View(parent.getContext()), null);
                }

                try {
                    Context context = parent.getContext();
                    // The context must be a PostReadActivity in order to get the full-screen
                    // container for video; any failure in this block shows a toast and falls back
                    // to an empty view.
                    final RotateLayout video = ((PostReadActivity)context).getFullScreenContainer();
                    final VideoEnabledWebView webView = new VideoEnabledWebView(context);
                    webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    webView.setBackgroundColor(ThemeTintUtils.getAttrColor(context, android.R.attr.windowBackground));
                    // The returned host is registered so that the body WebView follows the
                    // activity's pause, resume and destroy calls.
                    AdHost host = WebViewBinder.attach(webView, video);
                    webCallbacks.add(host);

                    return new BaseReplyViewHolder(webView, webView);
                } catch (Exception e) {
                    ToastUtils.showToast(parent.getContext(), R.string.error_web_pkg_failed);
                    return new BaseReplyViewHolder(new View(parent.getContext()), null);
                }
            }
            // Text reply rows use an inflated layout and no WebView.
            case 10000007: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_item_text, parent, false);
                return new ReplyViewHolder(token);
            }
            case 10000005: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_item_voice, parent, false);
                return new VoiceReplyHolder(token);
            }
            case 10000006: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_item_voice2, parent, false);
                // After onDestroy the voice row is built without a WebView, and bindWebReply then
                // stops after the text part.
                if (webCallbacks == null) {
                    return new ReplyVoiceViewHolder(token, null);
                }

                Context context = parent.getContext();
                final VideoEnabledWebView webView = new VideoEnabledWebView(context);
                webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                webView.setBackgroundColor(ThemeTintUtils.getAttrColor(context, android.R.attr.windowBackground));
                // Unlike the body, this WebView is attached without a full-screen container.
                AdHost host = WebViewBinder.attach(webView);
                webCallbacks.add(host);

                return new ReplyVoiceViewHolder(token, webView);
            }
            case 10000004: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_item_image, parent, false);
                return new ImageReplyHolder(token);
            }
            case 10000009: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_page_top, parent, false);
                ReplyPagerViewHolder holder = new ReplyPagerViewHolder(token, false);
                // On every attach or detach the holder's previous job is ended; on attach a new
                // subscription to the manager's progress stream, observed on the main thread,
                // toggles the row's spinner, and it is kept both in the holder and in
                // topPageDisposable.
                ViewHelpers.AttachStateListener.addAttachDetachListener(token, (view, attached) -> {
                    DisposableUtils.unsubscribe(holder.getJob());

                    if (attached) {
                        topPageDisposable = items.getProgress().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Action1<Boolean>) holder::setProgressVisible);
                        holder.setJob(topPageDisposable);
                    }
                });
                return holder;
            }
            case 10000010: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_page_bot, parent, false);
                // Same wiring as the top pager row, with the bottom layout and true passed to the
                // holder.
                ReplyPagerViewHolder holder = new ReplyPagerViewHolder(token, true);
                ViewHelpers.AttachStateListener.addAttachDetachListener(token, (view, attached) -> {
                    DisposableUtils.unsubscribe(holder.getJob());

                    if (attached) {
                        // Only the latest subscription stays in the field; the earlier ones stay
                        // reachable through their holders until detach ends them.
                        bottomPageDisposable = items.getProgress().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Action1<Boolean>) holder::setProgressVisible);
                        holder.setJob(bottomPageDisposable);
                    }
                });
                return holder;
            }
            case 10000012: { // 본문 중앙 광고
                BaseReplyViewHolder vh;
                Context context = parent.getContext();
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // The centered LinearLayout is always returned; the ad container is only added
                // while webCallbacks exists.
                vh = new BaseReplyViewHolder(layout);

                if (webCallbacks != null) {
                    AdlibAdViewContainer token = new AdlibAdViewContainer(context);
                    token.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    layout.addView(token);

                    // The banner's key comes from a string resource, and the banner lifecycle is
                    // registered like the other hosts.
                    String key = context.getString(R.string.ad_adlib_read_center);
                    AdHost def = new AdlibBannerLifecycle(token, key);
                    webCallbacks.add(def);
                }
                return vh;
            }
            case 10000011: { // 다른 게시물
                ReadOtherPostView view = new ReadOtherPostView(parent.getContext());
                return new BaseReplyViewHolder(view);
            }
            case 10000013: {
                ArticlePresenter presenter = new ArticlePresenter(parent.getContext(), adRequest);
                if (webCallbacks == null) {
                    // After onDestroy, the new presenter is destroyed at once but still returned,
                    // because the RecyclerView still needs a holder for the row.
                    presenter.onDestroy();
                } else {
                    webCallbacks.add(presenter);
                }
                return new BaseReplyViewHolder(presenter);
            }
            case 10000003: {
                PostReadFooterView view = new PostReadFooterView(parent.getContext());
                return new BaseReplyViewHolder(view);
            }
            case 10000014: {
                PostReadReplyAdView adView = new PostReadReplyAdView(parent.getContext());
                if (webCallbacks == null) {
                    adView.onDestroy();
                } else {
                    webCallbacks.add(adView);
                }
                return new BaseReplyViewHolder(adView);
            }
            // Differs from type 10000014 by requesting its banner when created; 10000014 rows load
            // a native ad when bound.
            case 10000016: {
                PostReadReplyAdView adView = new PostReadReplyAdView(parent.getContext());
                if (webCallbacks == null) {
                    adView.onDestroy();
                } else {
                    webCallbacks.add(adView);
                    adView.loadBanner();
                }
                return new BaseReplyViewHolder(adView);
            }
            case 10000015: {
                Context context = parent.getContext();
                // The top ad view is registered as a host here and receives its ad data at bind
                // time.
                ReadTopAdView adView = new ReadTopAdView(context);
                if (webCallbacks == null) {
                    adView.onDestroy();
                } else {
                    webCallbacks.add(adView);
                }
                return new BaseReplyViewHolder(adView);
            }
            case 10000008: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_state, parent, false);
                return new ReplyAnnounceViewHolder(token);
            }
            case 10000017: {
                // This presenter is not added to webCallbacks, so lifecycle events do not reach
                // it.
                ArticleDetailPresenter presenter = new ArticleDetailPresenter(parent.getContext());
                return new BaseReplyViewHolder(presenter);
            }
            case 10000019: {
                View token = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reply_item_deleted, parent, false);
                return new ReplyDeletedViewHolder(token);
            }
            case 10000018: {
                // The sort row's holder is built by ContentReplySortUI, which receives this
                // adapter.
                return ContentReplySortUI.Companion.create(parent.getContext(), this);
            }
            default: {
                // Also serves any type not matched above, including the -1 from getItemViewType;
                // text size changes go to applyFontSize and the count click moves the list to the
                // first reply.
                PostReadHeaderView viewHeader = new PostReadHeaderView(parent.getContext());
                viewHeader.setOnReadTextSizeChangeListener((view, size) -> applyFontSize(size));
                viewHeader.setOnCountClickListener(() -> setSelectedPosition(TYPE_FIRST));
                viewHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseReplyViewHolder(viewHeader);
            }
        }
    }

    public void openReplyDetail(int rawPosition) {
        try {
            // Unlike openReply, the reply is passed to unblockResponse without a null or
            // isUnderValue check.
            PostReadActivity activity = (PostReadActivity) ToastUtils.getActivity(recyclerRef.get());
            if (!activity.isActive()) {
                return;
            }

            activity.unblockResponse(getItem(rawPosition).getReply());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadNextPage() {
        if (items.isLoading()) {
            return;
        }

        // Turns on empty-reply loading and asks the manager to go to position 0, handing it this
        // adapter.
        items.setLoadReplyIfReplyEmpty(true);
        items.scrollToPosition(this, 0);
    }

    public PostInfo getPost() {
        return post;
    }

    public void setPage(@ItemType int position) {
        if (items.isLoading()) {
            return;
        }

        // Ignored while loading; otherwise the manager loads the previous page for the given
        // value.
        items.loadPrevPage(position);
    }

    /**
     * 게시글 폰트 크기 적용
     */
    private void applyFontSize(final TextSize size) {
        // Posted so that it runs after pending layout. The body's position comes from
        // items.getPositionFooter and must lie inside the list and hold type 0; the holder must be
        // laid out and carry a WebView. A size whose getFontSize is 16 produces
        // "javascript:bodyFontSize(16)". Locale.ENGLISH keeps the digits ASCII, and errors are
        // printed and logged to Crashlytics.
        postToRecycler(() -> {
            try {
                final int postBody = items.getPositionFooter();
                if (postBody < 0 ||
                    getItemCount() <= postBody ||
                    items.getItem(postBody).getType() != 0) {
                    return;
                }

                RecyclerView recyclerView = recyclerRef == null ? null : recyclerRef.get();
                if (recyclerView == null) {
                    return;
                }

                // 게시물 본문이 없으면 크기를 조절할 필요가 없습니다.
                BaseReplyViewHolder holder = (BaseReplyViewHolder) recyclerView.findViewHolderForAdapterPosition(postBody);
                if (holder == null) {
                    return;
                }

                WebView webView = holder.getWebView();
                if (webView == null) {
                    return;
                }

                webView.loadUrl(String.format(Locale.ENGLISH, "javascript:bodyFontSize(%d)", size.getFontSize()));
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        });
    }

    public kotlin.Pair<Integer, Integer> getPageRange() {
        // Returns the manager's pair as it stands, without copying or checking it.
        return items.getReplyRange();
    }
    //endregion Rendering & Binder

    //region Rendering Helper
    private void bindReplyCount(ReplyPagerViewHolder holder, ReadItem item) {
        // A missing PageInfo is treated as all zeros, which shows a count of 0 and, since maxPage
        // is not above 1, hides the page text and both buttons.
        ReadItem.PageInfo pageInfo = item.getPageInfo();
        if (pageInfo == null) {
            pageInfo = new ReadItem.PageInfo(0, 0, 0);
        }

        final int replyCount = pageInfo.getReplyCount();
        final String replyCountText = holder.itemView.getContext().getString(R.string.reply_count, replyCount);
        holder.getCountView().setText(replyCountText);

        // With several pages, INVISIBLE keeps the button's space while hiding it; on page 1 of 3
        // the previous button is hidden and the next is shown, and on page 3 of 3 the reverse.
        final int maxPage = pageInfo.getMaxPage();
        if (maxPage > 1) {
            // 페이지 정보를 표시합니다.
            final int currentPage = pageInfo.getCurrentPage();
            holder.getPageView().setVisibility(View.VISIBLE);
            holder.getNavButtons()[0].setVisibility(currentPage == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.getNavButtons()[1].setVisibility(currentPage == maxPage ? View.INVISIBLE : View.VISIBLE);
            holder.getPageView().setText(item.getContent());
        } else {
            holder.getPageView().setVisibility(View.GONE);
            holder.getNavButtons()[0].setVisibility(View.GONE);
            holder.getNavButtons()[1].setVisibility(View.GONE);
        }
    }

    /**
     * Serves as the shared first step for image, voice and web replies. Blocked replies dim every
     * child of the row to half alpha, a non-empty memo is linkified and shown, an empty one is
     * hidden, and the divider padding follows hasNextReply for the holder's position.
     */
    private void bindTextReply(ReplyViewHolder holder, ReadItem item, @androidx.annotation.NonNull ReplyItem reply) {
        DividerConstraintLayout layout = holder.getItemLayout();
        int count = layout.getChildCount();
        float alpha = reply.isBlockedValue() ? 0.5f : 1.0f;

        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            if (child != null) {
                child.setAlpha(alpha);
            }
        }

        holder.getTimeView().setText(reply.getDateTimeValue());

        TextView memo = holder.getMemoView();
        if (memo != null) {
            CharSequence text = item.getMemo();
            memo.setText(text);

            if (StringUtils.isEmpty(text)) {
                memo.setVisibility(View.GONE);
            } else {
                AutoLinkMovementMethod.getInstance().linkify(memo);
                memo.setVisibility(View.VISIBLE);
            }
        }

        holder.getNameView().setText(item.getName());
        holder.getUnderIcon().setVisibility(reply.isUnderValue() ? View.VISIBLE : View.GONE);
        layout.setDrawPadding(hasNextReply(holder.getAdapterPosition()));
    }

    private void bindImageReply(ImageReplyHolder holder, ReadItem item, @androidx.annotation.NonNull ReplyItem reply) {
        bindTextReply(holder, item, reply);

        String url = reply.getDcConUrlValue();
        ImageLoader.load(holder.getImageView(), url).prepare().apply();

        // The check mark shows only on the row whose adapter position equals the stored buy
        // position set by setHighlighted.
        boolean highlighted = items.getBuyPosition() == holder.getAdapterPosition();
        holder.getSelectedView().setVisibility(highlighted ? View.VISIBLE : View.GONE);
    }

    private void bindVoiceReply(VoiceReplyHolder holder, ReadItem item, @androidx.annotation.NonNull ReplyItem reply) {
        bindTextReply(holder, item, reply);

        // A SoundManager is taken for the row's activity; the listener is removed before the URL
        // changes and set back to this holder afterwards.
        SoundManager manager = SoundManager.getInstance((androidx.appcompat.app.AppCompatActivity) ToastUtils.getActivity(holder.itemView));
        manager.setListener(holder.getVoiceView(), null); // 미디어 해제
        holder.setVoiceUrl(reply.getVoiceUrlValue());
        manager.setListener(holder.getVoiceView(), holder);
    }

    /**
     * Follows the body's bind path but uses bodyMinHeight and runs after the text reply fields are
     * filled.
     */
    private void bindWebReply(ReplyVoiceViewHolder holder, ReadItem item, @androidx.annotation.NonNull ReplyItem reply) {
        bindTextReply(holder, item, reply);

        WebView webView = holder.getWebView();
        if (webView == null) {
            return;
        }

        // Resumed on each bind because onViewRecycled pauses any WebView its holder returns.
        webView.onResume();

        Object token = webView.getTag(R.id.read_item_load_hash);
        // A WebView whose tag already equals the item's load hash keeps its page; reloading it on
        // every bind would reset the page and its height.
        if (token != null && token.equals(item.getLoadHash())) {
            return;
        }

        // 콜백을 해제합니다.
        JsCallback.from(webView).removeMessages();

        // 레이아웃 관련 속성을 변경합니다.
        RecyclerViewUtils.applyMinHeight(webView, bodyMinHeight);

        // 웹을 불러오세요.
        WebViewBinder.load(webView, item.getContent());

        // 렌더링된 페이지라고 표시하세요.
        webView.setTag(R.id.read_item_load_hash, item.getLoadHash());
    }

    private void bindDeletedReply(ReplyDeletedViewHolder holder, ReadItem item, @androidx.annotation.NonNull ReplyItem reply) {
        DividerConstraintLayout layout = holder.getLayout();
        holder.getDeleteFlagView().setText(item.getMemo());
        holder.getIconView().setVisibility(reply.isUnderValue() ? View.VISIBLE : View.GONE);
        layout.setDrawPadding(hasNextReply(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseReplyViewHolder holder, final int position) {
        try {
            final ReadItem item = getItem(position);
            switch (item.getType()) {
                case 0: {
                    WebView webView = holder.getWebView();
                    if (webView == null) {
                        return;
                    }

                    // The body WebView is resumed first because onViewRecycled pauses it through
                    // the default branch.
                    webView.onResume();

                    Object token = webView.getTag(R.id.read_item_load_hash);
                    // Same load-hash check as in bindWebReply: rebinding the same content skips
                    // the reload, and new content clears pending JS callbacks before it loads.
                    if (token != null && token.equals(item.getLoadHash())) {
                        return;
                    }

                    // 콜백을 해제합니다.
                    JsCallback.from(webView).removeMessages();

                    // 레이아웃 관련 속성을 변경합니다.
                    RecyclerViewUtils.applyMinHeight(webView, bodyHeight);

                    // 웹을 불러오세요.
                    WebViewBinder.load(webView, item.getContent());

                    // 렌더링된 페이지라고 표시하세요.
                    webView.setTag(R.id.read_item_load_hash, item.getLoadHash());
                    break;
                }
                case 10000004: {
                    final ReplyItem reply = item.getReply();
                    if (reply != null) {
                        bindImageReply((ImageReplyHolder) holder, item, reply);
                    }
                    break;
                }
                case 10000005: {
                    final ReplyItem reply = item.getReply();
                    if (reply != null) {
                        bindVoiceReply((VoiceReplyHolder) holder, item, reply);
                    }
                    break;
                }
                case 10000007: {
                    final ReplyItem reply = item.getReply();
                    if (reply != null) {
                        bindTextReply((ReplyViewHolder) holder, item, reply);
                    }
                    break;
                }
                case 10000006: {
                    final ReplyItem reply = item.getReply();
                    if (reply != null) {
                        bindWebReply((ReplyVoiceViewHolder) holder, item, reply);
                    }
                    break;
                }
                case 10000008: {
                    ReplyAnnounceViewHolder vh = (ReplyAnnounceViewHolder) holder;
                    String message = item.getContent();
                    // A null message shows the empty state; any other text is wrapped in an
                    // Exception so that the error state displays it.
                    vh.getAnnounceView().setState(message == null ? StateMessages.empty() : StateMessages.error(new Exception(message)));
                    break;
                }
                case 10000018: {
                    ContentReplySortUI.Holder vh = (ContentReplySortUI.Holder) holder;
                    vh.getUi().refresh();
                    break;
                }
                case 10000009:
                case 10000010: {
                    // Both pager rows share one binder; the holder's flag decides the layout, not
                    // the binding.
                    bindReplyCount((ReplyPagerViewHolder) holder, item);
                    break;
                }
                case 10000011: {
                    ((ReadOtherPostView)holder.itemView).bind(item.getArticle(), item.getRelatedPosts());
                    break;
                }
                case 10000013: {
                    // After onDestroy the presenter was destroyed at creation, so binding is
                    // skipped.
                    if (webCallbacks != null) {
                        ((ArticlePresenter)holder.itemView).bind(item.getArticle(), item.getAdData());
                    }
                    break;
                }
                case 10000003: {
                    ((PostReadFooterView) holder.itemView).setSearchAdList(searchAdProvider.getAdList());
                    break;
                }
                case 10000014: {
                    PostReadReplyAdView presenter = (PostReadReplyAdView) holder.itemView;
                    if (webCallbacks != null) {
                        // One native ad loader is created lazily, from the unwrapped activity
                        // context, and shared by every row of this type.
                        if (replyDecorator == null) {
                            Context context = ContextUtils.unwrap(presenter.getContext());
                            replyDecorator = new ReadLoaderNativeAd(context, this);
                        }
                        presenter.loadNativeAd(replyDecorator);
                    }
                    break;
                }
                case 10000015: {
                    if (webCallbacks != null) {
                        ReadTopAdView presenter = (ReadTopAdView) holder.itemView;
                        // The top ad receives the item's ad data only while the hosts are still
                        // alive.
                        presenter.updateAd(item.getAdData());
                    }
                    break;
                }
                case 10000017: {
                    ArticleDetailPresenter presenter = (ArticleDetailPresenter) holder.itemView;
                    presenter.bind(item.getArticle(), item.getContent());
                    break;
                }
                case 10000019: {
                    final ReplyItem reply = item.getReply();
                    if (reply != null) {
                        bindDeletedReply((ReplyDeletedViewHolder) holder, item, reply);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewRecycled(@androidx.annotation.NonNull BaseReplyViewHolder holder) {
        // The super call runs first; the type-specific cleanup below only releases resources held
        // by the view.
        super.onViewRecycled(holder);

        switch (holder.getItemViewType()) {
            case 10000004: {
                // Clears the image request so that a reused row does not show the previous reply's
                // image.
                ImageLoader.clear(((ImageReplyHolder)holder).getImageView());
                break;
            }
            case 10000005: {
                RecyclerView recycler = recyclerRef == null ? null : recyclerRef.get();
                // The RecyclerView's context is cast to AppCompatActivity; when the adapter is
                // detached the cleanup is skipped.
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) (recycler == null ? null : recycler.getContext());
                if (activity == null) {
                    break;
                }

                VoiceReplyHolder holder2 = (VoiceReplyHolder) holder;
                SoundManager.getInstance(activity).setListener(holder2.getVoiceView(), null);
                break;
            }
            default: {
                // Every other type pauses its WebView if the holder has one; the bind steps resume
                // it.
                if (holder.getWebView() != null) {
                    holder.getWebView().onPause();
                }
                break;
            }
        }
    }
    //endregion Rendering Helper

    //region API Request
    private void requestDcconBuy(String hash) {
        // Ignored while an earlier detail request is still subscribed, so one tap opens at most
        // one dialog.
        if (!DisposableUtils.isUnsubscribed(dcconDisposable)) {
            return;
        }

        dcconDisposable = Apis.getDcconDetail(hash).subscribe(view -> {
            try {
                PostReadActivity activity = (PostReadActivity) ToastUtils.getActivity(recyclerRef.get());
                // A result that arrives after the activity starts finishing is dropped instead of
                // showing a dialog.
                if (activity.isFinishing()) {
                    return;
                }

                // The dialog's content is a DcconBuyView built from the response and the same
                // hash.
                ConfirmDialogBuilder.with(activity)
                        .customize(builder -> builder.setView(new DcconBuyView(activity, view, hash))).show().subscribe();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, throwable -> {
            throwable.printStackTrace();
            try {
                // Failures show the throwable's message in a toast; a missing activity only prints
                // the error.
                PostReadActivity activity = (PostReadActivity) ToastUtils.getActivity(recyclerRef.get());
                ToastUtils.showToast(activity, throwable.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    //endregion API Request

    //region Utils
    void postToRecycler(final Runnable runnable) {
        // With no attached RecyclerView the work runs immediately on the caller's thread;
        // otherwise it is queued on the view's message queue, so it runs after the current layout
        // pass.
        RecyclerView target = recyclerRef == null ? null : recyclerRef.get();
        if (target == null) {
            // RecyclerView 가 없으면 바로 실행합니다.
            runnable.run();
        } else {
            target.post(runnable);
        }
    }
    //endregion Utils
}
