/*
 * Touch listener for the move handle that passes every event straight to the holder's onMoveTouch,
 * whose return value decides whether the event is consumed.
 */
package com.zenderia.app.dccon;

import android.view.MotionEvent;
import android.view.View;

class HolderTouchListener implements View.OnTouchListener {
    final DcconListSettingHolder_ViewBinding binding;
    final DcconListSettingHolder holder;

    HolderTouchListener(DcconListSettingHolder_ViewBinding binding, DcconListSettingHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return holder.onMoveTouch(view, event);
    }
}
