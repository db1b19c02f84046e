/*
 * flatMap step that turns an image result into a network call: it puts the result's image tag on
 * the request as its message and executes that request through Apis.
 */
package com.zenderia.app.read;

import com.zenderia.app.download.DownloadRequest;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.ImageResult;
import com.zenderia.app.util.Apis;

final
class PostFetchMapper<T, R> implements rx.functions.Func1 {

	final DownloadRequest service;

	@Override
	public Object call(Object o) {
		return fetchPostDetail((ImageResult) o);
	}

	public final rx.Observable<BaseResponse> fetchPostDetail(ImageResult what) {
		return Apis.execute(this.service.setMessage(what.getImgTag()));
	}

	PostFetchMapper(DownloadRequest service) {
		this.service = service;
	}
}
