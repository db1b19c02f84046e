package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.model.PostModify;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.write.PostWriteLauncher;

import rx.functions.Action1;

final class ModifyConsumer<T>
  implements Action1<PostModify>
{
  final PostReadActivity activity;
  final PostInfo post;
  final String password;

  /**
   * Ends the progress dialog and hands the password on to the modify editor along with the
   * fetched data and the gallery name.
   */
  @Override
  public final void call(PostModify modify)
  {
    ConfirmDialogBuilder.with(activity).dismiss();
    PostWriteLauncher.Launcher localLauncher = PostWriteLauncher.launcher;
    PostReadActivity localPostReadActivity = activity;
    localLauncher.launchModify(localPostReadActivity, modify, post.getGalleryName(), password);
  }

  ModifyConsumer(PostReadActivity paramPostReadActivity, PostInfo paramPostInfo, String paramString)
  {
    activity = paramPostReadActivity;
    post = paramPostInfo;
    password = paramString;
  }
}
