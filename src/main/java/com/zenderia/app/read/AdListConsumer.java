/*
 * Rx subscriber that hands each received ad list to the presenter, which stores it and schedules
 * the footer update.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.SearchAdLine;

import rx.functions.Action1;

import java.util.List;

final
class AdListConsumer<T> implements Action1 {

	final ReadAdPresenter presenter;

	@Override
	public void call(Object o) {
		// Unchecked cast: the stream must emit List<SearchAdLine>.
		acceptAdList((List) o);
	}

	public final void acceptAdList(List<SearchAdLine> it) {
		ReadAdPresenter.access$setAdList(presenter, it);
	}

	AdListConsumer(ReadAdPresenter presenter) {
		this.presenter = presenter;
	}
}
