/*
 * Opens the block list editor through its start method from a plain host activity, for gallery
 * "cat" and one list type, and checks the stored values through Realm. Each test starts from an
 * emptied default Realm. Values are typed into the edit text and submitted with the add button,
 * then the main looper is run so the list and the count update. Values are read back sorted, so
 * the tests do not depend on the order in which they were stored.
 */
package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.BlockItem;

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
import org.robolectric.shadows.ShadowToast;

/** The editor of one block list: several values at once, duplicates skipped, delete, copy, the live count. */
@RunWith(RobolectricTestRunner.class)
public class BlockItemAddActivityTest {
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        // Clears every object, so blocks saved by earlier tests cannot change the counts here.
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private BlockItemAddActivity open(String type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BlockItemAddActivity.start(host, "cat", type);
        // The intent built by start carries the gallery and the type; the editor is created from
        // it.
        return Robolectric.buildActivity(BlockItemAddActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void add(BlockItemAddActivity activity, String text) {
        activity.mBlockEditText.setText(text);
        activity.findViewById(R.id.block_item_add_btn).performClick();
        idle();
    }

    private List<String> values(String type) {
        Block block = Block.getOrCreate(realm, "cat");
        List<String> values = new ArrayList<>();
        // "ip" reads the IP list and any other type reads the nicks, so only these two lists can
        // be checked through this helper.
        for (BlockItem item : "ip".equals(type) ? block.getIps() : block.getNicks()) {
            values.add(item.getValue());
        }
        values.sort(null);
        return values;
    }

    private static String count(BlockItemAddActivity activity) {
        return ((TextView) activity.findViewById(R.id.block_item_add_count)).getText().toString();
    }

    @Test
    public void severalValuesAreAddedAtOnceAndDuplicatesSkipped() {
        BlockItemAddActivity activity = open(BlockItemAddActivity.TYPE_NICK);
        assertEquals(activity.getString(R.string.block_item_add_count, 0), count(activity));

        // The input is split into lines: "kim", "lee", "kim" and a blank line store only kim and
        // lee, with the repeat and the blank dropped.
        add(activity, "kim\nlee\nkim\n  \n");
        assertEquals(List.of("kim", "lee"), values("nick"));
        // A successful add empties the edit text.
        assertEquals("", activity.mBlockEditText.getText().toString());

        // "lee" is already stored, so only "park" is added, and the count reaches 3.
        add(activity, "lee\npark");
        assertEquals(List.of("kim", "lee", "park"), values("nick"));
        assertEquals(activity.getString(R.string.block_item_add_count, 3), count(activity));
        RecyclerView list = activity.findViewById(R.id.block_item_add_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aTappedItemIsDeletedAndTheCountFollows() {
        BlockItemAddActivity activity = open(BlockItemAddActivity.TYPE_IP);
        // The IP list gets a decimal number keyboard.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, activity.mBlockEditText.getInputType());
        add(activity, "1.2.\n3.4.");
        RecyclerView list = activity.findViewById(R.id.block_item_add_recycler);
        // measure(0, 0) is UNSPECIFIED in both directions; the layout that follows creates the row
        // views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The stored order is not fixed, so whatever the first row shows is the value expected to
        // be removed.
        String first = ((TextView) row.itemView.findViewById(R.id.deletable_subject)).getText().toString();

        row.itemView.findViewById(R.id.deletable_ic_wrap).performClick();
        idle();
        List<String> left = new ArrayList<>(List.of("1.2.", "3.4."));
        left.remove(first);
        assertEquals(left, values("ip"));
        assertEquals(activity.getString(R.string.block_item_add_count, 1), count(activity));
    }

    @Test
    public void theListIsCopiedOnePerLine() {
        BlockItemAddActivity activity = open(BlockItemAddActivity.TYPE_NICK);
        activity.findViewById(R.id.block_item_add_copy).performClick();
        // With an empty list the copy button shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        idle();

        add(activity, "kim\nlee");
        activity.findViewById(R.id.block_item_add_copy).performClick();
        idle(); // butterknife's debounce flag is static: let it re-enable before the next test
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Either order is accepted, because the stored order of the two values is not fixed.
        assertTrue(copied.equals("kim\nlee") || copied.equals("lee\nkim"));
        assertEquals(activity.getString(R.string.copy_block_list_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownListClosesTheScreen() {
        // A type the editor does not know closes the screen with the failure toast.
        BlockItemAddActivity activity = open("colour");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.failed_block_initialize), ShadowToast.getTextOfLatestToast());
    }
}
