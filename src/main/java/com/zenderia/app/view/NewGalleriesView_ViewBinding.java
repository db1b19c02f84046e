/*
 * Connects a NewGalleriesView to its layout. It stores the container and the three item TextViews
 * in the target, gives each item a NewGalleriesClickListener, and keeps the item views so unbind
 * can detach those listeners. The lookups throw if a view is missing or of the wrong type, and
 * unbind throws when called a second time.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class NewGalleriesView_ViewBinding implements Unbinder {
    private NewGalleriesView target;
    private View viewItem0;
    private View viewItem1;
    private View viewItem2;

    @UiThread
    public NewGalleriesView_ViewBinding(NewGalleriesView target) {
        // The view is its own search root.
        this(target, target);
    }

    @UiThread
    public NewGalleriesView_ViewBinding(NewGalleriesView target, View source) {
        this.target = target;
        target.mContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.new_galleries_container, "field 'mContainer'", LinearLayout.class);
        // Each item is looked up once as a plain View to attach its click listener, and again
        // below as a TextView for the array.
        View view = Utils.findRequiredView(source, R.id.new_galleries_item0, "method 'onGalleryClicked'");
        this.viewItem0 = view;
        view.setOnClickListener(new NewGalleriesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.new_galleries_item1, "method 'onGalleryClicked'");
        this.viewItem1 = view;
        view.setOnClickListener(new NewGalleriesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.new_galleries_item2, "method 'onGalleryClicked'");
        this.viewItem2 = view;
        view.setOnClickListener(new NewGalleriesClickListener(this, target));
        // The array keeps the order item0, item1, item2, which is the index order that
        // showGalleries fills.
        target.mItems = Utils.arrayFilteringNull((TextView) Utils.findRequiredViewAsType(source, R.id.new_galleries_item0, "field 'mItems'", TextView.class), (TextView) Utils.findRequiredViewAsType(source, R.id.new_galleries_item1, "field 'mItems'", TextView.class), (TextView) Utils.findRequiredViewAsType(source, R.id.new_galleries_item2, "field 'mItems'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGalleriesView target = this.target;
        // A null target marks a binding that was already cleared.
        if (target != null) {
            this.target = null;
            target.mContainer = null;
            target.mItems = null;
            // Listeners are detached as well, so the item views stop calling into the binding and
            // target they were built with.
            this.viewItem0.setOnClickListener(null);
            this.viewItem0 = null;
            this.viewItem1.setOnClickListener(null);
            this.viewItem1 = null;
            this.viewItem2.setOnClickListener(null);
            this.viewItem2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
