/*
 * Error callback for the delete request that shows the Throwable in an error dialog.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import rx.functions.Action1;

final class DeleteErrorConsumer<T>
  implements Action1<Throwable>
{
  final PostReadActivity activity;

  @Override
  public final void call(Throwable error)
  {
    // Skips the dialog when the activity is finishing or destroyed, because its window is going
    // away.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      ConfirmDialogBuilder localConfirmDialogBuilder = ConfirmDialogBuilder.with(activity);
      localConfirmDialogBuilder.showError(error);
    }
  }

  DeleteErrorConsumer(PostReadActivity paramPostReadActivity)
  {
    activity = paramPostReadActivity;
  }
}
