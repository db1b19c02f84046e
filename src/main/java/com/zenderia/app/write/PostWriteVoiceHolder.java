/*
 * RecyclerView row holder that wraps an optional WebView and hands deletion, taps and drags to the
 * list's ImageAdapter. Delete asks for confirmation and removes the row only on a true answer. A
 * tap hides the keyboard, moves focus to the coordinator layout, then focuses or inserts the text
 * row after this one. A long press, on the item or on the WebView, starts a drag through the
 * adapter's touch helper. Every handler casts itemView's parent to RecyclerView, its adapter to
 * ImageAdapter and the hosting activity to PostWriteActivity.
 */
package com.zenderia.app.write;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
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

public final class PostWriteVoiceHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
  @BindView(R.id.post_write_item_voice_container)
  protected FrameLayout mContainer;
  protected WebView webView;

  /**
   * The WebView is passed in, not inflated; ButterKnife.bind must run first so mContainer is set
   * before a WebView is added to it.
   */
  public PostWriteVoiceHolder(View itemView, @Nullable WebView webView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.webView = webView;
    if (this.webView != null) {
      mContainer.addView(webView);
      // The WebView gets its own long-click listener, so a long press on the web content also
      // starts a drag.
      this.webView.setOnLongClickListener(this::onItemLongClick);
    }
  }

  @Override
  public void onItemClear() {
    // Color 0 is fully transparent, so with alpha back at 1 this undoes onItemSelected.
    itemView.setBackgroundColor(0);
    itemView.setAlpha(1.0f);
  }

  @Override
  public void onItemSelected() {
    itemView.setBackgroundColor(Color.LTGRAY);
    itemView.setAlpha(0.7f);
  }

  @OnClick(R.id.post_write_item_delete)
  protected void onDelete() {
    // The position is read before the dialog opens, so removal targets the index this row had when
    // delete was tapped.
    int position = getAdapterPosition();
    // BooleanIdentityFunction lets only a true answer through to the subscriber. If the stream
    // errors, a process-error toast is shown instead.
    ConfirmDialogBuilder.with((AppCompatActivity) ToastUtils.getActivity(itemView))
        .customize(builder -> builder.setMessage(R.string.post_write_voice_delete_alert))
        .positive(android.R.string.ok)
        .negative(android.R.string.cancel)
        .show().filter(BooleanIdentityFunction.INSTANCE)
        .subscribe(result -> {
          RecyclerView recyclerView = (RecyclerView) itemView.getParent();
          ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
          adapter.removeAt(position);
        }, error -> {
          ToastUtils.showToast(ToastUtils.getActivity(itemView), R.string.error_error_in_process);
        });
  }

  @OnClick(R.id.post_write_item)
  protected void onItemClicked(View view) {
    RecyclerView recyclerView = (RecyclerView) itemView.getParent();
    ImageAdapter adapter = (ImageAdapter) recyclerView.getAdapter();
    PostWriteActivity activity = (PostWriteActivity) ToastUtils.getActivity(recyclerView);

    KeyboardUtils.hideKeyboard(activity);
    activity.mCoordinatorLayout.requestFocus();

    // Example: with 3 rows, tapping row 2 gives position 3, which equals the size, so a text row
    // is appended. Otherwise the next row is focused if it is text, and a new text row is inserted
    // before it if it is not.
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
}
