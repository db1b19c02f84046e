/*
 * Replays the read screen's save flow against an emptied Realm, using a bare RealmActivity as
 * host. ArchiveHelper.selectFolder shows a folder dialog around a SelectFolderView and emits the
 * chosen folder key once OK is pressed. flatMap hands that key to ArchiveHelper.save, which first
 * runs the duplicate predicate and then builds the record with the Realm it passes in. The
 * resulting message or error is shown as a toast. A post is saved once per gallery and number. A
 * voice reply can create a new folder and carries the memo typed into the view.
 */
package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.dialog;
import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.ok;
import static com.zenderia.app.archive.Archives.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.SelectFolderView;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Saving from the read screen: the folder dialog, then the post or voice reply in that folder. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveSaveTest {

    /**
     * An empty RealmActivity subclass that Robolectric can build as the context for the dialogs
     * and toasts.
     */
    public static class Host extends RealmActivity {
    }

    private Realm realm;
    private Host activity;
    /**
     * Parsed through the app's Gson so the fields map as PostInfo declares them. Gallery cat and
     * number 7 are exactly what the duplicate predicate in savePost queries.
     */
    private final PostInfo post = Apis.gson.fromJson(
            "{\"gall_id\":\"cat\",\"gall_name\":\"Cats\",\"no\":7,\"subject\":\"Hello\",\"name\":\"kim\",\"date\":\"2024.01.02\"}", PostInfo.class);

    @Before
    public void setUp() {
        realm = emptyRealm();
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** What PostReadActivity.archiveToFolder does. */
    private void savePost() {
        // Type 0 here differs from TYPE_VOICE in the voice test. For this type the memo view is
        // hidden, which is asserted at the end of this method.
        SelectFolderView folderView = new SelectFolderView(activity, 0);
        // Starts the view at the folder key kept in SettingsStore. With an emptied Realm, the
        // saved record lands in the default folder.
        folderView.setFolderKey(SettingsStore.getArchiveFolderKey());
        // The first lambda reports whether the post is already archived, and the second builds the
        // record inside the Realm r that save supplies. Both the success message and the error
        // message end up in a toast.
        ArchiveHelper.selectFolder(activity, true, folderView)
                .flatMap(key -> ArchiveHelper.save(r -> r.where(PostArchive.class).equalTo("galleryId", "cat").equalTo("postNumber", 7).findFirst() != null,
                        r -> PostArchive.Companion.create(post, ArchiveFolderParent.findChild(r, key))))
                .subscribe(msg -> ToastUtils.showToast(activity, msg), error -> ToastUtils.showToast(activity, error.getMessage()));
        // This check runs before OK is pressed, while the folder dialog is still open.
        assertEquals(View.GONE, folderView.getVwMemo().getVisibility());
    }

    @Test
    public void aPostIsSavedInTheChosenFolderOnce() {
        savePost();
        ok(dialog());

        PostArchive saved = realm.where(PostArchive.class).findFirst();
        assertEquals("Hello", saved.getSubject());
        assertEquals(7, saved.getPostNumber());
        assertEquals(activity.getString(R.string.default_folder), saved.getFolder().getName());
        assertEquals(activity.getString(R.string.archive_saved), ShadowToast.getTextOfLatestToast());

        // The second save sees the existing record through the predicate. The count stays at 1,
        // and the toast is the failed_already_archived text.
        savePost();
        ok(dialog());
        assertEquals(1, realm.where(PostArchive.class).count());
        assertEquals(activity.getString(R.string.failed_already_archived), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVoiceReplyGoesIntoANewFolderWithItsMemo() {
        SelectFolderView folderView = new SelectFolderView(activity, ArchiveFolderParent.TYPE_VOICE);
        // The predicate always answers false, so only the folder choice and the memo matter here.
        // subscribe() is called without handlers.
        ArchiveHelper.selectFolder(activity, false, folderView)
                .flatMap(key -> ArchiveHelper.save(r -> false,
                        r -> VoiceArchive.companion.create(post, "http://voice/1", folderView.getMemo(), ArchiveFolderParent.findChild(r, key))))
                .subscribe();
        AlertDialog folderDialog = dialog();
        // For TYPE_VOICE the memo field is shown inside the folder dialog.
        assertEquals(View.VISIBLE, folderView.getVwMemo().getVisibility());

        TextView folderName = folderView.findViewById(R.id.select_folder_name);
        // Clicking the folder name opens a list dialog. Its second entry, pick(1), opens a name
        // input dialog.
        folderName.performClick();
        idle();
        pick(1);
        AlertDialog nameDialog = dialog();
        ((TextView) nameDialog.findViewById(R.id.input_string_text)).setText("Songs");
        ok(nameDialog);
        // After the name is confirmed, it shows in the view and the input dialog closes, while the
        // outer folder dialog stays open to be confirmed below.
        assertEquals("Songs", folderName.getText().toString());
        assertFalse(nameDialog.isShowing());

        // The memo is read through folderView.getMemo when the record is built, so text set before
        // OK is what gets saved.
        folderView.getVwMemo().setText("chorus");
        ok(folderDialog);

        VoiceArchive saved = realm.where(VoiceArchive.class).findFirst();
        assertEquals("Songs", saved.getFolder().getName());
        assertEquals("chorus", saved.getMemo());
        assertEquals("http://voice/1", saved.getSource());
        // The new folder is stored under the voice type, not only shown in the view.
        assertTrue(ArchiveFolderParent.hasChildNamed(realm, ArchiveFolderParent.TYPE_VOICE, "Songs"));
    }
}
