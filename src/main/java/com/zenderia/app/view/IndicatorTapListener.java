/*
 * Debounced click handler that passes the clicked view to onIndicatorClicked on the stored
 * MenuPageIndicator; repeat clicks during debouncing are dropped by the base class.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndicatorTapListener extends DebouncingOnClickListener {
    final MenuPageIndicator_ViewBinding binding;

    final MenuPageIndicator indicator;

    IndicatorTapListener(MenuPageIndicator_ViewBinding menupageindicator_viewbinding, MenuPageIndicator menupageindicator) {
        super();
        binding = menupageindicator_viewbinding;
        indicator = menupageindicator;
    }

    @Override
    public void doClick(View view) {
        indicator.onIndicatorClicked(view);
    }
}
