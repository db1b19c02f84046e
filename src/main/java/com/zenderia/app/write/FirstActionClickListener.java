package com.zenderia.app.write;

import android.view.View;

/**
 * Forwards the click to PostWriteImageHolder.b(target) and holds no other state.
 */
final class FirstActionClickListener implements View.OnClickListener {
    final PostWriteImageHolder target;

    @Override
    public final void onClick(View view) {
        PostWriteImageHolder.b(target);
    }

    FirstActionClickListener(PostWriteImageHolder postWriteImageHolder) {
        this.target = postWriteImageHolder;
    }
}
