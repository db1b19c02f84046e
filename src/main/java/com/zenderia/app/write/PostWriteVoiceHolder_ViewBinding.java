/*
 * Binds PostWriteVoiceHolder's container field and its delete and item listeners, and reverses
 * that in unbind(). The delete button and the item view are kept here because the holder gets no
 * field for them. The item view receives separate click and long-click listeners, and both are
 * removed on unbind. unbind() nulls target before anything else, so a second call throws.
 */
package com.zenderia.app.write;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class PostWriteVoiceHolder_ViewBinding implements Unbinder {
  private PostWriteVoiceHolder target;

  private View deleteView;
  /**
   * This is not the holder's itemView field but whichever view has the post_write_item id under
   * source.
   */
  private View itemView;

  @UiThread
  public PostWriteVoiceHolder_ViewBinding(final PostWriteVoiceHolder target, View source) {
    this.target = target;
    View view;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.post_write_item_voice_container, "field 'mContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.post_write_item_delete, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new VoiceDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.post_write_item, "method 'onItemClicked' and method 'onItemLongClick'");
    itemView = view;
    view.setOnClickListener(new VoiceItemClickListener(this, target));
    view.setOnLongClickListener(new VoiceLongClickListener(this, target));
  }

  @Override
  public void unbind() {
    PostWriteVoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    itemView.setOnClickListener(null);
    itemView.setOnLongClickListener(null);
    itemView = null;
  }
}
