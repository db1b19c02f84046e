/*
 * Backs up the post and voice archives from a Realm and restores them through the backup screen. A
 * backup can be kept in the app's storage folder or shared with another app. A restore takes a
 * file picked by answering the screen's picker intent. The first test compares the items as sorted
 * rows before the backup and after a restore into an emptied Realm. The other tests cover sharing,
 * an empty archive, and a file of a foreign format.
 */
package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.dialog;
import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.ok;
import static com.zenderia.app.archive.Archives.pick;
import static com.zenderia.app.archive.Archives.post;
import static com.zenderia.app.archive.Archives.voice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Backup of the archive to a file (kept or shared) and its restore from a picked file. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveBackupActivityTest {
    private Realm realm;
    private ArchiveBackupActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Writing the backup file needs the storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Done before each test, so the share URI resolves against this test's storage folder.
        StandIn.forgetFileRoots();
        realm = emptyRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private void open() {
        activity = Robolectric.buildActivity(ArchiveBackupActivity.class, new Intent()).setup().get();
        idle();
    }

    private void backup(int where) {
        // The click opens a choice dialog; idle() lets it show before pick() chooses an entry. 0
        // keeps the file and 1 shares it.
        activity.findViewById(R.id.post_archive_br_backup).performClick();
        idle();
        pick(where);
    }

    private void restore(File file) {
        activity.findViewById(R.id.post_archive_br_restore).performClick();
        // The picker intent must be taken from the started activities so the result can be
        // delivered as its answer.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private List<String> contents() {
        // One row per item with its fields joined by "|", folder name included, so a restore must
        // also rebuild the folders. Sorting makes the comparison independent of the order the
        // Realm returns.
        List<String> rows = new ArrayList<>();
        for (PostArchive post : realm.where(PostArchive.class).findAll()) {
            rows.add(post.getGalleryId() + "|" + post.getGalleryName() + "|" + post.getPostNumber() + "|" + post.getSubject() + "|"
                    + post.getWriteUserName() + "|" + post.getDate() + "|" + post.getFolder().getName());
        }
        for (VoiceArchive voice : realm.where(VoiceArchive.class).findAll()) {
            rows.add(voice.getGalleryId() + "|" + voice.getPostNumber() + "|" + voice.getSubject() + "|" + voice.getDate() + "|"
                    + voice.getFolder().getName() + "|" + voice.getSource() + "|" + voice.getMemo());
        }
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void aBackupRestoredIntoAnEmptyArchiveGivesBackTheSameItems() throws Exception {
        // The commas, the line break and the URL with "&" and "=" test how the file's format keeps
        // such text.
        post(realm, null, "Commas, and\nlines", 1, 100);
        post(realm, "Later", "Plain", 2, 200);
        voice(realm, "Songs", "la, la", "http://127.0.0.1/voice?id=1&x=2", 300);
        List<String> before = contents();
        open();
        backup(0);
        File file = new File(FileUtils.getAppStorageDirectory(), activity.getString(R.string.backup_auto_file_name));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("2,zenderia\n"));
        // With three items written, 4 lines means the line break inside the first item's text does
        // not start a row of its own.
        assertEquals(4, text.split("\n").length);

        realm.executeTransaction(Realm::deleteAll);
        restore(file);
        // The restore asks for confirmation, and the items appear only after OK.
        ok(dialog());
        assertEquals(before, contents());
    }

    @Test
    public void aBackupSharedGoesToAnotherAppAsAFile() {
        post(realm, null, "Hello", 1, 100);
        open();
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "other.app";
        other.activityInfo.name = "other.app.Share";
        // Registers an app that answers text/plain sends, so the share has a target to go to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), other);
        backup(1);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI means the file is handed over through a content provider, not as a plain
        // file path.
        assertEquals("content", uri.getScheme());
    }

    @Test
    public void anEmptyArchiveHasNoBackupAndAnUnknownFileIsNotRestored() throws Exception {
        open();
        activity.findViewById(R.id.post_archive_br_backup).performClick();
        // On an empty archive the backup click shows a toast instead of the choice dialog, so
        // nothing is picked.
        assertEquals(activity.getString(R.string.post_archive_empty), ShadowToast.getTextOfLatestToast());

        File file = File.createTempFile("notes", ".txt");
        Files.write(file.toPath(), "shopping,list\nmilk,eggs\n".getBytes(StandardCharsets.UTF_8));
        restore(file);
        assertEquals(activity.getString(R.string.restore_unknown_file), ShadowToast.getTextOfLatestToast());
        // The rejected file adds no posts.
        assertEquals(0, realm.where(PostArchive.class).count());
    }
}
