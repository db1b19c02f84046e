package com.zenderia.app.write;

import android.view.View;

/**
 * Forwards the click to PostWriteImageHolder.addTextAfter(target) and holds no other state.
 */
final class SecondActionClickListener implements View.OnClickListener {
    final PostWriteImageHolder target;

    @Override
    public final void onClick(View view) {
        PostWriteImageHolder.addTextAfter(target);
    }

    SecondActionClickListener(PostWriteImageHolder postWriteImageHolder) {
        this.target = postWriteImageHolder;
    }
}
