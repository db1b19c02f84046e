/*
 * Shows RecentView in a MainActivity and checks its two sections. The recent section lists
 * galleries recorded by RecentRecorder. Favourites come from Realm when logged out and from the
 * server when logged in. Each test starts a CommunityServer and clears Realm, and puts its data in
 * place before show builds the view. Every action is followed by settle, which alternates idling
 * the main looper with short sleeps so that results arriving later still reach the view.
 */
package com.zenderia.app.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.MainActivity;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.util.TestLogin;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import community.server.CommunityServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's recent box: recent galleries and favourites, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class RecentViewTest {
    private CommunityServer server;
    private Realm realm;
    private MainActivity activity;
    private RecentView view;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stop() {
        // Realm is closed and the server stopped even when a test fails.
        realm.close();
        StandIn.stop(server);
    }

    private void show() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = new RecentView(activity);
        activity.setContentView(view);
        settle();
    }

    private void settle() throws InterruptedException {
        // 40 rounds of idling plus a 10 ms sleep give about 400 ms for results to be delivered and
        // posted back to the looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private RecentPageHolder page(int position) throws InterruptedException {
        // Uses the view's own pager; scrolling and settling first binds the holder, otherwise the
        // lookup returns null.
        RecyclerViewPager pager = (RecyclerViewPager) view.findViewById(R.id.recent_pager);
        pager.scrollToPosition(position);
        settle();
        return (RecentPageHolder) pager.findViewHolderForAdapterPosition(position);
    }

    private static List<String> texts(RecentPageHolder page) {
        List<String> texts = new ArrayList<>();
        for (TextView cell : page.getCells()) {
            // Empty cells are skipped, so the list holds only the filled entries, in order.
            if (cell.getText().length() > 0) {
                texts.add(cell.getText().toString());
            }
        }
        return texts;
    }

    private void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void guestFavorite(String realId, String name) {
        realm.executeTransaction(r -> {
            FavoriteItem item = new FavoriteItem();
            // A local favourite's id is "0" plus its real id, and a tap opens the gallery named by
            // realId.
            item.setId("0" + realId);
            item.setRealId(realId);
            item.setName(name);
            r.copyToRealmOrUpdate(item);
        });
    }

    private void logIn(String userId) throws Exception {
        // Opens a session with the id plus "-pw", then makes that user current through
        // TestLogin.choose.
        StandIn.await(TestLogin.session(userId, userId + "-pw")).assertNoErrors();
        TestLogin.choose(userId);
    }

    @Test
    public void emptyBoxShowsBothEmptyTexts() throws Exception {
        show();
        assertEquals("No recent posts.", page(0).getTitleView().getText().toString());
        assertEquals("No recent favourites.", page(1).getTitleView().getText().toString());
    }

    @Test
    public void visitedGalleriesShowNewestFirstAndATapOpensTheGallery() throws Exception {
        RecentRecorder recorder = new RecentRecorder();
        recorder.recordGallery(realm, "programming", "Programming");
        Thread.sleep(2);
        // The sleep makes cooking's time later, so it is shown first.
        recorder.recordGallery(realm, "cooking", "Cooking");
        show();

        RecentPageHolder recents = page(0);
        assertEquals(List.of("Cooking", "Programming"), texts(recents));
        // Cell 1 is Programming; the started intent must target PostListActivity and carry the
        // gallery id in the extra "gi".
        recents.getCells()[1].performClick();
        settle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenderia.app.list.PostListActivity", started.getComponent().getClassName());
        assertEquals("programming", started.getStringExtra("gi"));
    }

    @Test
    public void theListButtonShowsTheSelectedSectionAsOneList() throws Exception {
        new RecentRecorder().recordGallery(realm, "programming", "Programming");
        guestFavorite("travel", "Travel");
        show();

        // The favourite section is selected before the list opens, so the popup lists the one
        // favourite and not the recent gallery.
        view.findViewById(R.id.recent_selector_favorite).performClick();
        settle();
        view.findViewById(R.id.recent_more).performClick();
        settle();
        // The popup's content is a ViewGroup whose first child is the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) RecentView.access$getPopupWindow$p(view).getContentView()).getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Travel", row.getText().toString());
        row.performClick();
        settle();

        assertEquals("travel", shadowOf(activity).getNextStartedActivity().getStringExtra("gi"));
        // Choosing a row both opens the gallery and dismisses the popup.
        assertFalse(RecentView.access$getPopupWindow$p(view).isShowing());
    }

    @Test
    public void longPressDeletesARecentGalleryAfterConfirming() throws Exception {
        new RecentRecorder().recordGallery(realm, "programming", "Programming");
        show();

        // A long press only asks; the PostView row is deleted once the dialog is confirmed, after
        // which the empty text shows.
        page(0).getCells()[0].performLongClick();
        settle();
        confirm();

        assertNull(realm.where(PostView.class).findFirst());
        assertEquals("No recent posts.", page(0).getTitleView().getText().toString());
    }

    @Test
    public void loggedOutFavouritesAreTheLocalOnesAndLongPressRemovesOne() throws Exception {
        guestFavorite("travel", "Travel");
        show();

        RecentPageHolder favorites = page(1);
        assertEquals(List.of("Travel"), texts(favorites));
        favorites.getCells()[0].performLongClick();
        settle();
        confirm();

        // Logged out, removing a favourite deletes its Realm row and names the gallery in a toast.
        assertEquals(0, realm.where(FavoriteItem.class).count());
        assertEquals("Travel removed from favourites.", ShadowToast.getTextOfLatestToast());
        assertEquals("No recent favourites.", page(1).getTitleView().getText().toString());
    }

    @Test
    public void loggedInFavouritesComeFromTheServerAndLongPressRemovesThere() throws Exception {
        logIn("alice");
        show();

        RecentPageHolder favorites = page(1);
        // The order follows the server's favourites for alice.
        assertEquals(List.of("Programming", "Cooking"), texts(favorites));
        favorites.getCells()[0].performLongClick();
        settle();
        confirm();

        assertEquals("Programming removed from favourites.", ShadowToast.getTextOfLatestToast());
        // Logged in, removal happens on the server, where the programming row is gone, and the
        // page then shows Cooking only.
        assertNull(server.store().find("favorites", "gall_id", "programming"));
        assertEquals(List.of("Cooking"), texts(page(1)));
    }

    @Test
    public void aFailedFavouriteLoadShowsOnItsPage() throws Exception {
        logIn("alice");
        // Port 0 picks a free port, and closing the socket leaves nothing listening there, so once
        // the server property points at it, the favourites request fails.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("zenderia.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        show();

        RecentPageHolder favorites = page(1);
        // The failed load puts the failed_access_server2 text in the page title and leaves every
        // cell empty.
        assertEquals(activity.getString(R.string.failed_access_server2), favorites.getTitleView().getText().toString());
        assertEquals(0, texts(favorites).size());
    }
}
