/*
 * Action0 that calls showError with true and no throwable on the owner's presenter, letting the
 * interface default fill the omitted argument.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

final
class ReadShowLoadingAction implements Action0 {

	final PostLoadMapper owner;

	@Override
	public final void call() {
		PostWriteListener.DefaultImpls.showError$default(this.owner.presenter, true, (Throwable) null, 2, (Object) null);
	}

	ReadShowLoadingAction(PostLoadMapper owner) {
		this.owner = owner;
	}
}
