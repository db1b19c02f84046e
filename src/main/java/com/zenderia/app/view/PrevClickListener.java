/*
 * Debounced click handler that calls onPrevClicked on the stored MenuPageIndicator without passing
 * the clicked view; repeat clicks during debouncing are dropped.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrevClickListener extends DebouncingOnClickListener {
    final MenuPageIndicator_ViewBinding binding;

    final MenuPageIndicator indicator;

    PrevClickListener(MenuPageIndicator_ViewBinding menupageindicator_viewbinding, MenuPageIndicator menupageindicator) {
        super();
        binding = menupageindicator_viewbinding;
        indicator = menupageindicator;
    }

    @Override
    public void doClick(View view) {
        indicator.onPrevClicked();
    }
}
