/*
 * A Glide callback that reports how an image load turned out back to a PostWriteImageHolder. The
 * holder is held weakly so an outstanding request does not keep it alive; once it has been
 * collected, both callbacks do nothing. Both callbacks return false, which leaves Glide to put the
 * drawable or the error on the target as usual.
 */
package com.zenderia.app.write;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.zenderia.app.R;
import com.zenderia.app.util.DisplayUtil;

import java.lang.ref.WeakReference;

final class ImageLoadListener implements RequestListener<Drawable> {
    private final WeakReference<PostWriteImageHolder> holderRef;
    /**
     * A width or height of zero means unknown, and onResourceReady then falls back to the
     * drawable's intrinsic size.
     */
    private final int height;
    private final String path;
    private final int width;

    ImageLoadListener(PostWriteImageHolder postWriteImageHolder, int width, int height, String path) {
        this.holderRef = new WeakReference<>(postWriteImageHolder);
        this.width = width;
        this.height = height;
        this.path = path;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        PostWriteImageHolder postWriteImageHolder = this.holderRef.get();
        if (postWriteImageHolder == null) {
            return false;
        }
        ImageView imageView = postWriteImageHolder.getImageView();
        TextView messageView = postWriteImageHolder.getMessageView();
        String uriPath;
        // Only a Uri model supplies a path; any other model, such as a String, gets the
        // deleted-image message.
        if (model instanceof Uri) {
            uriPath = ((Uri) model).getPath();
        } else {
            uriPath = null;
        }
        messageView.setText(uriPath != null && uriPath.startsWith("http") ? R.string.image_load_fail : R.string.failed_image_deleted);
        // On failure the image becomes clickable and shrinks to the error height.
        imageView.setClickable(true);
        imageView.getLayoutParams().height = DisplayUtil.getPixelSize(R.dimen.write_image_err_size);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        PostWriteImageHolder postWriteImageHolder = this.holderRef.get();
        if (postWriteImageHolder == null) {
            return false;
        }
        int resolvedWidth = this.width;
        // Example: width 0 and height 400 with an 800 by 600 drawable report 800 by 400, with the
        // stored path.
        if (resolvedWidth == 0) {
            resolvedWidth = drawable.getIntrinsicWidth();
        }
        int resolvedHeight = this.height;
        if (resolvedHeight == 0) {
            resolvedHeight = drawable.getIntrinsicHeight();
        }
        postWriteImageHolder.updateImageSize(resolvedWidth, resolvedHeight, this.path);
        return false;
    }
}
