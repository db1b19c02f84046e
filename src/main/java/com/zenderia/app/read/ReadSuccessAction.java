/*
 * Success callback that ignores the BaseResponse it receives and passes the reader, URL and
 * referer from the captured DownloadRequest to the controller's static submitEditFrom.
 */
package com.zenderia.app.read;

import com.zenderia.app.download.DownloadRequest;
import com.zenderia.app.model.BaseResponse;

import rx.functions.Action1;

final class ReadSuccessAction<T> implements Action1<BaseResponse> {
    final PostWriteController presenter;
    final DownloadRequest request;

    ReadSuccessAction(PostWriteController presenter, DownloadRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void call(BaseResponse baseResponse) {
        PostWriteController.submitEditFrom(this.presenter, this.request.getReader(), this.request.getUrl(), this.request.getReferer());
    }
}
