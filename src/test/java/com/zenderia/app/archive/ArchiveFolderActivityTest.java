/*
 * Exercises the article folder screen on a Realm holding two saved posts. setUp saves the posts
 * before building the activity, so the screen opens with the folders they created. Each test
 * drives the UI through dialogs and rows, then checks the folder order as stored in Realm through
 * names(), not as shown in the list. Adding and renaming must refuse a name already in use.
 * Removing a folder either moves its items to another folder or deletes them. A drag replayed
 * through the ItemTouchHelper callback must persist the new order.
 */
package com.zenderia.app.archive;

import static com.zenderia.app.archive.Archives.dialog;
import static com.zenderia.app.archive.Archives.emptyRealm;
import static com.zenderia.app.archive.Archives.idle;
import static com.zenderia.app.archive.Archives.ok;
import static com.zenderia.app.archive.Archives.pick;
import static com.zenderia.app.archive.Archives.post;
import static com.zenderia.app.archive.Archives.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The folders of the saved posts: add, rename, remove with the items moved or deleted, reorder. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveFolderActivityTest {
    private Realm realm;
    private ArchiveFolderActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        realm = emptyRealm();
        // One post goes to the null folder name and one to Later, so the article type starts with
        // two folders. The names check later shows that the null name ends up as Default.
        post(realm, null, "First", 1, 100);
        post(realm, "Later", "Second", 2, 200);
        // EXTRA_TYPE selects the article folders, which are the ones setUp's posts were filed
        // under.
        activity = Robolectric.buildActivity(ArchiveFolderActivity.class,
                new Intent().putExtra(ArchiveFolderActivity.EXTRA_TYPE, ArchiveFolderParent.TYPE_ARTICLE)).setup().get();
        list = activity.findViewById(R.id.archive_folder_list);
        idle();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Reads the child folders of the article parent straight from Realm, in their stored order.
     * This makes the assertions check the persisted order rather than what the adapter shows.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ArchiveFolderChild folder : ArchiveFolderParent.getOrCreateParent(realm, ArchiveFolderParent.TYPE_ARTICLE).getChilds()) {
            names.add(folder.getName());
        }
        return names;
    }

    /**
     * Fills the input field of the latest dialog and confirms it. The caller must have just opened
     * an input-string dialog.
     */
    private void typeName(String name) {
        AlertDialog input = dialog();
        ((TextView) input.findViewById(R.id.input_string_text)).setText(name);
        ok(input);
    }

    @Test
    public void foldersAreAddedAndRenamedToFreeNamesOnly() {
        activity.findViewById(R.id.archive_folder_add).performClick();
        idle();
        typeName("Music");
        assertEquals(Arrays.asList("Default", "Later", "Music"), names());
        // Row 1 is Later, which holds the single post Second.
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.archive_folder_count)).getText().toString());

        row(list, 2).findViewById(R.id.archive_folder_change_name).performClick();
        idle();
        // The rename dialog opens with the folder's current name already filled in.
        assertEquals("Music", ((TextView) dialog().findViewById(R.id.input_string_text)).getText().toString());
        // Later is already taken, so the rename is refused with the exist_folder_name toast. The
        // next name is then typed into the latest dialog.
        typeName("Later");
        assertEquals(activity.getString(R.string.exist_folder_name), ShadowToast.getTextOfLatestToast());
        typeName("Songs");
        assertEquals(Arrays.asList("Default", "Later", "Songs"), names());
    }

    @Test
    public void aRemovedFolderMovesOrDeletesItsItems() {
        // Removing Later and pressing plain OK moves its post into Default, as the folder check on
        // Second shows.
        row(list, 1).findViewById(R.id.archive_folder_remove).performClick();
        idle();
        ok(dialog());
        assertEquals(Arrays.asList("Default"), names());
        assertEquals("Default", realm.where(PostArchive.class).equalTo("subject", "Second").findFirst().getFolder().getName());

        activity.findViewById(R.id.archive_folder_add).performClick();
        idle();
        typeName("Trash");
        row(list, 0).findViewById(R.id.archive_folder_remove).performClick();
        idle();
        AlertDialog remove = dialog();
        // The target view opens a list dialog, and pick(1) selects its second entry. The empty
        // PostArchive count afterwards shows that this choice deletes the removed folder's items
        // instead of moving them.
        remove.findViewById(R.id.remove_folder_target).performClick();
        idle();
        pick(1);
        ok(remove);
        assertEquals(Arrays.asList("Trash"), names());
        assertEquals(0, realm.where(PostArchive.class).count());
    }

    @Test
    public void aDraggedFolderKeepsItsNewPlace() throws Exception {
        // ItemTouchHelper keeps its callback in a private field with no getter, so reflection
        // reads mCallback to replay a drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(activity.getItemTouchHelper());
        // Called only to measure and lay out the list, so that view holders exist for positions 0
        // and 1.
        row(list, 0);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Calling onMove and then clearView replays a drag and drop. names() reads Realm, so the
        // swapped order must have been stored by the time idle returns.
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, first);
        idle();
        assertEquals(Arrays.asList("Later", "Default"), names());
    }
}
