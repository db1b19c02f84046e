/*
 * Fills MenuTitleView's text, sub and arrow fields with the views of those ids found under the
 * source view, throwing if any is missing or of the wrong type. unbind clears the fields and
 * throws if the bindings were already cleared.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class MenuTitleView_ViewBinding implements Unbinder {
    private MenuTitleView target;

    @UiThread
    public MenuTitleView_ViewBinding(MenuTitleView target) {
        // Using the view itself as the source searches its own inflated children.
        this(target, target);
    }

    @UiThread
    public MenuTitleView_ViewBinding(MenuTitleView target, View source) {
        this.target = target;
        target.mText = (TextView) Utils.findRequiredViewAsType(source, R.id.menu_title_text, "field 'mText'", TextView.class);
        target.mSub = (TextView) Utils.findRequiredViewAsType(source, R.id.menu_title_sub, "field 'mSub'", TextView.class);
        target.mArrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.menu_title_arrow, "field 'mArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuTitleView target = this.target;
        // A null target means unbind already ran once.
        if (target != null) {
            this.target = null;
            target.mText = null;
            target.mSub = null;
            target.mArrow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
