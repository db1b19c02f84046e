/*
 * A Robolectric test of FavoriteMenuView on a RealmActivity host. The default Realm is wiped
 * before the test and closed after it. The test writes one FavoriteItem, builds the menu, opens
 * its page by clicking the title and reads the first cell. It then clicks the settings button and
 * checks which activity the started intent names.
 */
package com.zenderia.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenderia.app.FavoriteSettingActivity;
import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.FavoriteItem;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gallery menu's favourites: the guest's favourites in pages, and its settings button. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMenuViewTest {
    /**
     * An empty subclass that Robolectric builds as the menu's RealmActivity host.
     */
    public static class Host extends RealmActivity {
    }

    private Realm realm;

    @Before
    public void openRealm() {
        realm = Realm.getDefaultInstance();
        // deleteAll runs inside a transaction because Realm allows writes only there; it keeps
        // favourites left by earlier tests out of this one.
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    @Test
    public void favouritesShowAndTheSettingsButtonOpensTheFavouriteSettings() {
        realm.executeTransaction(r -> {
            FavoriteItem item = new FavoriteItem();
            item.setId("0travel");
            item.setRealId("travel");
            // Only the name is asserted on; the two ids are set as the item stores them.
            item.setName("Travel");
            r.copyToRealmOrUpdate(item);
        });
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        FavoriteMenuView menu = new FavoriteMenuView(activity);
        activity.setContentView(menu);
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking the title opens the paged content; the first child of its first page is read as
        // a TextView.
        menu.findViewById(R.id.paging_menu_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView cell = (TextView) ((android.view.ViewGroup) ((androidx.recyclerview.widget.RecyclerView) menu.findViewById(R.id.paging_menu_content)).getChildAt(0)).getChildAt(0);
        assertEquals("Travel", cell.getText().toString());

        menu.findViewById(R.id.indicator_config).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteSettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
