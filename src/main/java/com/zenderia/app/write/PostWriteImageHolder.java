/*
 * Shows one picture block of the write screen's list and routes its buttons, tap and long press to
 * the static helpers below, which read the holder's adapter position at the moment of the action.
 * bind does one of two things: for an uploaded picture it shows the picture's text with a
 * placeholder image, and for a local file it starts a resize on the io scheduler and delivers the
 * result on the main thread. The subscription from bind is kept so that the next bind can cancel
 * it. updateImageSize writes a size back into the adapter's item. Drags start through the
 * adapter's touch helper.
 */
package com.zenderia.app.write;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.RecyclerItemViewHolder;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.util.ImageSize;
import com.zenderia.app.util.KeyboardUtils;
import com.zenderia.app.util.ToastUtils;

import java.io.File;

import kotlin.Pair;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A picture block of the post being written: the picture, fitted to the list's width, and its
 * actions: delete (with a confirm), add a text block after it, and a long press to drag it. A
 * picture that is already on the server (a post being modified) shows its name.
 */
@SuppressWarnings("unchecked")
public final class PostWriteImageHolder extends RecyclerItemViewHolder implements ItemTouchViewHolder {
    private final ImageView imageView;
    private final TextView messageView;
    /**
     * The resize started by the last bind, or null before the first one; bind cancels it so that a
     * recycled holder never receives the picture of an item it no longer shows.
     */
    private Subscription subscription;

    public PostWriteImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.view_write_item_image);
        imageView = itemView.findViewById(R.id.post_write_item_image);
        messageView = itemView.findViewById(R.id.post_write_item_image_message);
        itemView.findViewById(R.id.post_write_item_image_delete).setOnClickListener(new FirstActionClickListener(this));
        itemView.findViewById(R.id.post_write_item_image_text).setOnClickListener(new SecondActionClickListener(this));
        itemView.findViewById(R.id.post_write_item_image_move).setOnClickListener(new ThirdActionClickListener(this));
        imageView.setOnLongClickListener(new ImageLongClickListener(this));
        // A tap goes through edit, which checks the position and the path at tap time, so a block
        // without a local path does nothing when tapped.
        imageView.setOnClickListener(view -> edit(this));
    }

    @NonNull
    public ImageView getImageView() {
        return imageView;
    }

    @NonNull
    public TextView getMessageView() {
        return messageView;
    }

    void bind(@NonNull ImageAdapter adapter, @NonNull ImageSizeConfig item) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Cleared first so that a local picture never keeps the text of the item this holder
        // showed before.
        messageView.setText(null);
        String path = item.getPath();
        // An uploaded picture, or one with no local file, is not loaded; only its text and a
        // placeholder are shown.
        if (ImageSizeConfig.isUploadedImage(item) || path == null) {
            messageView.setText(item.getText());
            imageView.setImageResource(R.drawable.not_import_img);
            return;
        }
        // Built here on the main thread and handed, with the path, to the result consumer; the
        // file itself is read only on the io scheduler.
        Uri uri = Uri.fromFile(new File(path));
        subscription = Observable.just(new File(path))
                .subscribeOn(Schedulers.io())
                .map(new ResizeImageMapper(this, adapter, item, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageResizeResultConsumer<>(this, uri, path), new ImageLoadErrorConsumer(this));
    }

    /** Keeps the block's picture size, which the write request sends along. */
    void updateImageSize(int width, int height, String path) {
        // getAdapterPosition is -1 once the holder is unbound, and the list may have shrunk while
        // the resize ran; in either case the size is dropped.
        int position = getAdapterPosition();
        ImageAdapter adapter = getTypedAdapter();
        if (adapter != null && position >= 0 && position < adapter.images().size()) {
            adapter.images().get(position).setSize(width, height);
        }
    }

    /** The picture's size, and the size it is shown at: the list's width, the aspect kept. */
    static Pair<ImageSize, ImageSize> resolveImageSizes(PostWriteImageHolder holder, ImageAdapter adapter, ImageSizeConfig config, File file, boolean keepAspect) {
        // An unreadable file throws instead of returning sizes.
        if (!file.canRead()) {
            throw new IllegalStateException("unreadable " + file);
        }
        ImageSize size = ImageSize.companion.fromPath(file.getPath());
        // The screen's width in pixels, kept at least 1 so the fit never gets a zero bound.
        int maxWidth = Math.max(1, holder.itemView.getResources().getDisplayMetrics().widthPixels);
        // With keepAspect the size is fitted within that width, with 0 passed as the height bound.
        // Without it only the width is cut: 2000x1000 on a 1080-pixel screen gives 1080x1000, and
        // 600x400 stays 600x400.
        ImageSize shown = keepAspect ? ImageSize.companion.fitWithin(size.getWidth(), size.getHeight(), maxWidth, 0)
                : new ImageSize(Math.min(maxWidth, size.getWidth()), size.getHeight(), false, true);
        // The first value is the file's own size and the second the displayed size.
        return new Pair<>(size, shown);
    }

    /** Delete, once confirmed. */
    static void delete(PostWriteImageHolder holder) {
        // The position is read before the dialog opens, so the refresh consumer gets the position
        // at the time of the press, not at confirmation.
        int position = holder.getAdapterPosition();
        ConfirmDialogBuilder.with((AppCompatActivity) ToastUtils.getActivity(holder.itemView))
                .customize(DeleteAlertBuilder.INSTANCE)
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show().filter(BooleanIdentityMapper.INSTANCE)
                .subscribe(new AdapterItemRefreshConsumer<>(holder, position), new ErrorToastConsumer<>(holder));
    }

    /** A text block after the picture (or the focus to the one that is there). */
    static void addTextAfter(PostWriteImageHolder holder) {
        RecyclerView recyclerView = holder.getParentRecyclerView();
        ImageAdapter adapter = holder.getTypedAdapter();
        // Without a list or an adapter nothing happens.
        if (recyclerView == null || adapter == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(recyclerView);
        // The slot right after the picture: a picture at 3 looks at 4, and when that picture is
        // last, 4 equals the size and a text block is appended.
        int position = holder.getAdapterPosition() + 1;
        // An existing text block in that slot gets the focus instead of a second text block being
        // added.
        if (position < adapter.images().size() && ImageSizeConfig.isText(adapter.images().get(position))) {
            adapter.focusTextAt(position);
        } else {
            adapter.addTextAt(position);
        }
    }

    /** A tap on a local picture opens it in the image editor (PostWriteActivity.editImage). */
    static void edit(PostWriteImageHolder holder) {
        ImageAdapter adapter = holder.getTypedAdapter();
        int position = holder.getAdapterPosition();
        // The editor opens only for a block that has a local path and a bound position, and only
        // when the holder's activity is the write screen; in every other case the tap is ignored.
        if (adapter != null && position >= 0 && adapter.images().get(position).getPath() != null
                && ToastUtils.getActivity(holder.itemView) instanceof PostWriteActivity) {
            ((PostWriteActivity) ToastUtils.getActivity(holder.itemView)).editImage(position, adapter.images().get(position).getPath());
        }
    }

    /** The move button: starts a drag. */
    static void startDrag(PostWriteImageHolder holder) {
        // Takes the same path as a long press on the picture; its result is not needed here.
        handleLongClick(holder);
    }

    /**
     * Returns true so the long press is consumed and the tap listener does not fire as well; it
     * returns false, and starts no drag, when the holder has no adapter.
     */
    static boolean handleLongClick(PostWriteImageHolder holder) {
        ImageAdapter adapter = holder.getTypedAdapter();
        if (adapter == null) {
            return false;
        }
        // The keyboard is hidden first so that it is not left open while the block moves.
        KeyboardUtils.hideKeyboard(holder.itemView);
        adapter.touchHelper().startDrag(holder);
        return true;
    }

    @Override
    public void onItemSelected() {
        // Dimmed while the block is being dragged; onItemClear restores full opacity.
        itemView.setAlpha(0.7f);
    }

    @Override
    public void onItemClear() {
        itemView.setAlpha(1.0f);
    }
}
