/*
 * Opens a post list and its info menu item, asserts which screen the list starts
 * (MajorMoreActivity for programming, MinorMoreActivity for cooking) and builds that screen from
 * the captured intent. Between steps the tests edit the server's data through server.store().
 * Flipping a gallery_extras entry's "minor" flag makes an info load fail and restoring it lets a
 * retry succeed; the store is also read back to confirm the manager hand-over. Dialog lookups
 * compare the dialog's unwrapped context with the screen, because the list itself may have shown a
 * dialog first, as the cooking list does.
 */
package com.zenderia.app.list;

import static com.zenderia.app.list.PostListActivityTest.open;
import static com.zenderia.app.list.PostListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.auth.LoginActivity;
import com.zenderia.app.gallery.info.MajorMoreActivity;
import com.zenderia.app.gallery.info.MinorMoreActivity;
import com.zenderia.app.read.GalleryRelations;
import com.zenderia.app.util.ContextUtils;
import com.zenderia.app.util.TestLogin;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The list menu's "Gallery info": a major gallery's management and its hand-over, a minor gallery's info and the minor ranking. */
@RunWith(RobolectricTestRunner.class)
public class GalleryMoreInfoFromListTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stopServer() {
        realm.close();
        StandIn.stop(server);
    }

    /** The list of the gallery, its menu's "Gallery info", and the screen that starts. */
    private static <T extends Activity> T openInfo(String galleryId, Class<T> screen) throws Exception {
        // open waits until the list's first page has loaded, so its options menu is ready to be
        // clicked.
        PostListActivity list = open(galleryId);
        shadowOf(list).clickMenuItem(R.id.list_menu_info);
        Intent started = shadowOf(list).getNextStartedActivity();
        // Checking the class before building makes a wrong screen fail here with a clear message
        // instead of later in an unrelated assert.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted to the main looper before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // Returns null when no dialog has been shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aMajorGallerysManagementShowsAndAGuestIsAskedToLogInToHandItOver() throws Exception {
        MajorMoreActivity info = openInfo("programming", MajorMoreActivity.class);
        // The info views turn visible only once the management data has loaded.
        waitFor(() -> info.findViewById(R.id.major_info_views).getVisibility() == View.VISIBLE);
        assertTrue(text(info, R.id.major_manager_m_value).contains("alice"));
        assertTrue(text(info, R.id.major_manager_s_value).contains("bob"));
        assertTrue(text(info, R.id.major_manager_m_desc).contains("Be kind and post your code."));
        assertEquals("2023.05.02", text(info, R.id.major_create_date_value));
        assertEquals(View.GONE, info.findViewById(R.id.major_manager_entrust).getVisibility());

        click(info.findViewById(R.id.major_manager_entrust));
        // A guest's hand-over request is met by a dialog whose positive button starts
        // LoginActivity.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theManagerHandsTheRoleToAMemberWhoAskedForIt() throws Exception {
        // Alice is signed in against the server and chosen as the account before the screen opens,
        // so it loads as the manager's view with the entrust controls visible.
        StandIn.await(TestLogin.session("alice", "alice-pw")).assertNoErrors();
        TestLogin.choose("alice");
        MajorMoreActivity info = openInfo("programming", MajorMoreActivity.class);
        waitFor(() -> info.findViewById(R.id.major_manager_entrust).getVisibility() == View.VISIBLE);
        // One child: the single member whose request to take over the gallery is listed.
        assertEquals(1, ((android.view.ViewGroup) info.findViewById(R.id.major_manager_entrust_list)).getChildCount());

        click(info.findViewById(R.id.major_manager_entrust));
        EditText user = info.findViewById(R.id.major_entrust_user);
        user.setText("bob");
        click(info.findViewById(R.id.major_entrust_button));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The hand-over finishes asynchronously, and its success toast is the sign to stop
        // waiting.
        waitFor(() -> info.getString(R.string.gallery_info_entrust_done).equals(ShadowToast.getTextOfLatestToast()));
        // The change is confirmed on the server side: the stored gallery's manager is now bob.
        JsonObject gallery = server.store().find("galleries", "id", "programming");
        assertEquals("bob", gallery.get("manager").getAsString());

        // Back at the info, loaded anew: alice manages no more.
        waitFor(() -> info.findViewById(R.id.major_manager_m_value) != null && text(info, R.id.major_manager_m_value).contains("bob"));
        assertEquals(View.GONE, info.findViewById(R.id.major_manager_entrust).getVisibility());
    }

    @Test
    public void aFailedLoadOffersRetryAndCancelClosesTheScreen() throws Exception {
        // Marking the major gallery as minor in the store makes the major info load fail, which
        // raises the retry dialog while the progress view is still shown.
        server.store().find("gallery_extras", "id", "programming").addProperty("minor", true);
        MajorMoreActivity info = openInfo("programming", MajorMoreActivity.class);
        // The context check skips a dialog belonging to another activity; unwrap reaches the
        // activity behind a wrapped dialog context.
        waitFor(() -> dialog() != null && ContextUtils.unwrap(dialog().getContext()) == info);
        assertEquals(View.VISIBLE, info.findViewById(R.id.major_info_progress).getVisibility());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void aMinorGallerysInfoLeadsToTheRankingWhoseGalleriesOpenTheirLists() throws Exception {
        MinorMoreActivity info = openInfo("cooking", MinorMoreActivity.class);
        waitFor(() -> text(info, R.id.minor_title).length() > 0);
        assertEquals("Cooking", text(info, R.id.minor_title));
        assertEquals("정전갤", text(info, R.id.minor_hot_rank));
        assertEquals("Recipes and kitchen tips.", text(info, R.id.minor_desc));
        assertEquals("2024.01.20", text(info, R.id.minor_date_value));

        click(info.findViewById(R.id.minor_hot_all));
        // The ranking container appears after the click, and its progress view goes away once the
        // ranking has loaded.
        waitFor(() -> info.findViewById(R.id.minor_ranking_container) != null
                && info.findViewById(R.id.minor_ranking_progress).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ranking = (RecyclerView) ((android.view.ViewGroup) info.findViewById(R.id.minor_ranking_container)).getChildAt(0);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition(0) would return null without these two calls.
        ranking.measure(0, 0);
        ranking.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = ranking.findViewHolderForAdapterPosition(0);
        assertEquals("Retro computers", ((TextView) first.itemView.findViewById(R.id.minor_hot_item_name)).getText().toString());
        click(first.itemView);
        Intent list = shadowOf(info).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("retro_pc", list.getStringExtra("gi"));
    }

    @Test
    public void aMinorGallerysFailedInfoOffersRetryAndCancelLeaves() throws Exception {
        // With minor set to false the minor info load fails. Setting it back to true before
        // pressing retry lets the retried load succeed and fill in the title.
        server.store().find("gallery_extras", "id", "cooking").addProperty("minor", false);
        MinorMoreActivity info = openInfo("cooking", MinorMoreActivity.class);
        waitFor(() -> dialog() != null && ContextUtils.unwrap(dialog().getContext()) == info);
        server.store().find("gallery_extras", "id", "cooking").addProperty("minor", true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Cooking".equals(text(info, R.id.minor_title)));

        server.store().find("gallery_extras", "id", "cooking").addProperty("minor", false);
        // A second screen fails the same way, and this time the negative button finishes it.
        MinorMoreActivity again = openInfo("cooking", MinorMoreActivity.class);
        waitFor(() -> dialog() != null && ContextUtils.unwrap(dialog().getContext()) == again);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theListKeepsTheGalleriesItLinksToForTheReadScreensOtherPosts() throws Exception {
        // Opening the list records the galleries it links to. pickRelation may return either
        // recorded pair, so the assert accepts both, while a gallery never opened gives an empty
        // pair.
        open("programming");
        Pair<String, String> related = GalleryRelations.pickRelation("programming");
        assertTrue(related.toString(), List.of(new Pair<>("baseball", "Baseball"), new Pair<>("cooking", "Cooking")).contains(related));
        assertEquals(new Pair<>("", ""), GalleryRelations.pickRelation("nowhere"));
    }
}
