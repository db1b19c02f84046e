/*
 * Success callback that ignores the response body and calls submitEditFrom with the controller and
 * the request's reader, URL and referer, read from the same DownloadRequest when the callback
 * runs.
 */
package com.zenderia.app.read;

import com.zenderia.app.download.DownloadRequest;
import com.zenderia.app.model.BaseResponse;

import rx.functions.Action1;

final
class ReadLoadSuccessAction<T> implements Action1<BaseResponse> {

	final PostWriteController presenter;

	final DownloadRequest service;

	@Override
	public final void call(BaseResponse baseResponse) {
		PostWriteController.submitEditFrom(this.presenter,
										   this.service.getReader(),
										   this.service.getUrl(),
										   this.service.getReferer());
	}

	ReadLoadSuccessAction(PostWriteController presenter, DownloadRequest service) {
		this.presenter = presenter;
		this.service = service;
	}
}
