/*
 * Takes a pair of sizes and starts showing the image at uri in the holder. The first size is the
 * width and height to lay out, and the second is the override size for loading.
 */
package com.zenderia.app.write;

import android.net.Uri;

import com.zenderia.app.R;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.util.ImageSize;

import kotlin.Pair;

import rx.functions.Action1;

final class ImageResizeResultConsumer<T> implements Action1<Pair<? extends ImageSize, ? extends ImageSize>> {
    final String path;
    final PostWriteImageHolder this$0;
    final Uri uri;

    ImageResizeResultConsumer(PostWriteImageHolder postWriteImageHolder, Uri uri, String path) {
        this.this$0 = postWriteImageHolder;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public final void call(Pair g) {
        ImageSize imageSize = (ImageSize) g.component1();
        ImageSize imageSize2 = (ImageSize) g.component2();
        int width = imageSize.component1();
        int height = imageSize.component2();
        int overrideWidth = imageSize2.component1();
        int overrideHeight = imageSize2.component2();
        // The layout size is reported first, with path "0", and the placeholder is shown, so the
        // item is sized before the image loads. On success the listener reports the size again
        // with the real path.
        this.this$0.updateImageSize(width, height, "0");
        this.this$0.getImageView().setImageResource(R.drawable.not_import_img);
        ImageLoader.companion.load(this.this$0.getImageView(), this.uri).applyCustom(new GlideOverrideTransform(this, overrideWidth, overrideHeight, width, height));
    }
}
