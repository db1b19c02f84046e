/*
 * Opens the block settings screen through its start method from a plain host activity and checks
 * that its switches write straight to the gallery's Block in Realm. Each test starts from an
 * emptied default Realm. The tests cover the two switches and the rows that follow them, the four
 * list rows that each open BlockItemAddActivity with the gallery in extra "g" and the type in "t",
 * and a blank gallery id.
 */
package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenderia.app.realm.Block;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A gallery's block settings, as the gallery info opens them: the two switches and the four lists. */
@RunWith(RobolectricTestRunner.class)
public class BlockSettingActivityTest {
    private Realm realm;
    private Activity host;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private BlockSettingActivity open(String galleryId) {
        BlockSettingActivity.start(host, galleryId);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The settings screen is started for a result with request code 1001.
        assertEquals(1001, started.requestCode);
        // The same start is also recorded among the plain started activities, so it is taken off
        // that queue here and cannot be mistaken for a later start.
        shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BlockSettingActivity.class, started.intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesAreSavedAndTheRowsFollowTheBlockSwitch() {
        BlockSettingActivity activity = open("cat");
        // The Block for "cat" exists once the screen has opened; this Realm object shows the
        // writes that later clicks make.
        Block block = realm.where(Block.class).equalTo("galleryId", "cat").findFirst();
        assertTrue(activity.mEnable.isChecked());
        assertTrue(activity.mHide.isChecked());
        // Both switches start on, and the screen sets RESULT_OK as soon as it opens.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        click(activity, R.id.block_setting_enable);
        assertFalse(block.isBlockEnable());
        // Turning blocking off disables the list rows, and turning it back on enables them again.
        assertFalse(activity.findViewById(R.id.block_setting_word).isEnabled());
        click(activity, R.id.block_setting_enable);
        assertTrue(block.isBlockEnable());
        assertTrue(activity.findViewById(R.id.block_setting_word).isEnabled());

        click(activity, R.id.block_setting_hide);
        assertFalse(block.isHidden());
    }

    @Test
    public void eachListRowOpensItsEditor() {
        BlockSettingActivity activity = open("cat");
        int[] rows = {R.id.block_setting_word, R.id.block_setting_nick, R.id.block_setting_id, R.id.block_setting_ip};
        String[] types = {"word", "nick", "id", "ip"};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            // Each row click starts exactly one editor, which is taken off the queue before the
            // next row is clicked.
            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertEquals(BlockItemAddActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals("cat", editor.getStringExtra("g"));
            assertEquals(types[i], editor.getStringExtra("t"));
        }
    }

    @Test
    public void withoutAGalleryTheScreenCloses() {
        // A blank id counts as no gallery: the screen closes with the failure toast and writes no
        // Block.
        BlockSettingActivity activity = open(" ");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.failed_block_initialize), ShadowToast.getTextOfLatestToast());
        assertEquals(0, realm.where(Block.class).count());
    }
}
