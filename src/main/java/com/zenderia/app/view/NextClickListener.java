/*
 * Debounced click handler that calls onNextClicked on the stored MenuPageIndicator without passing
 * the clicked view; repeat clicks during debouncing are dropped.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final MenuPageIndicator_ViewBinding binding;

    final MenuPageIndicator indicator;

    NextClickListener(MenuPageIndicator_ViewBinding menupageindicator_viewbinding, MenuPageIndicator menupageindicator) {
        super();
        binding = menupageindicator_viewbinding;
        indicator = menupageindicator;
    }

    @Override
    public void doClick(View view) {
        indicator.onNextClicked();
    }
}
