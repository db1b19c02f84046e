/*
 * Covers user memos kept per gallery in MemoStore. The memo screen is reached the way a user
 * reaches it: from a host activity through BlockSettingActivity to the Intent its memo button
 * starts. Bulk text is then parsed into id and memo pairs, which are listed, copied to the
 * clipboard and deleted. A separate test covers the prompt that the read screen uses, which emits
 * the typed memo through an Observable. Each test empties the default Realm first. Each test also
 * uses its own gallery id, because the class comment says MemoStore keeps its cache for the whole
 * run.
 */
package com.zenderia.app.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.BlockSettingActivity;
import com.zenderia.app.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * User memos per gallery: the memo screen (list, add, delete, copy) and the prompt the read screen
 * adds a memo with. MemoStore caches per gallery for the whole run, so each test has its own gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMemoActivityTest {
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Drains the main looper so clicks that post their work, such as list updates, toasts and
     * clipboard writes, have finished before the asserts run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the gallery info's block settings open the gallery's memos. */
    private UserMemoActivity open(String galleryId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BlockSettingActivity.start(host, galleryId);
        Activity settings = Robolectric.buildActivity(BlockSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.block_setting_memo).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(UserMemoActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void memosAreAddedListedDeletedAndCopied() {
        UserMemoActivity activity = open("memo1");
        ((TextView) activity.findViewById(R.id.user_memo_add_text)).setText("kim01-friend\n1.2-a guest with a long memo\nno memo\na-b-c");
        activity.findViewById(R.id.user_memo_add_btn).performClick();
        idle();
        assertEquals("friend", MemoStore.getMemoValue("memo1", "kim01", realm));
        assertEquals("a guest with a ", MemoStore.getMemoValue("memo1", "1.2", realm));
        assertEquals(activity.getString(R.string.block_item_add_count, 2), text(activity, R.id.user_memo_add_count));

        RecyclerView list = activity.findViewById(R.id.user_memo_add_recycler);
        // RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Position 1 is the second pair added, the guest id "1.2", so the rows follow the order of
        // the input lines.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getString(R.string.memo_list_guest), ((TextView) row.itemView.findViewById(R.id.memo_deletable_guest_type)).getText().toString());
        assertEquals("1.2: a guest with a ", ((TextView) row.itemView.findViewById(R.id.memo_deletable_values)).getText().toString());

        activity.findViewById(R.id.user_memo_add_copy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts every memo into one clip, one "id: memo" line per entry, in the same order
        // as the list.
        assertEquals("kim01: friend\n1.2: a guest with a ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting from the row removes the memo from storage and refreshes the count, from 2 to
        // 1.
        row.itemView.findViewById(R.id.memo_deletable_ic_wrap).performClick();
        idle();
        assertNull(MemoStore.getMemoValue("memo1", "1.2", realm));
        assertEquals(activity.getString(R.string.block_item_add_count, 1), text(activity, R.id.user_memo_add_count));
    }

    @Test
    public void withoutAGalleryTheScreenCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty gallery id gives the screen nothing to load. It finishes during setup and shows
        // the memo_failed_initialize toast instead.
        UserMemoActivity.Companion.start(host, "");
        UserMemoActivity activity = Robolectric.buildActivity(UserMemoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.memo_failed_initialize), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReadScreensPromptGivesTheMemoToSave() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> memos = new ArrayList<>();
        // promptMemo delivers the typed text to the subscriber only after the positive button is
        // pressed and the looper has drained.
        MemoStore.promptMemo(host, "kim01", "1.2").subscribe(memos::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.memo_by_id, "kim01"), ((TextView) dialog.findViewById(R.id.input_string_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.input_string_text)).setText("friend");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("friend"), memos);

        // putValue returns true when it stores the memo. The getMemoValue call that follows passes
        // a null Realm and still gets "friend" for gallery "memo3".
        assertTrue(MemoStore.putValue(realm, "memo3", "kim01", memos.get(0)));
        assertEquals("friend", MemoStore.getMemoValue("memo3", "kim01", null));
        assertEquals(1, MemoStore.findGalleryMemo(realm, "memo3").getMemos().size());
    }
}
