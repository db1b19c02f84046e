/*
 * Debounced click handler that passes the clicked view itself to onIndicatorClicked on the stored
 * MenuPageIndicator; the Butter Knife base class drops clicks that arrive while debouncing.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndicatorClickListener extends DebouncingOnClickListener {
    final MenuPageIndicator_ViewBinding binding;

    final MenuPageIndicator indicator;

    IndicatorClickListener(MenuPageIndicator_ViewBinding menupageindicator_viewbinding, MenuPageIndicator menupageindicator) {
        super();
        binding = menupageindicator_viewbinding;
        indicator = menupageindicator;
    }

    @Override
    public void doClick(View view) {
        indicator.onIndicatorClicked(view);
    }
}
