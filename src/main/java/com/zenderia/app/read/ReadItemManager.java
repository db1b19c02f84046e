package com.zenderia.app.read;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.realm.Block;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.response.CommentListResponse;
import com.zenderia.app.type.ReplySort;
import com.zenderia.app.util.DisposableUtils;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u008a\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 Z2\u00020\u0001:\u0001ZB\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u00101\u001a\u000202JP\u00103\u001a\u00020\u000f2\b\b\u0002\u00104\u001a\u00020\u00062\n\b\u0002\u00105\u001a\u0004\u0018\u0001062\u0010\b\u0002\u00107\u001a\n\u0012\u0004\u0012\u000209\u0018\u0001082\n\b\u0002\u0010:\u001a\u0004\u0018\u00010;2\b\b\u0003\u0010<\u001a\u00020\u00062\b\b\u0002\u0010=\u001a\u00020\u0006H\u0002J\u0006\u0010>\u001a\u000202J\u0006\u0010?\u001a\u000202J\u0006\u0010@\u001a\u00020\u0006J\u000e\u0010A\u001a\u00020\r2\u0006\u0010B\u001a\u00020\u0006J\u0012\u0010C\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00060DJ\u0006\u0010E\u001a\u00020\u0011J\u0010\u0010F\u001a\u0002022\b\b\u0001\u0010<\u001a\u00020\u0006J\u0010\u0010G\u001a\u0002022\b\b\u0001\u0010<\u001a\u00020\u0006J\u0010\u0010H\u001a\u0002022\b\b\u0001\u0010<\u001a\u00020\u0006J\u0010\u0010I\u001a\u0002022\u0006\u0010B\u001a\u00020\u0006H\u0002J\u0006\u0010J\u001a\u000202J\u0010\u0010<\u001a\u0002022\b\b\u0001\u0010<\u001a\u00020\u0006J(\u0010K\u001a\u0002022\b\b\u0002\u0010L\u001a\u00020M2\n\b\u0002\u0010N\u001a\u0004\u0018\u00010;2\b\b\u0001\u0010<\u001a\u00020\u0006H\u0002J4\u0010O\u001a&\u0012\f\u0012\n Q*\u0004\u0018\u00010M0M Q*\u0012\u0012\f\u0012\n Q*\u0004\u0018\u00010M0M\u0018\u00010P0P2\u0006\u0010L\u001a\u00020MH\u0002J*\u0010R\u001a\u000202*\b\u0012\u0004\u0012\u000209082\f\u0010S\u001a\b\u0012\u0004\u0012\u0002090\f2\b\u0010T\u001a\u0004\u0018\u00010UH\u0002J*\u0010V\u001a\u000202*\b\u0012\u0004\u0012\u000209082\f\u0010S\u001a\b\u0012\u0004\u0012\u0002090\f2\b\u0010T\u001a\u0004\u0018\u00010UH\u0002J \u0010W\u001a\u000202*\b\u0012\u0004\u0012\u000209082\f\u0010S\u001a\b\u0012\u0004\u0012\u0002090\fH\u0002J\u001c\u0010X\u001a\u00020\u0006*\b\u0012\u0004\u0012\u00020\r082\b\b\u0001\u0010<\u001a\u00020\u0006H\u0002J\u0014\u0010Y\u001a\u000202*\u00020\u00032\b\b\u0001\u0010<\u001a\u00020\u0006R\u0010\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0010\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0017\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\u0006@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\bR\u001e\u0010\u0019\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\u0006@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\bR\u001e\u0010\u001b\u001a\u00020\u00062\u0006\u0010\u0016\u001a\u00020\u0006@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\bR\u0017\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00110\u001e\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010 R\u000e\u0010!\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R$\u0010%\u001a\u00020$2\u0006\u0010#\u001a\u00020$@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\u0010\u0010*\u001a\u0004\u0018\u00010+X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010,\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010.\"\u0004\b/\u00100\u00a8\u0006[", d2 = {"Lcom/zenderia/app/read/ReadItemManager;",
        "", "adapter", "Lcom/zenderia/app/read/ContentAdapter;", "(Lcom/zenderia/app/read/ContentAdapter;)V",
        "buyPosition", "", "getBuyPosition", "()I", "setBuyPosition", "(I)V", "items", "",
        "Lcom/zenderia/app/read/ContentItem;", "jobApplyItems", "Lkotlinx/coroutines/Job;", "loadReplyIfReplyEmpty", "",
        "getLoadReplyIfReplyEmpty", "()Z", "setLoadReplyIfReplyEmpty", "(Z)V", "<set-?>", "positionFooter",
        "getPositionFooter", "positionNativeAd", "getPositionNativeAd", "positionWeb", "getPositionWeb", "progress",
        "Lrx/subjects/BehaviorSubject;", "getProgress", "()Lrx/subjects/BehaviorSubject;", "replyPage",
        "replyPageTotal", "value", "Lcom/zenderia/app/type/ReplySort;", "replySort", "getReplySort",
        "()Lcom/zenderia/app/type/ReplySort;", "setReplySort", "(Lcom/zenderia/app/type/ReplySort;)V", "subscription",
        "Lrx/Subscription;", "webContentItem", "getWebContentItem", "()Lcom/zenderia/app/read/ContentItem;",
        "setWebContentItem", "(Lcom/zenderia/app/read/ContentItem;)V", "applyContent", "", "asyncApplyItems",
        "totalPage", "currentPage", "", "replies", "", "Lcom/zenderia/app/response/ReplyItem;", "replyError", "",
        "replyMove", "totalReplyCount", "cancel", "clear", "getCount", "getItem", "position", "getReplyRange",
        "Lkotlin/Pair;", "isLoading", "loadFirst", "loadNext", "loadPrev", "moveToPosition", "release", "replyResponse",
        "response", "Lcom/zenderia/app/response/ReplyListResponse;", "error", "responseListFilter", "Lrx/Observable;",
        "kotlin.jvm.PlatformType", "filterBlockDisplayTo", "destination", "block", "Lcom/zenderia/app/realm/Block;",
        "filterBlockTo", "filterNormalTo", "findReplyMovePosition", "onLoadReply", "Companion",
        "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class ReadItemManager {
    private Job jobApplyItems;
    private Subscription subscription;
    private final List<ReadItem> items;
    @NotNull
    private final BehaviorSubject<Boolean> progress;
    private int positionFooter;
    private int positionNativeAd;
    private int positionWeb;
    @Nullable
    private ReadItem webContentItem;
    private int replyPage;
    private int replyPageTotal;
    private int buyPosition;
    @NotNull
    private ReplySort replySort;
    private boolean loadReplyIfReplyEmpty;
    private PostReadAdapter adapter;
    public static final Companion companion = new Companion(null);
    @JvmField
    @NotNull
    public static final CommentListResponse emptyResponse = new CommentListResponse();
    public static final ReadItem spacerItem = new ReadItem(10000012);
    public static final ReadItem footerItem = new ReadItem(10000014);
    public static final ReadItem nativeAdItem = new ReadItem(10000016);

    public ReadItemManager(@Nullable PostReadAdapter adapter) {
        this.adapter = adapter;
        items = new ArrayList<>();
        positionWeb = -1;
        positionFooter = -1;
        positionNativeAd = -1;
        progress = BehaviorSubject.create();
        buyPosition = -1;
        replySort = ReplySort.DEFAULT;
    }

    public final int getCount() {
        return items.size();
    }

    @NotNull
    public final BehaviorSubject<Boolean> getProgress() {
        return progress;
    }

    public final int getPositionFooter() {
        return positionFooter;
    }

    public final int getPositionNativeAd() {
        return positionNativeAd;
    }

    public final int getPositionWeb() {
        return positionWeb;
    }

    @Nullable
    public final ReadItem getWebContentItem() {
        return webContentItem;
    }

    public final void setWebContentItem(@Nullable ReadItem p0) {
        this.webContentItem = p0;
    }

    public final int getBuyPosition() {
        return buyPosition;
    }

    public final void setBuyPosition(int p0) {
        this.buyPosition = p0;
    }

    @NotNull
    public final ReplySort getReplySort() {
        return replySort;
    }

    public final void setReplySort(@NotNull ReplySort value) {
        if (replySort != value) {
            replySort = value;
            cancel();
            PostReadAdapter adapter = this.adapter;
            if (adapter != null) {
                onLoadReply(adapter, 0);
            }
        }
    }

    public final boolean getLoadReplyIfReplyEmpty() {
        return loadReplyIfReplyEmpty;
    }

    public final void setLoadReplyIfReplyEmpty(boolean p0) {
        this.loadReplyIfReplyEmpty = p0;
    }

    public final boolean isLoading() {
        return !DisposableUtils.isUnsubscribed(subscription);
    }

    /**
     * Returns the index of the first and the last reply item, or 0 for each side when none is found.
     */
    @NotNull
    public final Pair<Integer, Integer> getReplyRange() {
        int size = items.size();
        int first = 0;
        firstSearch:
        for (; first < size; first++) {
            switch (items.get(first).getType()) {
                case 10000004:
                case 10000005:
                case 10000006:
                case 10000007:
                case 10000009:
                case 10000010:
                case 10000018:
                    break firstSearch;
                default:
                    break;
            }
        }
        if (first >= size) {
            first = 0;
        }
        int last = size - 1;
        lastSearch:
        for (; last >= 1; last--) {
            switch (items.get(last).getType()) {
                case 10000004:
                case 10000005:
                case 10000006:
                case 10000007:
                case 10000009:
                case 10000010:
                case 10000018:
                    break lastSearch;
                default:
                    break;
            }
        }
        if (last < 1) {
            last = 0;
        }
        return TuplesKt.to(Integer.valueOf(first), Integer.valueOf(last));
    }

    @NotNull
    public final ReadItem getItem(int position) {
        return items.get(position);
    }

    public final void applyContent() {
        cancel();
        jobApplyItems = asyncApplyItems$default(this, 0, null, null, null, 0, 0, 47, null);
    }

    public final void clear() {
        cancel();
        positionWeb = -1;
        positionFooter = -1;
        positionNativeAd = -1;
        webContentItem = null;
        items.clear();
    }

    public final void cancel() {
        Job jobApplyItems = this.jobApplyItems;
        if (jobApplyItems != null) {
            jobApplyItems.cancel(null);
        }
        this.jobApplyItems = null;
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        this.subscription = null;
    }

    public final void loadPrev(@PostReadAdapter.ReplyMove int replyMove) {
        replyPage = Math.max(replyPage - 1, 1);
        PostReadAdapter adapter = this.adapter;
        if (adapter != null) {
            onLoadReply(adapter, replyMove);
        }
    }

    public final void loadNext(@PostReadAdapter.ReplyMove int replyMove) {
        replyPage = Math.min(replyPage + 1, replyPageTotal);
        PostReadAdapter adapter = this.adapter;
        if (adapter != null) {
            onLoadReply(adapter, replyMove);
        }
    }

    public final void loadFirst(@PostReadAdapter.ReplyMove int replyMove) {
        replyPage = 0;
        replyPageTotal = 1;
        PostReadAdapter adapter = this.adapter;
        if (adapter != null) {
            onLoadReply(adapter, replyMove);
        }
    }

    public final void release() {
        cancel();
        webContentItem = null;
        adapter = null;
    }

    public final void replyMove(@PostReadAdapter.ReplyMove int replyMove) {
        moveToPosition(findReplyMovePosition(items, replyMove));
    }

    static void replyResponse$default(ReadItemManager manager, CommentListResponse response, Throwable error, int replyMove,
            int mask, Object marker) {
        manager.replyResponse((mask & 1) != 0 ? emptyResponse : response, (mask & 2) != 0 ? null : error, replyMove);
    }

    private final void replyResponse(CommentListResponse response, Throwable error, @PostReadAdapter.ReplyMove int replyMove) {
        cancel();
        jobApplyItems = asyncApplyItems(response.getTotalPage(), response.getCurrentPage(), response.getReplies(), error,
                replyMove, response.getTotalReplyCount());
    }

    public final void onLoadReply(@NotNull PostReadAdapter $this$onLoadReply, @PostReadAdapter.ReplyMove int replyMove) {
        WeakReference<RecyclerView> recyclerView = $this$onLoadReply.recyclerRef;
        if (recyclerView != null && recyclerView.get() != null) {
            int page = this.replyPage;
            subscription = Observable.defer(new ReadLoader(this, $this$onLoadReply, page))
                    .doOnSubscribe(new ReplyLoadStartAction(this))
                    .doOnUnsubscribe(new ReplyLoadFinishAction(this))
                    .subscribe(new ReplyResultAction(this, replyMove), new ReplyErrorAction(this, replyMove));
        }
    }

    private final Observable<CommentListResponse> responseListFilter(CommentListResponse response) {
        return Observable.just(response).map(new ResponseFilter(this));
    }

    static Job asyncApplyItems$default(ReadItemManager manager, int totalPage, String currentPage, List replies,
            Throwable replyError, int replyMove, int totalReplyCount, int mask, Object marker) {
        return manager.asyncApplyItems((mask & 1) != 0 ? 0 : totalPage, (mask & 2) != 0 ? null : currentPage,
                (mask & 4) != 0 ? null : replies, (mask & 8) != 0 ? null : replyError, (mask & 0x10) != 0 ? 0 : replyMove,
                (mask & 0x20) != 0 ? 0 : totalReplyCount);
    }

    private final Job asyncApplyItems(int totalPage, String currentPage, List<ReplyItem> replies, Throwable replyError,
            @PostReadAdapter.ReplyMove int replyMove, int totalReplyCount) {
        return BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> { ApplyItemsCoroutineKt.applyItems(this, replies, currentPage, totalPage, totalReplyCount, replyError, replyMove); return kotlin.Unit.INSTANCE; });
    }

    /**
     * Copies all replies and stores on each parent the number of its sub-replies without status text.
     */
    private final void filterNormalTo(@NotNull List<ReplyItem> $this$filterNormalTo, List<ReplyItem> destination) {
        ReplyItem parent = null;
        int subCount = 0;
        for (ReplyItem reply : $this$filterNormalTo) {
            if (reply.isSubReply()) {
                CharSequence text = reply.getStatusText();
                if (text == null || text.length() == 0) {
                    subCount++;
                }
                destination.add(reply);
                continue;
            }
            if (parent != null) {
                parent.setSubReplyCount(subCount);
            }
            destination.add(reply);
            parent = reply;
            subCount = 0;
        }
        if (parent != null) {
            parent.setSubReplyCount(subCount);
        }
    }

    /**
     * Copies replies, leaving out blocked ones and the sub-replies of blocked parents.
     */
    private final void filterBlockTo(@NotNull List<ReplyItem> $this$filterBlockTo, List<ReplyItem> destination, Block block) {
        ReplyItem parent = null;
        int subCount = 0;
        boolean parentBlocked = false;
        for (ReplyItem reply : $this$filterBlockTo) {
            if (reply.isSubReply()) {
                if (!parentBlocked && !Block.Companion.isUserBlocked(block, reply)) {
                    CharSequence text = reply.getStatusText();
                    if (text == null || text.length() == 0) {
                        subCount++;
                    }
                    destination.add(reply);
                }
                continue;
            }
            parentBlocked = Block.Companion.isUserBlocked(block, reply);
            if (parent != null) {
                parent.setSubReplyCount(subCount);
            }
            parent = null;
            if (!parentBlocked) {
                destination.add(reply);
                parent = reply;
            }
            subCount = 0;
        }
        if (parent != null) {
            parent.setSubReplyCount(subCount);
        }
    }

    /**
     * Copies all replies and marks blocked ones; sub-replies of a blocked parent are marked too.
     */
    private final void filterBlockDisplayTo(@NotNull List<ReplyItem> $this$filterBlockDisplayTo, List<ReplyItem> destination,
            Block block) {
        ReplyItem parent = null;
        int subCount = 0;
        for (ReplyItem reply : $this$filterBlockDisplayTo) {
            if (reply.isSubReply()) {
                CharSequence text = reply.getStatusText();
                if (text == null || text.length() == 0) {
                    subCount++;
                }
                boolean blocked = (parent != null && parent.isBlocked()) || Block.Companion.isUserBlocked(block, reply);
                reply.setBlocked(blocked);
                destination.add(reply);
                continue;
            }
            if (parent != null) {
                parent.setSubReplyCount(subCount);
            }
            reply.setBlocked(Block.Companion.isUserBlocked(block, reply));
            destination.add(reply);
            parent = reply;
            subCount = 0;
        }
        if (parent != null) {
            parent.setSubReplyCount(subCount);
        }
    }

    /**
     * Returns the first reply index for move 1, the last one for other moves, and -1 for move 0 or when none is found.
     */
    public final int findReplyMovePosition(@NotNull List<ReadItem> $this$findReplyMovePosition,
            @PostReadAdapter.ReplyMove int replyMove) {
        if (replyMove == 0) {
            return -1;
        }
        if (replyMove == 1) {
            int size = $this$findReplyMovePosition.size();
            for (int index = 0; index < size; index++) {
                switch ($this$findReplyMovePosition.get(index).getType()) {
                    case 10000004:
                    case 10000005:
                    case 10000006:
                    case 10000007:
                    case 10000009:
                    case 10000010:
                    case 10000018:
                        return index;
                    default:
                        break;
                }
            }
        } else {
            for (int index = $this$findReplyMovePosition.size() - 1; index >= 1; index--) {
                switch ($this$findReplyMovePosition.get(index).getType()) {
                    case 10000004:
                    case 10000005:
                    case 10000006:
                    case 10000007:
                    case 10000009:
                    case 10000010:
                    case 10000018:
                        return index;
                    default:
                        break;
                }
            }
        }
        return -1;
    }

    private final void moveToPosition(int position) {
        if (position < 0) {
            return;
        }
        PostReadAdapter adapter = this.adapter;
        if (adapter != null) {
            WeakReference<RecyclerView> reference = adapter.recyclerRef;
            if (reference != null) {
                RecyclerView view = reference.get();
                if (view != null) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    LinearLayoutManager manager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager)
                            ? null : layoutManager);
                    if (manager != null) {
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        }
    }

    public static final int access$getPositionWeb$p(ReadItemManager $this) {
        return $this.positionWeb;
    }

    public static final void access$setPositionWeb$p(ReadItemManager $this, int p1) {
        $this.positionWeb = p1;
    }

    public static final int access$getPositionFooter$p(ReadItemManager $this) {
        return $this.positionFooter;
    }

    public static final void access$setPositionFooter$p(ReadItemManager $this, int p1) {
        $this.positionFooter = p1;
    }

    public static final ReadItem getSpacerItem() {
        return spacerItem;
    }

    public static final ReadItem getFooterItem() {
        return footerItem;
    }

    public static final ReadItem getNativeAdItem() {
        return nativeAdItem;
    }

    public static final int access$getPositionNativeAd$p(ReadItemManager $this) {
        return $this.positionNativeAd;
    }

    public static final void access$setPositionNativeAd$p(ReadItemManager $this, int p1) {
        $this.positionNativeAd = p1;
    }

    public static final int access$getReplyPageTotal$p(ReadItemManager $this) {
        return $this.replyPageTotal;
    }

    public static final void access$setReplyPageTotal$p(ReadItemManager $this, int p1) {
        $this.replyPageTotal = p1;
    }

    public static final int access$getReplyPage$p(ReadItemManager $this) {
        return $this.replyPage;
    }

    public static final void access$setReplyPage$p(ReadItemManager $this, int p1) {
        $this.replyPage = p1;
    }

    public static final int access$findReplyMovePosition(ReadItemManager $this, List $this$findReplyMovePosition, int position) {
        return $this.findReplyMovePosition($this$findReplyMovePosition, position);
    }

    public static final Observable access$createReplyObservable(ReadItemManager $this, CommentListResponse response) {
        return $this.responseListFilter(response);
    }

    public static final void access$moveToPosition(ReadItemManager $this, int position) {
        $this.moveToPosition(position);
    }

    public static final void access$setAdapter$p(ReadItemManager $this, PostReadAdapter p1) {
        $this.adapter = p1;
    }

    public static final List access$getItems$p(ReadItemManager $this) {
        return $this.items;
    }

    public static final void access$applyBlockFlags(ReadItemManager $this, List $this$applyBlockFlags, List destination,
            Block block) {
        $this.filterBlockDisplayTo($this$applyBlockFlags, destination, block);
    }

    public static final void access$copyNonBlockedReplies(ReadItemManager $this, List $this$copyNonBlockedReplies,
            List destination, Block block) {
        $this.filterBlockTo($this$copyNonBlockedReplies, destination, block);
    }

    public static final void access$collectNormalReplies(ReadItemManager $this, List $this$collectNormalReplies,
            List destination) {
        $this.filterNormalTo($this$collectNormalReplies, destination);
    }

    public static final PostReadAdapter access$getAdapter$p(ReadItemManager $this) {
        return $this.adapter;
    }

    // The members the adapter, the item builder (ApplyItemsCoroutine.kt) and the filter call.

    /** Shows the post's rows at once, before its replies arrive. */
    public final void loadFirst() {
        applyContent();
    }

    /** Loads the replies from their first page, then moves as replyMove says. */
    public final void resetAndLoad(@PostReadAdapter.ReplyMove int replyMove) {
        loadFirst(replyMove);
    }

    public final void loadNextPage(@PostReadAdapter.ReplyMove int replyMove) {
        loadNext(replyMove);
    }

    public final void loadPrevPage(@PostReadAdapter.ReplyMove int replyMove) {
        loadPrev(replyMove);
    }

    /** Loads the current page of replies again. */
    public final void scrollToPosition(@NotNull PostReadAdapter adapter, @PostReadAdapter.ReplyMove int replyMove) {
        onLoadReply(adapter, replyMove);
    }

    @Nullable
    public final PostReadAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    public static PostReadAdapter getAdapter(ReadItemManager manager) {
        return manager.adapter;
    }

    public final List<ReadItem> getItems() {
        return items;
    }

    public final void setPositionFooter(int position) {
        this.positionFooter = position;
    }

    public final void setPositionNativeAd(int position) {
        this.positionNativeAd = position;
    }

    public final void setPositionWeb(int position) {
        this.positionWeb = position;
    }

    public final int getReplyPage() {
        return replyPage;
    }

    public final void setReplyPage(int replyPage) {
        this.replyPage = replyPage;
    }

    public final int getReplyPageTotal() {
        return replyPageTotal;
    }

    public final void setReplyPageTotal(int replyPageTotal) {
        this.replyPageTotal = replyPageTotal;
    }

    static void applyBlockFlags(ReadItemManager manager, List<ReplyItem> replies, List<ReplyItem> destination, Block block) {
        manager.filterBlockDisplayTo(replies, destination, block);
    }

    static void copyNonBlockedReplies(ReadItemManager manager, List<ReplyItem> replies, List<ReplyItem> destination, Block block) {
        manager.filterBlockTo(replies, destination, block);
    }

    static void collectNormalReplies(ReadItemManager manager, List<ReplyItem> replies, List<ReplyItem> destination) {
        manager.filterNormalTo(replies, destination);
    }

    static void onReplies(ReadItemManager manager, CommentListResponse response, Throwable error, int replyMove) {
        manager.replyResponse(response == null ? emptyResponse : response, error, replyMove);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
