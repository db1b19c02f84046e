/*
 * Drives the archive edit screen against an emptied default Realm. Three posts are saved, one
 * checked row is deleted through the confirm dialog, and then select-all removes the rest. The
 * Realm in the field is the same store the assertions query, so it stays open until tearDown
 * closes it after each test.
 */
package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.dialog;
import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.ok;
import static com.zenderia.app.archive.Archives.post;
import static com.zenderia.app.archive.Archives.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.PostArchive;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The edit screen: check items or all of them, then delete the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveEditActivityTest {
    private final Realm realm = emptyRealm();

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void checkedItemsOrAllAreDeleted() {
        post(realm, null, "One", 1, 100);
        post(realm, "Later", "Two", 2, 200);
        post(realm, null, "Three", 3, 300);
        // The posts are written before the activity is built, so its list is filled from Realm at
        // setup. The idle call lets the queued main-looper work finish before the list is read.
        ArchiveEditActivity activity = Robolectric.buildActivity(ArchiveEditActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.archive_edit_list);
        // While nothing is checked, the delete action starts disabled.
        assertFalse(activity.findViewById(R.id.archive_edit_action).isEnabled());

        // Clicking a row toggles its check box. The count check below expects row 0 to hold the
        // post with subject Three.
        row(list, 0).performClick();
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.archive_edit_item_check)).isChecked());
        activity.findViewById(R.id.archive_edit_action).performClick();
        idle();
        // Deleting goes through a confirm dialog, and nothing leaves Realm until its positive
        // button is pressed.
        ok(dialog());
        assertEquals(0, realm.where(PostArchive.class).equalTo("subject", "Three").count());

        // Select-all checks both remaining rows, so one more confirmed delete leaves the
        // PostArchive table empty.
        activity.findViewById(R.id.archive_select_all).performClick();
        activity.findViewById(R.id.archive_edit_action).performClick();
        idle();
        ok(dialog());
        assertEquals(0, realm.where(PostArchive.class).count());
    }
}
