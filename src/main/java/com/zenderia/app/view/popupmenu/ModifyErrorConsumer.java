/*
 * Error callback for loading a post's modify data. It dismisses the activity's dialog and then, if
 * the activity is still alive, shows the error, replacing two recognized server messages with app
 * strings.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.util.ErrorMatcher;

import rx.functions.Action1;

final class ModifyErrorConsumer<T>
  implements Action1<Throwable>
{
  final PostReadActivity activity;

  @Override
  public final void call(Throwable error)
  {
    // Dismissing comes before the liveness check, so the dialog is closed even when the activity
    // is finishing.
    ConfirmDialogBuilder.with(activity).dismiss();
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      String str = error.getMessage();
      // The PC-post match is tested first; a message matching neither pattern leaves the original
      // Throwable to be shown unchanged.
      if (ErrorMatcher.isPcPost(str)) {
        error = new MessageException(R.string.modify_pc_post_not_available);
      } else if (ErrorMatcher.isPasswordMismatch(str)) {
        error = new MessageException(R.string.fail_pw_mismatch);
      }
      ConfirmDialogBuilder localConfirmDialogBuilder = ConfirmDialogBuilder.with(activity);
      localConfirmDialogBuilder.showError(error);
    }
  }

  ModifyErrorConsumer(PostReadActivity paramPostReadActivity)
  {
    activity = paramPostReadActivity;
  }
}
