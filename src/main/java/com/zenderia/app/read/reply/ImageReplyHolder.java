/*
 * Binds a reply row that shows an image together with a separate selection view. The click
 * listener is set once when the holder is created. It reads the adapter and the holder's position
 * at tap time, so it keeps working after the holder is rebound to another row.
 */
package com.zenderia.app.read.reply;

import android.view.View;
import android.widget.ImageView;

import com.zenderia.app.R;
import com.zenderia.app.read.PostReadAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * A reply that is a DC-con image: the image and its selection mark. A tap on the image selects the
 * DC-con and offers it for purchase (PostReadAdapter.selectReply).
 */
public final class ImageReplyHolder extends ReplyViewHolder {

    private final ImageView imageView;
    private final View selectedView;

    public ImageReplyHolder(@NotNull View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.reply_image);
        this.selectedView = itemView.findViewById(R.id.reply_image_selected);
        this.imageView.setOnClickListener(view -> {
            PostReadAdapter adapter = getAdapter();
            int position = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION (-1) while the holder is not bound to a row,
            // such as during removal, and in that case the tap is ignored.
            if (adapter != null && position >= 0) {
                adapter.selectReply(position);
            }
        });
    }

    @NotNull
    public ImageView getImageView() {
        // Exposed so that the adapter binding the row can load the image and set the selection
        // view's visibility.
        return imageView;
    }

    @NotNull
    public View getSelectedView() {
        return selectedView;
    }
}
