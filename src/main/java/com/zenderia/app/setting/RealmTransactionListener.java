package com.zenderia.app.setting;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Realm callback that calls {@code deleteAllFromRealm()} on the captured instance.
 */
final class RealmTransactionListener implements Realm.Transaction {

	final RealmResults realm;

	RealmTransactionListener(final RealmResults t) {
		realm = t;
	}

	@Override
	public void execute(final Realm transaction) {
		// The transaction argument is ignored; only the captured instance is used.
		realm.deleteAllFromRealm();
	}
}
