/*
 * Handles a failed image load by printing the stack trace, showing the load-failure message and
 * putting the not-imported placeholder into the holder's image view.
 */
package com.zenderia.app.write;

import com.zenderia.app.R;

import rx.functions.Action1;

final class ImageLoadErrorConsumer<T> implements Action1<Throwable> {
    final PostWriteImageHolder holder;

    @Override
    public final void call(Throwable th) {
        th.printStackTrace();
        this.holder.getMessageView().setText(R.string.image_load_fail);
        this.holder.getImageView().setImageResource(R.drawable.not_import_img);
    }

    ImageLoadErrorConsumer(PostWriteImageHolder postWriteImageHolder) {
        this.holder = postWriteImageHolder;
    }
}
