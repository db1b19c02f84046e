/*
 * RecyclerView row holder for a YouTube entry. It plays the video, deletes after confirmation and
 * hands taps and drags to the list's ImageAdapter. Play reads the ImageSizeConfig at this row's
 * adapter position and starts the standalone YouTube player from the activity. A tap hides the
 * keyboard, moves focus to the coordinator layout, then focuses or inserts the following text row.
 * A long press starts a drag through the adapter's touch helper. Every handler casts itemView's
 * parent to RecyclerView and its adapter to ImageAdapter.
 */
package com.zenderia.app.write;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.KeyboardUtils;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

public final class PostWriteYoutubeHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
  @BindView(R.id.post_write_item_youtube_delete)
  protected ImageView mDelete;
  @BindView(R.id.post_write_item_youtube_thumbnail)
  protected ImageView mThumbnail;

  public PostWriteYoutubeHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void onItemClear() {
    itemView.setBackgroundColor(0);
    itemView.setAlpha(1.0f);
  }

  @Override
  public void onItemSelected() {
    itemView.setBackgroundColor(Color.LTGRAY);
    itemView.setAlpha(0.7f);
  }

  @OnClick(R.id.post_write_item_youtube_delete)
  protected void onDelete() {
    // The position is captured before the dialog, so removal uses the index this row had when
    // delete was tapped. Only answers passing YoutubeVisibilityMapper reach removeAt.
    int position = getAdapterPosition();
    ConfirmDialogBuilder.with((AppCompatActivity) ToastUtils.getActivity(itemView))
        .customize(builder -> builder.setMessage(R.string.alert_delete))
        .positive(android.R.string.ok)
        .negative(android.R.string.cancel)
        .show().filter(YoutubeVisibilityMapper.INSTANCE)
        .subscribe(result -> {
          RecyclerView recyclerView = (RecyclerView) itemView.getParent();
          ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
          adapter.removeAt(position);
        });
  }

  @OnClick(R.id.post_write_item)
  protected void onItemClicked(View view) {
    RecyclerView recyclerView = (RecyclerView) itemView.getParent();
    ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
    PostWriteActivity activity = (PostWriteActivity) ToastUtils.getActivity(recyclerView);

    KeyboardUtils.hideKeyboard(activity);
    activity.mCoordinatorLayout.requestFocus();

    // Example: with 5 rows, tapping row 1 checks row 2. If row 2 is text it gets focus; otherwise
    // a text row is inserted at 2 and this row stays at 1.
    int position = getAdapterPosition() + 1;
    if (position == adapter.images().size()) {
      adapter.addTextAt(position);
    } else {
      if (ImageSizeConfig.isText(adapter.images().get(position))) {
        adapter.focusTextAt(position);
      } else {
        adapter.addTextAt(position);
      }
    }
  }

  @OnLongClick(R.id.post_write_item)
  protected boolean onItemLongClick(View view) {
    RecyclerView recyclerView = (RecyclerView) itemView.getParent();
    ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
    PostWriteActivity activity = (PostWriteActivity) ToastUtils.getActivity(recyclerView);

    KeyboardUtils.hideKeyboard(activity);
    activity.mCoordinatorLayout.requestFocus();

    adapter.touchHelper().startDrag(this);
    // Returning true consumes the long press, so no click follows it.
    return true;
  }

  @OnClick(R.id.post_write_item_youtube_play)
  protected void onPlayClicked() {
    RecyclerView recyclerView = (RecyclerView) itemView.getParent();
    ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
    Activity activity = (PostWriteActivity) ToastUtils.getActivity(recyclerView);
    // getAdapterPosition() indexes images() directly, so the adapter's list must match the rows on
    // screen.
    ImageSizeConfig config = adapter.images().get(getAdapterPosition());
    // The arguments are start time 0 ms, autoplay on and lightbox mode off, following
    // createVideoIntent's parameter order.
    Intent i = YouTubeStandalonePlayer.createVideoIntent(activity, ToastUtils.getDeveloperKey(), config.getYoutubeId(), 0, true, false);
    activity.startActivity(i);
  }

  /** The null check of the delete confirm's filter on its answer (a Kotlin lambda's "it"). */
  static void access$2000(Boolean flag) {
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flag, "it");
  }
}
