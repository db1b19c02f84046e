/*
 * Binds PostWriteYoutubeHolder's delete and thumbnail ImageViews plus its delete, play, item-click
 * and item-long-click listeners, and reverses all of it in unbind(). The delete view is both a
 * field and a click target, so it is found once, cast, stored in the holder and also kept here.
 * The play and item views have no holder field, so this binding holds the only references unbind()
 * uses to detach them. unbind() nulls target first, so a second call throws.
 */
package com.zenderia.app.write;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class PostWriteYoutubeHolder_ViewBinding implements Unbinder {
  private PostWriteYoutubeHolder target;

  private View deleteView;
  private View playView;
  private View itemView;

  @UiThread
  public PostWriteYoutubeHolder_ViewBinding(final PostWriteYoutubeHolder target, View source) {
    this.target = target;
    View view;

    view = Utils.findRequiredView(source, R.id.post_write_item_youtube_delete, "field 'mDelete' and method 'onDelete'");
    // castView checks that the view already found is an ImageView; the description string appears
    // only in the failure message.
    target.mDelete = Utils.castView(view, R.id.post_write_item_youtube_delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new YoutubeDeleteClickListener(this, target));
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.post_write_item_youtube_thumbnail, "field 'mThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.post_write_item_youtube_play, "method 'onPlayClicked'");
    playView = view;
    view.setOnClickListener(new YoutubePlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_item, "method 'onItemClicked' and method 'onItemLongClick'");
    itemView = view;
    view.setOnClickListener(new YoutubeItemClickListener(this, target));
    view.setOnLongClickListener(new YoutubeItemLongClickListener(this, target));
  }

  @Override
  public void unbind() {
    PostWriteYoutubeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mThumbnail = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    playView.setOnClickListener(null);
    playView = null;
    itemView.setOnClickListener(null);
    itemView.setOnLongClickListener(null);
    itemView = null;
  }
}
