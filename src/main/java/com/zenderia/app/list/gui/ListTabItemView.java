/*
 * A tab item view that shows an icon and a label and restyles them, along with text colour, text
 * style, icon tint and background, from one of three Option sets chosen by whether the view is
 * disabled, selected or neither. The overrides of setEnabled and setSelected send every state
 * change through applyOption, which skips restyling when the chosen Option equals the one last
 * applied. Nothing is styled until setOptions supplies the three sets. A separate "new" badge is
 * built on demand, pinned to the top-end corner, and removed when the flag is cleared.
 */
package com.zenderia.app.list.gui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.R;
import com.zenderia.app.extensions.ViewExtensionsKt;
import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.ThemeTintUtils;

import org.jetbrains.anko.Sdk27PropertiesKt;

import java.util.HashMap;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListTabItemView extends ConstraintLayout {
    /**
     * Lookup cache for _$_findCachedViewById, keyed by view id; it stays null until the first
     * lookup, so clearing it before then does nothing.
     */
    private HashMap _$_findViewCache;
    /**
     * The Option last chosen by applyOption; it is null until setOptions runs and is compared
     * against to avoid restyling twice.
     */
    private Option currentOption;
    private Option disabledOption;
    private final ImageView iconView;
    private boolean isNew;
    private boolean isSelectable;
    private Option normalOption;
    /**
     * Non-null exactly while the badge is attached to this layout, which lets updateNewIcon add it
     * once and remove it once.
     */
    private View newIconView;
    private Option selectedOption;
    private final TextView textView;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A null result is stored too, but since get then returns null the lookup simply runs again on
     * the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Each set mask bit replaces its argument with a default: bit 2 makes the AttributeSet null
     * and bit 4 makes defStyleAttr 0.
     */
    public ListTabItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Calling this with true while the badge exists, or with false while it is absent, changes
     * nothing.
     */
    private final void updateNewIcon(boolean show) {
        if (show) {
            if (this.newIconView == null) {
                int padding = DisplayUtil.dpToPx(3);
                int margin = DisplayUtil.dpToPx(5);
                // The badge is square and three margins wide, so a 5 dp margin that comes back as
                // 10 px gives a 30 px badge.
                int size = margin * 3;
                ImageView imageView = new ImageView(getContext());
                imageView.setBackground(ViewExtensionsKt.attrDrawable(this, R.attr.ovalAccent));
                imageView.setImageResource(R.drawable.notice_new_icon);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setPadding(padding, padding, padding, padding);
                this.newIconView = imageView;
                LayoutParams layoutParams = new LayoutParams(size, size);
                layoutParams.setMargins(0, margin, margin, 0);
                // In ConstraintLayout, 0 is the parent id, so these two lines pin the badge to the
                // parent's top and end edges, inset by the margins above.
                layoutParams.topToTop = 0;
                layoutParams.endToEnd = 0;
                addView(this.newIconView, layoutParams);
            }
        } else if (this.newIconView != null) {
            removeView(this.newIconView);
            this.newIconView = null;
        }
    }

    /**
     * Disabled takes priority over selected: a view that is both disabled and selected uses
     * disabledOption.
     */
    private final void applyOption() {
        Option option;

        if (!isEnabled()) {
            option = this.disabledOption;
        } else if (isSelected()) {
            option = this.selectedOption;
        } else {
            option = this.normalOption;
        }
        // Option.equals compares all six fields, so a distinct but equal Option skips the work; a
        // null option leaves the current look in place.
        if (!Intrinsics.areEqual(this.currentOption, option) && option != null) {
            Sdk27PropertiesKt.setImageResource(this.iconView, option.getIcon());
            Sdk27PropertiesKt.setTextResource(this.textView, option.getText());
            Sdk27PropertiesKt.setTextColor(this.textView, option.getTextColor());
            this.textView.setTypeface(null, option.getTextStyle());
            ColorStateList valueOf = ColorStateList.valueOf(option.getIconColor());
            ThemeTintUtils.tintViews(valueOf, new View[]{this.iconView});
            setBackgroundColor(option.getBackgroundColor());
        }
        // This is stored even when null, so once options exist, the next non-null choice will
        // always be applied.
        this.currentOption = option;
    }

    /**
     * All three sets are replaced together and applied at once for the view's current enabled and
     * selected state.
     */
    public final void setOptions(@NotNull Option disabled, @NotNull Option selected, @NotNull Option normal) {
        this.disabledOption = disabled;
        this.selectedOption = selected;
        this.normalOption = normal;
        applyOption();
    }

    public final boolean isNew() {
        return this.isNew;
    }

    public final boolean isSelectable() {
        return this.isSelectable;
    }

    /**
     * The super call must come first so that applyOption reads the new enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyOption();
    }

    /**
     * The badge is only touched when the flag actually changes.
     */
    public final void setNew(boolean value) {
        if (this.isNew != value) {
            this.isNew = value;
            updateNewIcon(value);
        }
    }

    /**
     * Only stores the flag; nothing in this class reads it apart from isSelectable.
     */
    public final void setSelectable(boolean selectable) {
        this.isSelectable = selectable;
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call must come first so that applyOption reads the new selected state.
        super.setSelected(selected);
        applyOption();
    }

    @JvmOverloads
    public ListTabItemView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the AttributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ListTabItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given AttributeSet and makes defStyleAttr 0.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public ListTabItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated into this view, so both child lookups below depend on it
        // containing these ids with these view types.
        View.inflate(context, R.layout.view_list_tab_item, this);
        View findViewById = findViewById(R.id.list_tab_item_icon);
        this.iconView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.list_tab_item_txt);
        this.textView = (TextView) findViewById2;
    }

    /**
     * Immutable styling for one state: drawable and string resource ids, three colour ints and a
     * Typeface style passed to setTypeface.
     */
    public static final class Option {
        private final int backgroundColor;
        private final int icon;
        private final int iconColor;
        private final int text;
        private final int textColor;
        private final int textStyle;

        public Option(@DrawableRes int icon, @StringRes int text, @ColorInt int iconColor, @ColorInt int textColor, @ColorInt int backgroundColor, int textStyle) {
            this.icon = icon;
            this.text = text;
            this.iconColor = iconColor;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.textStyle = textStyle;
        }

        /**
         * Each mask bit keeps the existing value for one field, in order: 1 icon, 2 text, 4
         * iconColor, 8 textColor, 16 backgroundColor, 32 textStyle; mask 32 therefore keeps only
         * textStyle.
         */
        public static Option copy$default(Option option, int icon, int text, int iconColor, int textColor, int backgroundColor, int textStyle, int mask, Object marker) {
            if ((mask & 1) != 0) {
                icon = option.icon;
            }
            if ((mask & 2) != 0) {
                text = option.text;
            }
            if ((mask & 4) != 0) {
                iconColor = option.iconColor;
            }
            if ((mask & 8) != 0) {
                textColor = option.textColor;
            }
            if ((mask & 16) != 0) {
                backgroundColor = option.backgroundColor;
            }
            if ((mask & 32) != 0) {
                textStyle = option.textStyle;
            }
            return option.copy(icon, text, iconColor, textColor, backgroundColor, textStyle);
        }

        public final int component1() {
            return this.icon;
        }

        public final int component2() {
            return this.text;
        }

        public final int component3() {
            return this.iconColor;
        }

        public final int component4() {
            return this.textColor;
        }

        public final int component5() {
            return this.backgroundColor;
        }

        public final int component6() {
            return this.textStyle;
        }

        @NotNull
        public final Option copy(@DrawableRes int icon, @StringRes int text, @ColorInt int iconColor, @ColorInt int textColor, @ColorInt int backgroundColor, int textStyle) {
            return new Option(icon, text, iconColor, textColor, backgroundColor, textStyle);
        }

        public final int getBackgroundColor() {
            return this.backgroundColor;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final int getIconColor() {
            return this.iconColor;
        }

        public final int getText() {
            return this.text;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final int getTextStyle() {
            return this.textStyle;
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with multiplier 31, so icon 1 with all else 0
            // gives 31^5 = 28629151; int overflow simply wraps.
            return ((((this.icon * 31 + this.text) * 31 + this.iconColor) * 31 + this.textColor) * 31 + this.backgroundColor) * 31 + this.textStyle;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Option(icon=");
            sb.append(this.icon);
            sb.append(", text=");
            sb.append(this.text);
            sb.append(", iconColor=");
            sb.append(this.iconColor);
            sb.append(", textColor=");
            sb.append(this.textColor);
            sb.append(", backgroundColor=");
            sb.append(this.backgroundColor);
            sb.append(", textStyle=");
            sb.append(this.textStyle);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // The same instance is equal at once; any non-Option, including null, is unequal;
            // otherwise all six fields must match.
            if (this != obj) {
                if (obj instanceof Option) {
                    Option option = (Option) obj;
                    if (!(this.icon == option.icon) || !(this.text == option.text) || !(this.iconColor == option.iconColor) || !(this.textColor == option.textColor) || !(this.backgroundColor == option.backgroundColor) || !(this.textStyle == option.textStyle)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        /**
         * Only bit 32 is checked here; when set, textStyle becomes 0.
         */
        public Option(int icon, int text, int iconColor, int textColor, int backgroundColor, int textStyle, int mask, DefaultConstructorMarker marker) {
            this(icon, text, iconColor, textColor, backgroundColor, (mask & 32) != 0 ? 0 : textStyle);
        }
    }
}
