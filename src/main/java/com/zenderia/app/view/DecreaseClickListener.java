/*
 * Debounced click handler that calls onDecreaseClicked on the InputNumberView it was built with;
 * the clicked view argument is ignored.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DecreaseClickListener extends DebouncingOnClickListener {
    final InputNumberView_ViewBinding binding;

    final InputNumberView view;

    DecreaseClickListener(InputNumberView_ViewBinding view_viewbinding, InputNumberView viewgroup) {
        super();
        binding = view_viewbinding;
        view = viewgroup;
    }

    @Override
    public void doClick(View view1) {
        view.onDecreaseClicked();
    }
}
