/*
 * Horizontal, centered row that inflates view_menu_title into itself and exposes its title text,
 * sub text and arrow. Every constructor ends in init, which binds the three child views, tints the
 * arrow and applies the text and icon from XML attributes when any are given. The setters only
 * forward to the bound TextViews, so they work only after init has bound them.
 */
package com.zenderia.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderia.app.R;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ThemeTintUtils;

public class MenuTitleView extends LinearLayout {
    @BindView(R.id.menu_title_arrow)
    protected ImageView mArrow;
    @BindView(R.id.menu_title_sub)
    protected TextView mSub;
    @BindView(R.id.menu_title_text)
    protected TextView mText;

    public ImageView getArrow() {
        return this.mArrow;
    }

    public TextView getSub() {
        return this.mSub;
    }

    public TextView getText() {
        return this.mText;
    }

    public MenuTitleView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setGravity(17);
        setOrientation(0);
        View.inflate(context, R.layout.view_menu_title, this);
        // Binding must follow the inflate, because it looks the child views up inside this layout.
        ButterKnife.bind(this);
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{this.mArrow});
        if (attrs != null) {
            TypedArray array = null;
            try {
                // The attribute at index 1 becomes the title text and the one at index 0 the icon
                // resource, where 0 leaves the title without an icon.
                array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MenuTitleView, 0, 0);
                setText(array.getString(1));
                setIcon(array.getResourceId(0, 0));
            } catch (Exception ex) {
                // Invalid attribute values are ignored
            } finally {
                if (array != null) {
                    // recycle runs in finally, so the TypedArray is returned even when reading an
                    // attribute throws.
                    array.recycle();
                }
            }
        }
    }

    public void setIcon(@DrawableRes int resId) {
        int iconSize;
        // Zero means no icon and clears every compound drawable of the title text.
        if (resId != 0) {
            iconSize = DisplayUtil.dpToPx(18);
            Drawable icon = ContextCompat.getDrawable(getContext(), resId);
            if (icon != null) {
                // setCompoundDrawables draws with each drawable's own bounds, so the icon is first
                // given an 18dp square. A null drawable is still passed on and removes the left
                // icon.
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            this.mText.setCompoundDrawables(icon, null, null, null);
            return;
        }
        this.mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void setSub(@StringRes int resId) {
        // getString throws Resources.NotFoundException for an unknown id.
        setSub(getResources().getString(resId));
    }

    public void setText(@StringRes int resId) {
        setText(getResources().getString(resId));
    }

    public void setSub(String sub) {
        getSub().setText(sub);
    }

    public void setText(String text) {
        getText().setText(text);
    }

    public MenuTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MenuTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public MenuTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
