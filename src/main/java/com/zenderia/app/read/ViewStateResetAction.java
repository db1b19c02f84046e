/*
 * Action0 that calls the controller's showError with false and no throwable, letting the interface
 * default fill the omitted argument.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

final
class ViewStateResetAction implements Action0 {

	final PostWriteController presenter;

	@Override
	public final void call() {
		PostWriteListener.DefaultImpls.showError$default(this.presenter, false, (Throwable) null, 2, (Object) null);
	}

	ViewStateResetAction(PostWriteController presenter) {
		this.presenter = presenter;
	}
}
