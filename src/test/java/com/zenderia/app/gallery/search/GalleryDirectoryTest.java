/*
 * Opens CategoryAllActivity against a CommunityServer and an empty Realm, and checks when the
 * category list is fetched again. The gallery init time in AppPreferences decides freshness.
 * Setting it to 0 forces a refresh, which stores the categories in Realm and records the current
 * time. A failed refresh leaves the time at 0 and shows the kept list with a toast, while a recent
 * time skips the network. The first test also follows a category into GalleryAllActivity and its
 * rows into PostListActivity or InAppBrowser.
 */
package com.zenderia.app.gallery.search;

import static com.zenderia.app.totalsearch.Screens.idleUntil;
import static com.zenderia.app.totalsearch.Screens.rowText;
import static com.zenderia.app.totalsearch.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.browser.InAppBrowser;
import com.zenderia.app.list.PostListActivity;
import com.zenderia.app.realm.ArchiveFolder;
import com.zenderia.app.totalsearch.Screens;
import com.zenderia.app.util.AppPreferences;

import community.server.CommunityServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gallery directory from the drawer: categories kept in Realm and refreshed from the stand-in, then a category's galleries. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDirectoryTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Screens.emptyRealm();
    }

    @After
    public void tearDown() {
        Screens.closeRealm(realm);
        StandIn.stop(server);
    }

    /**
     * Returns once the list has an adapter; the tests treat that as the directory having finished
     * loading.
     */
    private RecyclerView openDirectory() throws InterruptedException {
        CategoryAllActivity activity = Robolectric.buildActivity(CategoryAllActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.category_all_recycler);
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void aStaleDirectoryIsRefreshedAndACategoryOpensItsGalleries() throws Exception {
        AppPreferences.INSTANCE.setGalleryInitMs(0);
        RecyclerView categories = openDirectory();

        // The first row is the "Categories" heading. Each category row shows its name and its
        // gallery count.
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("Categories", rowText(categories, 0));
        assertEquals("Community | (3)", rowText(categories, 1));
        assertEquals("Hobbies | (3)", rowText(categories, 2));
        // The refresh stamped the init time with the current clock; within one minute allows for
        // test run time.
        assertTrue(System.currentTimeMillis() - AppPreferences.INSTANCE.getGalleryInitMs() < 60_000);

        tapRow(categories, 2);
        // The list's context is the activity, so its shadow yields the intent the tapped row
        // started.
        Intent intent = shadowOf((CategoryAllActivity) categories.getContext()).getNextStartedActivity();
        assertEquals(GalleryAllActivity.class.getName(), intent.getComponent().getClassName());
        GalleryAllActivity galleries = Robolectric.buildActivity(GalleryAllActivity.class, intent).setup().get();
        RecyclerView list = galleries.findViewById(R.id.gallery_all_recycler);

        // the top galleries by name, the divider, then the one listed under it
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Cooking", rowText(list, 0));
        assertEquals("Programming", rowText(list, 1));
        assertEquals("", rowText(list, 2));
        assertEquals("Hobby wiki", rowText(list, 3));
        // The toolbar info shows the category's gallery count, the same 3 as in the directory row.
        assertEquals("3", galleries.mToolbar.getInfoView().getText().toString());

        tapRow(list, 1);
        Intent postList = shadowOf(galleries).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), postList.getComponent().getClassName());
        // Gallery rows open the post list with the gallery id in the "gi" extra. The row under the
        // divider instead opens the in-app browser with its address.
        assertEquals("programming", postList.getStringExtra("gi"));

        tapRow(list, 3);
        Intent browser = shadowOf(galleries).getNextStartedActivity();
        assertEquals(InAppBrowser.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://wiki.example.com/hobbies", browser.getStringExtra("url"));
    }

    @Test
    public void aFailedRefreshShowsTheKeptListWithAToast() throws Exception {
        AppPreferences.INSTANCE.setGalleryInitMs(0);
        openDirectory();
        // The first open fills Realm. With the server stopped and the stamp reset to 0, the second
        // open must try a refresh and fail.
        server.stop();
        AppPreferences.INSTANCE.setGalleryInitMs(0);

        RecyclerView categories = openDirectory();

        assertEquals(categoriesText(R.string.gallery_all_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(5, categories.getAdapter().getItemCount());
        // A failed refresh leaves the stamp at 0, so the next open tries again.
        assertEquals(0, AppPreferences.INSTANCE.getGalleryInitMs());
    }

    @Test
    public void aFreshDirectoryIsShownWithoutAsking() throws Exception {
        AppPreferences.INSTANCE.setGalleryInitMs(0);
        openDirectory();
        server.stop();
        // The successful refresh just stamped the time, so the next open counts the list as fresh
        // and never contacts the stopped server.
        long refreshed = AppPreferences.INSTANCE.getGalleryInitMs();

        RecyclerView categories = openDirectory();

        // No toast shows that no refresh was attempted against the stopped server.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(refreshed, AppPreferences.INSTANCE.getGalleryInitMs());
        // The five rows shown come from the four ArchiveFolder records kept in Realm.
        assertEquals(4, realm.where(ArchiveFolder.class).count());
    }

    private static String categoriesText(int resId) {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext().getString(resId);
    }
}
