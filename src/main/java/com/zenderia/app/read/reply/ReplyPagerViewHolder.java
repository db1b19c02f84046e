package com.zenderia.app.read.reply;

import android.view.View;
import android.widget.TextView;

import com.zenderia.app.R;

import i.c.a.j.a.Ra;

import i.c.b.e_2;
import i.c.b.f_2;

import j.Ua;

import kr.better.widget.BetterTextView;

/**
 * Pager row with previous and next buttons, a count, a page label, a progress view and an optional
 * to-top button.
 */
public final class ReplyPagerViewHolder extends BaseReplyViewHolder {

    @e_2
    private final View[] navButtons;

    @e_2
    private final TextView countView;

    @f_2
    private final BetterTextView toTopView;

    @e_2
    private final TextView pageView;

    @f_2
    private Ua job;

    @e_2
    public final View[] getNavButtons() {
        return this.navButtons;
    }

    @e_2
    public final TextView getCountView() {
        return this.countView;
    }

    @e_2
    public final TextView getPageView() {
        return this.pageView;
    }

    @f_2
    public final Ua getJob() {
        return this.job;
    }

    public final void setJob(@f_2 Ua job) {
        this.job = job;
    }

    @f_2
    public final  BetterTextView getToTopView() {
        return this.toTopView;
    }

    /**
     * Progress and to-top swap places. Showing progress makes to-top INVISIBLE (4), so it keeps
     * its space in the layout. Hiding progress makes to-top VISIBLE (0) again.
     */
    public final void setProgressVisible(boolean visible) {
        int progressVisibility;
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
     * Returns 1 without a to-top button and 2 with one.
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

    private final View progressView;

    /**
     * When hasToTop is false the to-top view is never looked up. It stays null and gets no click
     * handler.
     */
    public ReplyPagerViewHolder(@e_2 View itemView, boolean hasToTop) {
        // Mask 2 drops the web view argument, so pager rows never carry one.
        super(itemView, null,2,null);
        View countRaw = itemView.findViewById(R.id.reply_count);
        this.countView = (TextView)countRaw;
        // Index 0 is previous and index 1 is next. The click handlers below depend on this order.
        View[] buttons = new View[] { itemView.findViewById(R.id.reply_prev), itemView.findViewById(R.id.reply_next) };
        this.navButtons = buttons;
        View pageRaw = itemView.findViewById(R.id.reply_page);
        this.pageView = (TextView)pageRaw;
        View progressRaw = itemView.findViewById(R.id.reply_progress);
        this.progressView = progressRaw;
        this.toTopView = hasToTop ? (BetterTextView) itemView.findViewById(R.id.reply_to_top) : null;
        Ra.a(this.navButtons[0], null, new ReplyPrevClickHandler(this,null), 1, null);
        Ra.a(this.navButtons[1], null, new ReplyNextClickHandler(this,null), 1, null);
        View clickBtn = this.toTopView;
        if (this.toTopView != null) {
            Ra.a(clickBtn, null, new ReplyToTopClickHandler(this,null), 1, null);
        }

        Ra.a(this.countView, null, new ReplyCountClickHandler(this,null), 1, null);
    }
}
