package com.zenderia.app.setting;

import io.realm.U;
import io.realm.na;

/**
 * Realm callback that calls {@code f()} on the captured instance.
 */
final class RealmTransactionListener implements U.b_2 {

	final na realm;

	RealmTransactionListener(final na t) {
		realm = t;
	}

	@Override
	public void a(final U transaction) {
		// The transaction argument is ignored; only the captured instance is used.
		realm.f();
	}
}
