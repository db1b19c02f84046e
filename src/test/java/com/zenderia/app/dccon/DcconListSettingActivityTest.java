/*
 * Drives DcconListSettingActivity for alice, who is logged in against a CommunityServer started
 * before each test. open waits for the three package rows, and rows reads each row's name and
 * check state. inUse reads back from the server store which packages carry an order, so a test can
 * compare the screen with what back saved. Checking is bounded: at least one package must stay on,
 * and remote config can lower the maximum. A successful save on back finishes with RESULT_OK,
 * while failures keep the screen open or offer a retry dialog.
 */
package com.zenderia.app.dccon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My DC-cons: alice's packages load, are checked, reordered and saved on back, within the limits. */
@RunWith(RobolectricTestRunner.class)
public class DcconListSettingActivityTest {
    private CommunityServer server;
    private ActivityController<DcconListSettingActivity> controller;
    private DcconListSettingActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        StandIn.await(Apis.login("alice", "alice-pw", null, null)).assertNoErrors();
    }

    @After
    public void stop() {
        // Clears remote-config defaults so a lowered dccon_max_count does not carry into later
        // tests.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
        StandIn.stop(server);
    }

    /**
     * Polls for up to ten seconds, idling the main looper between checks so results posted from
     * background work get delivered. It fails with an assertion if the condition never becomes
     * true.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(DcconListSettingActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.setting_dccon_list_recycler);
        // Three bound rows means the package list has loaded.
        waitUntil(() -> list.getChildCount() == 3);
    }

    /** A tap on the row (a debounced click: the next is taken once the looper ran). */
    private void click(int row) {
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckBox check(int row) {
        return list.getChildAt(row).findViewById(R.id.dccon_list_setting_item_check);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.dccon_list_setting_item_text);
            rows.add(name.getText() + (check(i).isChecked() ? " on" : ""));
        }
        return rows;
    }

    /** The user's packages in use on the stand-in, by their order. */
    private List<String> inUse() {
        // Each record with an order is placed in the slot of that order, so order 1 lands second,
        // and unfilled slots are then dropped. An order of 3 or more would make set throw
        // IndexOutOfBoundsException.
        List<String> inUse = new ArrayList<>(Collections.nCopies(3, ""));
        server.store().list("dccon_owned").stream().filter(r -> r.has("order"))
                .forEach(r -> inUse.set(r.get("order").getAsInt(), r.get("package_idx").getAsString()));
        inUse.removeIf(String::isEmpty);
        return inUse;
    }

    @Test
    public void packagesLoadAndTheCheckedOnesAreSavedInTheDraggedOrderOnBack() throws Exception {
        open();
        // At first the first two packages are on, matching the stored 101 and 102. The guide is
        // formatted with 30 when no maximum is configured.
        assertEquals(List.of("Coding cat on", "Keyboard smash on", "Thumbs"), rows());
        assertEquals(activity.getString(R.string.setting_dccon_list_guide, 30L),
                ((TextView) activity.findViewById(R.id.setting_dccon_list_guide)).getText().toString());

        // Turns Thumbs on, then turns Keyboard smash off.
        click(2);
        click(1);
        // what a drag of the handle does: the row moves (SwipeDragCallback.onMove)
        ((DcconListSettingAdapter) list.getAdapter()).onItemMove(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Thumbs on", "Coding cat on", "Keyboard smash"), rows());

        activity.onBackPressed();
        waitUntil(activity::isFinishing);

        assertEquals(activity.getString(R.string.setting_dccon_list_save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only checked rows are saved, in screen order: Thumbs as 103, then Coding cat as 101.
        assertEquals(List.of("103", "101"), inUse());
    }

    @Test
    public void atLeastOnePackageStaysOn() throws Exception {
        open();
        // Unchecking both active packages leaves none on, which back must refuse.
        click(0);
        click(1);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.setting_dccon_list_failed_min), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Nothing was written, so the store still holds the original order.
        assertEquals(List.of("101", "102"), inUse());
    }

    @Test
    public void noMoreThanTheConfiguredMaximumCanBeOn() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("dccon_max_count", 2L));
        open();

        // With the maximum lowered to 2 and two packages already on, checking a third is refused
        // with a toast and its box stays clear.
        click(2);

        assertEquals(activity.getString(R.string.setting_dccon_list_failed_max, 2L), ShadowToast.getTextOfLatestToast());
        assertFalse(check(2).isChecked());
        activity.onBackPressed();
        // With nothing changed, back finishes synchronously and the stored order stays the same.
        assertTrue(activity.isFinishing());
        assertEquals(List.of("101", "102"), inUse());
    }

    @Test
    public void aFailedLoadOffersRetry() throws Exception {
        // A fresh server with no login makes the first load fail. The state view then shows its
        // retry control, which is its third child.
        StandIn.stop(server);
        server = StandIn.start();
        controller = Robolectric.buildActivity(DcconListSettingActivity.class).setup();
        activity = controller.get();
        TextView retry = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.setting_dccon_list_state)).getChildAt(2);
        waitUntil(() -> retry.isShown());

        // Logging in before the retry lets the second load succeed and fill the list, which hides
        // the retry control.
        StandIn.await(Apis.login("alice", "alice-pw", null, null)).assertNoErrors();
        retry.performClick();
        list = activity.findViewById(R.id.setting_dccon_list_recycler);
        waitUntil(() -> list.getChildCount() == 3);
        assertFalse(retry.isShown());
    }

    @Test
    public void aFailedSaveOffersRetryOrClose() throws Exception {
        open();
        click(2);
        // Clearing the stored packages after the screen has loaded is what makes the save on back
        // fail here.
        server.store().list("dccon_owned").clear();

        activity.onBackPressed();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Choosing the negative button instead of retry still finishes the screen, but with
        // RESULT_CANCELED.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
