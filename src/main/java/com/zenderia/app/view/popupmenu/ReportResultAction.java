/*
 * Shows the report-done toast for any response it receives; the response's content is not read, so
 * every successful report gives the same message.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

/** The report went to the gallery's managers. */
final class ReportResultAction implements Action1<BaseResponse> {
    final PostReadActivity activity;

    ReportResultAction(PostReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BaseResponse response) {
        ToastUtils.showToast(activity, R.string.post_report_comp);
    }
}
