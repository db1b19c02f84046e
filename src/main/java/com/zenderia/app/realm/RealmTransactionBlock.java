/*
 * Acts as a Kotlin callback taking a Boolean. When that value is true and the captured Login is
 * still valid, it deletes the Login from its Realm and reports true. Otherwise it reports false
 * and leaves the database untouched. The delete joins an open write transaction if there is one,
 * or runs in its own transaction that is cancelled and rethrown on failure.
 */
package com.zenderia.app.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RealmTransactionBlock extends Lambda implements Function1 {
    final Login $login;
    final Function1 $result;

    RealmTransactionBlock(Login login, Function1 function1) {
        super(1);
        this.$login = login;
        this.$result = function1;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and a null one fails on unboxing.
        execute(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void execute(boolean success) {
        // isValid is false once the object is deleted or its Realm is closed, so the delete is
        // never tried on such an object.
        if (success && this.$login.isValid()) {
            RealmObject realmObject = this.$login;
            Realm realm = realmObject.getRealm();
            Intrinsics.checkExpressionValueIsNotNull(realm, "realm");
            // Realm does not allow a nested beginTransaction, so inside the caller's transaction
            // the caller is left to commit.
            if (realm.isInTransaction()) {
                realmObject.deleteFromRealm();
            } else {
                realm.beginTransaction();
                try {
                    realmObject.deleteFromRealm();
                    Unit unit = Unit.INSTANCE;
                    realm.commitTransaction();
                } catch (Throwable th) {
                    // Guarded because the transaction may already be closed when the throwable
                    // arrives here.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    throw th;
                }
            }
            // Reached only after a successful delete. If the delete or commit throws, the result
            // function is never called and the throwable propagates.
            this.$result.invoke(Boolean.valueOf(true));
            return;
        }
        this.$result.invoke(Boolean.valueOf(false));
    }
}
