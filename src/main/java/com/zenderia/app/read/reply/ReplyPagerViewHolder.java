/*
 * Holder for the reply pager row, which has previous and next buttons, a count label, a page
 * label, a progress view and, when hasToTop is set, a to-top button. Each clickable view gets a
 * coroutine click handler on the main dispatcher, and each handler receives this holder. The job
 * field holds an Rx subscription handed in through setJob. setProgressVisible swaps visibility
 * between the progress view and the to-top button.
 */
package com.zenderia.app.read.reply;

import android.view.View;
import android.widget.TextView;

import com.zenderia.app.R;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;

import kr.better.widget.BetterTextView;

public final class ReplyPagerViewHolder extends BaseReplyViewHolder {

    /**
     * Index 0 is reply_prev and index 1 is reply_next; the constructor registers the previous and
     * next handlers by these indexes.
     */
    @NotNull
    private final View[] navButtons;

    @NotNull
    private final TextView countView;

    @Nullable
    private final BetterTextView toTopView;

    @NotNull
    private final TextView pageView;

    /**
     * Holds only the latest subscription given to setJob; replacing it does not unsubscribe the
     * old one.
     */
    @Nullable
    private Subscription job;

    @NotNull
    public final View[] getNavButtons() {
        return this.navButtons;
    }

    @NotNull
    public final TextView getCountView() {
        return this.countView;
    }

    @NotNull
    public final TextView getPageView() {
        return this.pageView;
    }

    @Nullable
    public final Subscription getJob() {
        return this.job;
    }

    public final void setJob(@Nullable Subscription job) {
        this.job = job;
    }

    @Nullable
    public final  BetterTextView getToTopView() {
        return this.toTopView;
    }

    public final void setProgressVisible(boolean visible) {
        int progressVisibility;
        // With visible=true, to-top becomes INVISIBLE (4) and progress becomes VISIBLE (0); false
        // reverses both. INVISIBLE keeps the layout space, so the row does not reflow.
        if (visible) {
            TextView toTop = this.toTopView;
            if (toTop != null) {
                toTop.setVisibility(4);
            }

            progressVisibility = 0;
        } else {
            TextView toTop = this.toTopView;
            if (toTop != null) {
                toTop.setVisibility(0);
            }

            progressVisibility = 4;
        }

        this.progressView.setVisibility(progressVisibility);
    }

    // Accessor used by the click handlers.
    public static final int pageCountOf(ReplyPagerViewHolder holder) {
        return holder.computePageCount();
    }

    /**
     * Returns 1 when toTopView is null and 2 otherwise; for example, a holder built with
     * hasToTop=false yields 1.
     */
    private final int computePageCount() {
        byte pageCount;
        if (this.toTopView == null) {
            pageCount = 1;
        } else {
            pageCount = 2;
        }

        return pageCount;
    }

    /**
     * Only setProgressVisible changes its visibility; it stays a plain View, so no cast is needed.
     */
    private final View progressView;

    public ReplyPagerViewHolder(@NotNull View itemView, boolean hasToTop) {
        super(itemView, null,2,null);
        View countRaw = itemView.findViewById(R.id.reply_count);
        this.countView = (TextView)countRaw;
        View[] buttons = new View[] { itemView.findViewById(R.id.reply_prev), itemView.findViewById(R.id.reply_next) };
        this.navButtons = buttons;
        View pageRaw = itemView.findViewById(R.id.reply_page);
        this.pageView = (TextView)pageRaw;
        View progressRaw = itemView.findViewById(R.id.reply_progress);
        this.progressView = progressRaw;
        // reply_to_top is looked up only when hasToTop is true, so layouts without that id must
        // pass false.
        this.toTopView = hasToTop ? (BetterTextView) itemView.findViewById(R.id.reply_to_top) : null;
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.navButtons[0], Dispatchers.getMain(), new ReplyPrevClickHandler(this,null));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.navButtons[1], Dispatchers.getMain(), new ReplyNextClickHandler(this,null));
        View clickBtn = this.toTopView;
        // No to-top handler is registered when the row has no to-top view.
        if (this.toTopView != null) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickBtn, Dispatchers.getMain(), new ReplyToTopClickHandler(this,null));
        }

        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.countView, Dispatchers.getMain(), new ReplyCountClickHandler(this,null));
    }
}
