/*
 * Activity base that opens the default Realm on first request and closes it when the activity is
 * destroyed.
 */
package com.zenderia.app.base;

import androidx.annotation.Nullable;

import io.realm.Realm;

public abstract class RealmActivity extends ThemedActivity {

    @Nullable
    private Realm realm;

    @Nullable
    public Realm getRealm() {

        // Returns null once the activity is finishing if no Realm was opened before. The second
        // check inside the lock keeps two racing callers from both opening an instance.
        if (this.realm == null && !this.isFinishing()) {
            synchronized (this) {
                if (this.realm == null && !this.isFinishing()) {
                    this.realm = Realm.getDefaultInstance();
                }
            }
        }

        return this.realm;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        final Realm current = this.realm;

        if (current != null) {
            if (!current.isClosed()) {
                current.close();
            }

            this.realm = null;
        }
    }
}
