/*
 * Deferred task that, when run, asks the ad presenter to push its stored ad list into this
 * adapter's footer.
 */
package com.zenderia.app.read;

final
class AdFooterRunnable implements Runnable {

	final ReadAdPresenter presenter;

	final PostReadAdapter adapter;

	@Override
	public final void run() {
		ReadAdPresenter.access$attachFooter(presenter, adapter);
	}

	AdFooterRunnable(ReadAdPresenter presenter, PostReadAdapter adapter) {
		this.presenter = presenter;
		this.adapter = adapter;
	}
}
