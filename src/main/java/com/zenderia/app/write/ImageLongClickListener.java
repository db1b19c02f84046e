/*
 * Forwards long clicks on the image to PostWriteImageHolder.handleLongClick, whose result tells
 * Android whether the long click was consumed.
 */
package com.zenderia.app.write;

import android.view.View;

final class ImageLongClickListener implements View.OnLongClickListener {
    final PostWriteImageHolder this$0;

    ImageLongClickListener(PostWriteImageHolder postWriteImageHolder) {
        this.this$0 = postWriteImageHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return PostWriteImageHolder.handleLongClick(this.this$0);
    }
}
