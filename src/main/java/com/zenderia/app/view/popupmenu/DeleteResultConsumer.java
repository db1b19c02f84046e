/*
 * Success callback for the delete request. A successful response shows a toast, sets RESULT_OK
 * (-1) and closes the activity; a failed response only shows the response's cause in a toast.
 */
package com.zenderia.app.view.popupmenu;

import android.content.Intent;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.read.ReadResult;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class DeleteResultConsumer<T>
  implements Action1<BaseResponse>
{
  final PostReadActivity activity;

  @Override
  public final void call(BaseResponse response)
  {
    if (response.isSuccess())
    {
      ToastUtils.showToast(this.activity, R.string.post_delete_comp);
      PostReadActivity localPostReadActivity = this.activity;
      ReadResult readResult = localPostReadActivity.readResult;
      if (readResult == null)
      {
        // With no read result there is nothing to send back, so only the result code is set.
        localPostReadActivity.setResult(-1);
      }
      else
      {
        // Sets state 1 on the read result, then sends it back to the caller in the "prr" extra of
        // the result intent.
        readResult.setState(1);
        Intent intent = new Intent().putExtra("prr", this.activity.readResult);
        this.activity.setResult(-1, intent);
      }
      // finish runs in both branches, after setResult, so the result is already in place when the
      // activity closes.
      this.activity.finish();
    }
    else
    {
      ToastUtils.showToast(this.activity, response.getCause());
    }
  }

  DeleteResultConsumer(PostReadActivity paramPostReadActivity)
  {
    activity = paramPostReadActivity;
  }
}
