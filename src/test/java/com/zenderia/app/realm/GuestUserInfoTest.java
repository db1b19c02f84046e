/*
 * Checks that guest credentials live in a single GuestUserInfo row. getInstance returns that row,
 * and the static saveCredentials writes into it, joining a transaction the caller has already
 * opened.
 */
package com.zenderia.app.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest identity: one GuestUserInfo row in Realm. */
@RunWith(RobolectricTestRunner.class)
public class GuestUserInfoTest {
    private Realm realm;

    @Before
    public void openRealm() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    @Test
    public void savedCredentialsLandInTheOneGuestRow() {
        // Fetched before the save; this same object then shows the saved fields, so
        // saveCredentials writes into this row and does not create a new one.
        GuestUserInfo info = GuestUserInfo.getInstance(realm);

        GuestUserInfo.saveCredentials("nick", "pw12");

        assertSame(info, GuestUserInfo.getInstance(realm));
        assertEquals(1, realm.where(GuestUserInfo.class).count());
        assertEquals("nick", info.getSecondName());
        assertEquals("pw12", info.getSecondPw());
    }

    @Test
    public void savingInsideACallersTransactionJoinsIt() {
        realm.beginTransaction();
        // Inside the caller's transaction the saved row is visible at once, and cancelling the
        // transaction rolls it back, leaving no row.
        GuestUserInfo.saveCredentials("nick", "pw12");
        assertEquals(1, realm.where(GuestUserInfo.class).count());
        realm.cancelTransaction();

        assertNull(realm.where(GuestUserInfo.class).findFirst());

        realm.beginTransaction();
        GuestUserInfo.saveCredentials("nick", "pw12");
        realm.commitTransaction();
        assertEquals("nick", realm.where(GuestUserInfo.class).findFirst().getSecondName());
    }
}
