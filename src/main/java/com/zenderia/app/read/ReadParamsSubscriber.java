/*
 * Rx callback that ignores the BaseResponse it receives and resubmits an edit through the owner
 * controller, using the reader, url and referer held in the captured download request.
 */
package com.zenderia.app.read;

import com.zenderia.app.download.DownloadRequest;
import com.zenderia.app.model.BaseResponse;

import rx.functions.Action1;

final class ReadParamsSubscriber<T> implements Action1<BaseResponse> {
    final PostWriteController owner;
    final DownloadRequest params;

    @Override
    public final void call(BaseResponse result) {
        PostWriteController.submitEditFrom(this.owner, this.params.getReader(), this.params.getUrl(), this.params.getReferer());
    }

    ReadParamsSubscriber(PostWriteController owner, DownloadRequest params) {
        this.owner = owner;
        this.params = params;
    }
}
