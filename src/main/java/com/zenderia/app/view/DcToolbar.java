/*
 * Adds a horizontal bar as a child of the Toolbar holding a single-line, end-ellipsized title and
 * an info text, and reroutes setTitle to that title view. A title the base class set before the
 * view existed is moved over in the constructor.
 */
package com.zenderia.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

import com.zenderia.app.R;

/**
 * A Toolbar whose title is its own TextView (so screens can put icons beside it), followed by an
 * info text such as a count.
 */
public class DcToolbar extends Toolbar {
    private final TextView titleView;
    private final TextView infoView;
    private final LinearLayout bar;

    public DcToolbar(Context context) {
        this(context, null);
    }

    public DcToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        TextViewCompat.setTextAppearance(titleView, R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Any title from the attributes is on the base Toolbar by now. It is moved, and the
        // built-in one cleared, so it does not show twice.
        CharSequence initialTitle = getTitle();
        if (!TextUtils.isEmpty(initialTitle)) {
            super.setTitle(null);
            titleView.setText(initialTitle);
        }
        infoView = new TextView(context);
        TextViewCompat.setTextAppearance(infoView, R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle);
        // Puts 8dp, in pixels, between the title and the info text.
        infoView.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        // Weight 1 with a width of 0 lets the title take the width left after the info text and
        // ellipsize within it.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(infoView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A layout that puts its own views in the toolbar gets the width the title bar leaves them. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bar is the first child, added in the constructor; any further children were added
        // from the layout.
        if (getChildCount() > 1) {
            bar.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        }
    }

    /** The title goes to the title view, not to the Toolbar's own. */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            // called by the base constructor before the title view exists; moved over once it does
            super.setTitle(title);
            return;
        }
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getInfoView() {
        return infoView;
    }
}
