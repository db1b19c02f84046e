/*
 * Wires a MenuPageIndicator to its layout. The constructor finds the prev, next and config views
 * and five indicator views under the source view, stores them in the target's fields, and attaches
 * click listeners to all but config. The binding also keeps its own reference to every view that
 * got a listener, because unbind needs those references to detach the listeners after it has
 * cleared the target's fields. The constructors are marked for the UI thread, and unbind may
 * succeed only once per binding.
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

public class MenuPageIndicator_ViewBinding implements Unbinder {
    private MenuPageIndicator target;
    private View viewPrev;
    private View viewNext;
    private View viewIndicator0;
    private View viewIndicator1;
    private View viewIndicator2;
    private View viewIndicator3;
    private View viewIndicator4;

    @UiThread
    public MenuPageIndicator_ViewBinding(MenuPageIndicator target) {
        // The target is also the view searched, which covers an indicator that inflated its own
        // children.
        this(target, target);
    }

    @UiThread
    public MenuPageIndicator_ViewBinding(MenuPageIndicator target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, so a layout missing any of these views
        // fails here at bind time rather than later on a click.
        View view = Utils.findRequiredView(source, R.id.indicator_prev, "field 'mPrev' and method 'onPrevClicked'");
        target.mPrev = (ImageView) Utils.castView(view, R.id.indicator_prev, "field 'mPrev'", ImageView.class);
        this.viewPrev = view;
        view.setOnClickListener(new PrevClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.indicator_next, "field 'mNext' and method 'onNextClicked'");
        target.mNext = (ImageView) Utils.castView(view, R.id.indicator_next, "field 'mNext'", ImageView.class);
        this.viewNext = view;
        view.setOnClickListener(new NextClickListener(this, target));
        // The config view is only stored in the target; it gets no listener, so unbind has nothing
        // to detach for it.
        target.mConfig = Utils.findRequiredView(source, R.id.indicator_config, "field 'mConfig'");
        view = Utils.findRequiredView(source, R.id.indicator0, "method 'onIndicatorClicked'");
        this.viewIndicator0 = view;
        view.setOnClickListener(new IndicatorClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.indicator1, "method 'onIndicatorClicked'");
        this.viewIndicator1 = view;
        view.setOnClickListener(new IndicatorPressListener(this, target));
        view = Utils.findRequiredView(source, R.id.indicator2, "method 'onIndicatorClicked'");
        this.viewIndicator2 = view;
        view.setOnClickListener(new IndicatorTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.indicator3, "method 'onIndicatorClicked'");
        this.viewIndicator3 = view;
        view.setOnClickListener(new IndicatorClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.indicator4, "method 'onIndicatorClicked'");
        this.viewIndicator4 = view;
        view.setOnClickListener(new IndicatorClickListener(this, target));
        // The five indicators are looked up again as TextView and stored in id order, so
        // mIndicators[i] is the view with id indicator{i}. Each lookup throws if the view is
        // missing or is not a TextView.
        target.mIndicators = Utils.arrayFilteringNull((TextView) Utils.findRequiredViewAsType(source, R.id.indicator0, "field 'mIndicators'", TextView.class), (TextView) Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'mIndicators'", TextView.class), (TextView) Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'mIndicators'", TextView.class), (TextView) Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'mIndicators'", TextView.class), (TextView) Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'mIndicators'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuPageIndicator target = this.target;
        // A null target means unbind already ran, and a second call reaches the throw below.
        if (target != null) {
            this.target = null;
            target.mPrev = null;
            target.mNext = null;
            target.mConfig = null;
            target.mIndicators = null;
            // Listeners are detached because each was built with this binding and the target, and
            // the views would otherwise keep calling into them.
            this.viewPrev.setOnClickListener(null);
            this.viewPrev = null;
            this.viewNext.setOnClickListener(null);
            this.viewNext = null;
            this.viewIndicator0.setOnClickListener(null);
            this.viewIndicator0 = null;
            this.viewIndicator1.setOnClickListener(null);
            this.viewIndicator1 = null;
            this.viewIndicator2.setOnClickListener(null);
            this.viewIndicator2 = null;
            this.viewIndicator3.setOnClickListener(null);
            this.viewIndicator3 = null;
            this.viewIndicator4.setOnClickListener(null);
            this.viewIndicator4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
