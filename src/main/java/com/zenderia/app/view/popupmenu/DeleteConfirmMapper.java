/*
 * Rx mapping step that runs after the delete confirmation. The Boolean it receives is not used,
 * because the earlier filter only lets true through; the post's PostPermission decides whether a
 * password is needed.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.PostPermission;

import rx.Observable;
import rx.functions.Func1;

final class DeleteConfirmMapper<T, R>
  implements Func1
{
  final PostReadActivity activity;
  final PostInfo post;

  @Override
  public Object call(Object o)
  {
    return confirmDelete((Boolean) o);
  }

  public final Observable<? extends String> confirmDelete(Boolean confirmed)
  {
    // Returns the password dialog's stream when deleting needs a password; otherwise it emits a
    // single null so that the next step still runs.
    return PostPermission.forPost(this.post).isDeleteInputPw() ? PostReadMenu.INSTANCE.pwDialog(activity) : Observable.<String>just(null);
  }

  DeleteConfirmMapper(PostReadActivity paramPostReadActivity, PostInfo paramPostInfo)
  {
    activity = paramPostReadActivity;
    post = paramPostInfo;
  }
}
