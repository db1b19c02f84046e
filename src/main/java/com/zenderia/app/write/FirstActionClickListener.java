package com.zenderia.app.write;

import android.view.View;

/**
 * Forwards the click to PostWriteImageHolder.delete(target) and holds no other state.
 */
final class FirstActionClickListener implements View.OnClickListener {
    final PostWriteImageHolder target;

    @Override
    public final void onClick(View view) {
        PostWriteImageHolder.delete(target);
    }

    FirstActionClickListener(PostWriteImageHolder postWriteImageHolder) {
        this.target = postWriteImageHolder;
    }
}
