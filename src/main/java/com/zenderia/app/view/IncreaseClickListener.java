/*
 * Debounced click handler that calls onIncreaseClicked on the InputNumberView it was built with;
 * the clicked view argument is ignored.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncreaseClickListener extends DebouncingOnClickListener {
    final InputNumberView_ViewBinding binding;

    final InputNumberView view;

    IncreaseClickListener(InputNumberView_ViewBinding view_viewbinding, InputNumberView viewgroup) {
        super();
        binding = view_viewbinding;
        view = viewgroup;
    }

    @Override
    public void doClick(View view1) {
        view.onIncreaseClicked();
    }
}
