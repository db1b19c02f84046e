/*
 * Error callback that passes the throwable to the controller's showError with false as the flag.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

final
class ReadLoadErrorAction<T> implements Action1<Throwable> {

	final PostWriteController presenter;

	@Override
	public final void call(Throwable e) {
		presenter.showError(false, e);
	}

	ReadLoadErrorAction(PostWriteController presenter) {
		this.presenter = presenter;
	}
}
