/*
 * flatMap step that turns ad settings into an observable of search ad lines for one fixed post,
 * using the presenter's request builder.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.AdSettings2;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.model.SearchAdLine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

final
class AdSearchMapper<T, R> implements rx.functions.Func1 {

	final ReadAdPresenter presenter;

	final PostInfo postInfo;

	@Override
	public Object call(Object o) {
		return fetchAds((AdSettings2) o);
	}

	@NotNull
	public final rx.Observable<List<SearchAdLine>> fetchAds(AdSettings2 settings) {
		// Settings may be null; the builder then emits an empty list instead of making a request.
		return ReadAdPresenter.access$buildAdRequest(presenter, postInfo, settings);
	}

	AdSearchMapper(ReadAdPresenter presenter, PostInfo postInfo) {
		this.presenter = presenter;
		this.postInfo = postInfo;
	}
}
