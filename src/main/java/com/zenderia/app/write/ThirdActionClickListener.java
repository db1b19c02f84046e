package com.zenderia.app.write;

import android.view.View;

/**
 * Forwards the click to PostWriteImageHolder.startDrag(target) and holds no other state.
 */
final class ThirdActionClickListener implements View.OnClickListener {
    final PostWriteImageHolder target;

    @Override
    public final void onClick(View view) {
        PostWriteImageHolder.startDrag(target);
    }

    ThirdActionClickListener(PostWriteImageHolder postWriteImageHolder) {
        this.target = postWriteImageHolder;
    }
}
