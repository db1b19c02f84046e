/*
 * Debounced click handler that calls onOpenerClicked on the FavoriteMenuView it was built with;
 * the clicked view argument is ignored.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenerClickListener2 extends DebouncingOnClickListener {
    final FavoriteMenuView_ViewBinding binding;

    final FavoriteMenuView view;

    OpenerClickListener2(FavoriteMenuView_ViewBinding view_viewbinding, FavoriteMenuView viewgroup) {
        super();
        binding = view_viewbinding;
        view = viewgroup;
    }

    @Override
    public void doClick(View view1) {
        view.onOpenerClicked();
    }
}
