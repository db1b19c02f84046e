/*
 * View holder whose item view is itself the TextView; the constructor attaches the shared
 * SuperIdeaClickListener to it.
 */
package com.zenderia.app.intro;

import android.view.View;
import android.widget.TextView;

public final class TextItemViewHolder extends BaseViewHolder {
    @org.jetbrains.annotations.NotNull
    private final TextView textView;

    public TextItemViewHolder(@org.jetbrains.annotations.NotNull View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // The cast throws ClassCastException unless the inflated root is a TextView.
        this.textView = (TextView) itemView;
        // The listener is set once here, so rebinding the holder does not change it.
        this.textView.setOnClickListener(SuperIdeaClickListener.INSTANCE);
    }

    @org.jetbrains.annotations.NotNull
    public final TextView getTextView() {
        return this.textView;
    }
}
