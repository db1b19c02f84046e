package com.zenderia.app.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.view.ResizeTextView;

/**
 * A post row of the post list and of the search results: subject, caption (the writer), hits and
 * replies. A notice row is shown activated, with a bold subject.
 */
final class PostItemHolder2 extends RecyclerView.ViewHolder {
    private final TextView subjectView;
    private final ResizeTextView captionView;
    private final TextView hitView;
    private final TextView replyView;

    PostItemHolder2(View itemView) {
        super(itemView);
        this.subjectView = itemView.findViewById(R.id.post_list_item_subject);
        this.captionView = itemView.findViewById(R.id.post_list_item_caption);
        this.hitView = itemView.findViewById(R.id.post_list_item_hit);
        this.replyView = itemView.findViewById(R.id.post_list_item_reply);
    }

    void setNotice(boolean notice) {
        this.itemView.setActivated(notice);
        this.subjectView.setTypeface(null, notice ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** Empties the texts the row showed before. */
    void clear() {
        this.subjectView.setText(null);
        this.captionView.setText(null);
        this.hitView.setText(null);
        this.replyView.setText(null);
    }

    /** Lifts the caption's width cap and drawables that the row set before. */
    void reset() {
        this.captionView.setMaxWidth(Integer.MAX_VALUE);
        this.captionView.setCompoundDrawables(null, null, null, null);
    }

    TextView getSubjectView() {
        return this.subjectView;
    }

    ResizeTextView getCaptionView() {
        return this.captionView;
    }

    TextView getHitView() {
        return this.hitView;
    }

    TextView getReplyView() {
        return this.replyView;
    }
}
