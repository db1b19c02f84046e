package com.zenderia.app.intro;

import android.view.View;
import android.widget.TextView;

/**
 * itemView must be a TextView, or the cast throws. Every instance shares the same
 * SuperIdeaClickListener.
 */
public final class TextItemViewHolder extends BaseViewHolder {
    @i.c.b.e_2
    private final TextView textView;

    public TextItemViewHolder(@i.c.b.e_2 View itemView) {
        super(itemView);
        f.l.b.I.f(itemView, "itemView");
        this.textView = (TextView) itemView;
        this.textView.setOnClickListener(SuperIdeaClickListener.INSTANCE);
    }

    @i.c.b.e_2
    public final TextView getTextView() {
        return this.textView;
    }
}
