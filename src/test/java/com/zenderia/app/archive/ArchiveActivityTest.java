/*
 * Exercises ArchiveActivity over a Realm that Archives.emptyRealm provides, filled with three
 * posts, one of them in folder "Later", and one voice item. The activity's pager shows a post page
 * (0) and a voice page (1). Each page is a fragment found by the tag FragmentPagerAdapter gives
 * it, and holds a folder spinner and a RecyclerView. Tests work the spinner, the tabs, the
 * long-press select mode, the dialogs and the storage-permission flow, then read the Realm and the
 * lists back. Archives.idle follows each UI step so posted work and dialogs settle before anything
 * is read.
 */
package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.dialog;
import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.ok;
import static com.zenderia.app.archive.Archives.pick;
import static com.zenderia.app.archive.Archives.post;
import static com.zenderia.app.archive.Archives.row;
import static com.zenderia.app.archive.Archives.voice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.view.SelectFolderView;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The archive from the drawer: the post and voice pages, their folders, and the select mode. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveActivityTest {
    private Realm realm;
    private ArchiveActivity activity;

    @Before
    public void setUp() {
        // The saved tab index is reset to 0 so the activity opens on the posts page; items saved
        // with a null folder show under the spinner's first entry.
        realm = emptyRealm();
        SettingsStore.setArchiveTabIndex(0);
        post(realm, null, "Older post", 1, 100);
        post(realm, null, "Newer post", 2, 200);
        post(realm, "Later", "Kept for later", 3, 300);
        voice(realm, null, "tune", "http://127.0.0.1/voice/1", 100);
        activity = Robolectric.buildActivity(ArchiveActivity.class, new Intent()).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Closing the Realm here pairs with emptyRealm in setUp, so each test starts from its own
        // items.
        realm.close();
    }

    private View page(int position) {
        // FragmentPagerAdapter tags fragments as android:switcher:<pager id>:<position>; the
        // lookup only finds a page the pager has already created.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.post_archive_pager + ":" + position);
        return fragment.getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.archive_list);
    }

    private static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesShowTheItemsOfTheChosenFolder() {
        View posts = page(0);
        // The first folder holds the two posts with no folder, and "Newer post" is listed first.
        assertEquals(2, list(posts).getAdapter().getItemCount());
        assertEquals("Newer post", title(row(list(posts), 0), R.id.archive_post_item_title));

        ((Spinner) posts.findViewById(R.id.archive_folder_spinner)).setSelection(1);
        // Spinner item 1 switches the list to the "Later" folder, which holds one post.
        idle();
        assertEquals(1, list(posts).getAdapter().getItemCount());
        assertEquals("Kept for later", title(row(list(posts), 0), R.id.archive_post_item_title));

        // Selecting tab 1 also stores the index in SettingsStore.
        activity.mVwTab.getTabAt(1).select();
        idle();
        assertEquals(1, SettingsStore.getArchiveTabIndex());
        assertEquals("tune", title(row(list(page(1)), 0), R.id.archive_voice_item_title));
    }

    @Test
    public void theBackupButtonOpensTheBackupScreenOnceStorageIsGranted() {
        // The backup button first requests storage permission; the backup screen starts only after
        // the grant comes back through onRequestPermissionsResult with request code 113.
        activity.findViewById(R.id.menu_backup_n_restore).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(113, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ArchiveBackupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVoiceItemPlaysAndItsMemoIsEdited() {
        View row = row(list(page(1)), 0);
        // Play opens a dialog holding an ArchiveItemView whose WebView loads the voice item's URL;
        // the negative button is pressed before the next step.
        row.findViewById(R.id.archive_voice_item_play).performClick();
        idle();
        ArchiveItemView player = Archives.child(dialog(), ArchiveItemView.class);
        assertEquals("tune", player.getTitle().getText().toString());
        assertEquals("http://127.0.0.1/voice/1", shadowOf(player.getWeb()).getLastLoadedUrl());
        Archives.press(dialog(), DialogInterface.BUTTON_NEGATIVE);

        // Tapping the title opens a text-input dialog; OK saves the memo on the Realm item, and
        // the row then shows the memo where the subject was.
        row.findViewById(R.id.archive_voice_item_title).performClick();
        idle();
        AlertDialog memo = dialog();
        ((TextView) memo.findViewById(R.id.input_string_text)).setText("refrain");
        ok(memo);
        assertEquals("refrain", realm.where(VoiceArchive.class).findFirst().getMemo());
        assertEquals("refrain", title(row(list(page(1)), 0), R.id.archive_voice_item_title));
    }

    @Test
    public void aLongPressSelectsAndBackClearsTheSelectionFirst() {
        View posts = page(0);
        // A long press starts select mode on row 0; in that mode a plain click adds row 1, so the
        // count reads 2.
        assertTrue(row(list(posts), 0).performLongClick());
        row(list(posts), 1).performClick();
        idle();
        assertEquals(View.VISIBLE, posts.findViewById(R.id.archive_select_bar).getVisibility());
        assertEquals(activity.getString(R.string.archive_selected_count, 2), ((TextView) posts.findViewById(R.id.archive_select_count)).getText().toString());

        // The first back press only leaves select mode and hides the bar; the second one finishes
        // the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, posts.findViewById(R.id.archive_select_bar).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSelectionIsDeletedMovedAndExported() {
        View posts = page(0);
        // Row 0 is "Newer post"; delete asks for confirmation before removing it from the Realm.
        row(list(posts), 0).performLongClick();
        posts.findViewById(R.id.archive_select_delete).performClick();
        idle();
        ok(dialog());
        assertEquals(0, realm.where(PostArchive.class).equalTo("subject", "Newer post").count());

        // Row 0 is now "Older post"; move opens a folder dialog whose SelectFolderView opens a
        // list, and pick(1) chooses "Later".
        row(list(posts), 0).performLongClick();
        posts.findViewById(R.id.archive_select_move).performClick();
        idle();
        AlertDialog folderDialog = dialog();
        Archives.child(folderDialog, SelectFolderView.class).findViewById(R.id.select_folder_name).performClick();
        idle();
        pick(1);
        ok(folderDialog);
        assertEquals("Later", realm.where(PostArchive.class).equalTo("subject", "Older post").findFirst().getFolder().getName());
        // The first folder is empty once both of its posts are gone.
        assertEquals(0, list(posts).getAdapter().getItemCount());

        ((Spinner) posts.findViewById(R.id.archive_folder_spinner)).setSelection(1);
        idle();
        // In "Later", now holding two posts, one is selected; export starts an intent wrapping
        // another in EXTRA_INTENT, whose text is the 2,zenderia header plus one line for the one
        // post.
        row(list(posts), 0).performLongClick();
        posts.findViewById(R.id.archive_select_export).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("2,zenderia\ncat,Cats,"));
        assertEquals(2, text.split("\n").length);
    }
}
