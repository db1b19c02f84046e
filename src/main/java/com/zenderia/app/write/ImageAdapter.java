/*
 * Holds the post body as a list of ImageSizeConfig blocks and shows each block through the holder
 * for its type. Every insert, move and removal edits items first and then sends the matching
 * notify call, which keeps list positions equal to adapter positions. The ItemTouchHelper built
 * with SwipeDragCallback calls back into onItemMove and onItemDismiss. The RecyclerView is kept
 * only between attach and detach, and the focus and drag helpers do nothing while it is absent.
 * The constructor, onItemDismiss and PostWriteActivity.restoreTemp all refill an empty list with
 * one empty text block.
 */
package com.zenderia.app.write;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.ImageSizeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of the post being written, in order: text blocks (PostWriteTextHolder), pictures
 * (PostWriteImageHolder), YouTube videos and voice replies. Blocks are dragged by their handle or a
 * long press, and swiped away; the list always keeps at least one text block.
 */
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DraggableItemAdapter {
    /**
     * The adapter's own copy of the given list. images() hands out this same list, so a caller
     * that changes it must notify the adapter, as restoreTemp does with notifyDataSetChanged.
     */
    private final List<ImageSizeConfig> items = new ArrayList<>();
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeDragCallback(this));
    private RecyclerView recyclerView;

    public ImageAdapter(@NonNull List<ImageSizeConfig> items) {
        this.items.addAll(items);
        if (this.items.isEmpty()) {
            this.items.add(ImageSizeConfig.text(""));
        }
    }

    /** The blocks, live: changes go through the adapter's notify calls. */
    @NonNull
    public List<ImageSizeConfig> images() {
        return items;
    }

    /**
     * Counts only blocks that ImageSizeConfig.isMedia accepts, so text blocks never use up the
     * room onTakeImageFromFishbun computes.
     */
    public int imageCount() {
        int count = 0;
        for (ImageSizeConfig item : items) {
            if (ImageSizeConfig.isMedia(item)) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    public ItemTouchHelper touchHelper() {
        return touchHelper;
    }

    public void removeAt(int position) {
        onItemDismiss(position);
    }

    /** Puts an empty text block at the position and gives it the focus. */
    public void addTextAt(int position) {
        items.add(position, ImageSizeConfig.text(""));
        notifyItemInserted(position);
        focusTextAt(position);
    }

    /** Gives the focus to the text block at the position, once it is laid out. */
    public void focusTextAt(int position) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(position);
        // A holder exists only after layout, so the lookup is posted after the scroll. If the row
        // at that position is not a text holder, nothing gets the focus.
        recyclerView.post(() -> {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof PostWriteTextHolder) {
                ((PostWriteTextHolder) holder).richText.requestFocus();
            }
        });
    }

    /** Adds a block at the position (-1: the end), with an empty text block after it when it is the last. */
    public void addBlock(int position, @NonNull ImageSizeConfig item) {
        // Positions out of range go to the end. With 3 blocks, position -1 or 7 gives at = 3; the
        // block becomes last, and an empty text block follows at index 4 so typing can continue
        // after it.
        int at = position < 0 || position > items.size() ? items.size() : position;
        items.add(at, item);
        notifyItemInserted(at);
        if (at == items.size() - 1) {
            items.add(ImageSizeConfig.text(""));
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the block's own type constant, which onCreateViewHolder switches on;
        // any type it does not list falls to the text holder.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ImageSizeConfig.TYPE_IMAGE:
                return new PostWriteImageHolder(parent);
            case ImageSizeConfig.TYPE_YOUTUBE:
                return new PostWriteYoutubeHolder(inflater.inflate(R.layout.view_write_item_youtube, parent, false));
            case ImageSizeConfig.TYPE_VOICE:
                // Each voice holder gets its own WebView with JavaScript enabled, because a voice
                // block's stored HTML is an iframe player.
                WebView webView = new WebView(parent.getContext());
                webView.getSettings().setJavaScriptEnabled(true);
                return new PostWriteVoiceHolder(inflater.inflate(R.layout.view_write_item_voice, parent, false), webView);
            default:
                return new PostWriteTextHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageSizeConfig item = items.get(position);
        // Binding only reads the block's text or YouTube id; a null text is shown as empty.
        if (holder instanceof PostWriteTextHolder) {
            ((PostWriteTextHolder) holder).richText.setHtml(item.getText() == null ? "" : item.getText());
        } else if (holder instanceof PostWriteImageHolder) {
            ((PostWriteImageHolder) holder).bind(this, item);
        } else if (holder instanceof PostWriteVoiceHolder) {
            ((PostWriteVoiceHolder) holder).webView.loadDataWithBaseURL(null, item.getText() == null ? "" : item.getText(), "text/html", "UTF-8", null);
        } else if (holder instanceof PostWriteYoutubeHolder) {
            ((PostWriteYoutubeHolder) holder).mThumbnail.setContentDescription(item.getYoutubeId());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        touchHelper.attachToRecyclerView(null);
        this.recyclerView = null;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), refuses the move. Removing
        // and then adding at the target shifts the blocks in between: moving 0 to 2 in [A, B, C]
        // gives [B, C, A].
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDragStart(int adapterPosition) {
        // Takes the focus from any editor inside the list so that no text block keeps it while
        // rows move.
        View focused = recyclerView == null ? null : recyclerView.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    @Override
    public void onItemDragEnd(int adapterPosition) {
    }

    /** Removes the block; an emptied list gets one empty text block back. */
    @Override
    public void onItemDismiss(int adapterPosition) {
        // A stale or negative index removes nothing, which also covers removeAt.
        if (adapterPosition < 0 || adapterPosition >= items.size()) {
            return;
        }
        items.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        // Removing the only block leaves the list empty for one step, so a text block is inserted
        // at 0 and the editor always has a place to type.
        if (items.isEmpty()) {
            items.add(ImageSizeConfig.text(""));
            notifyItemInserted(0);
        }
    }
}
