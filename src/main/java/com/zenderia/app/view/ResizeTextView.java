/*
 * A text view that turns on uniform auto-sizing in its constructor.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/** A text view whose text shrinks to fit its size (a post's writer line, an ad's title). */
public class ResizeTextView extends AppCompatTextView {

    public ResizeTextView(Context context) {
        // A null attribute set routes through the two-argument constructor, so auto-sizing is set
        // up in only one place.
        this(context, null);
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
