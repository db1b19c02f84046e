package com.zenderia.app;

import static com.zenderia.app.StartApp.await;
import static com.zenderia.app.StartApp.launch;
import static com.zenderia.app.StartApp.rankingShown;
import static com.zenderia.app.StartApp.showing;
import static com.zenderia.app.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.zenderia.app.realm.Login;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.TestLogin;

import community.server.CommunityServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher's intro against the community server stand-in, its dialogs, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = {PlayServices.Available.class, PlayServices.Provider.class})
public class StartTest {

    private CommunityServer server;
    private JsonObject app;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        app = server.store().list("app").get(0);
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void launcherShowsTheIntroThenTheMainScreenWithTheRankings() throws Exception {
        Activity activity = launch();
        // Before the intro is done, the content frame exists but the main list is not yet shown.
        assertNotNull(activity.findViewById(R.id.main_content));
        assertNull(activity.findViewById(R.id.main_list));

        // The first dialog is the notice; the first visible text serves as its title.
        assertEquals("Notice", title(awaitDialog()));
        assertTrue(texts(showing().getWindow().getDecorView()).contains("Welcome to Zenderia.\nBe kind to each other."));
        // Accepting the notice leads to the permission explanation, whose confirm button ends the
        // intro.
        click(DialogInterface.BUTTON_POSITIVE);
        awaitDialog().findViewById(R.id.grant_confirm).performClick();
        assertTrue(await(() -> rankingShown(activity)));

        List<String> screen = texts(activity.getWindow().getDecorView());
        ViewSwitcher title = activity.findViewById(R.id.crowd_switcher);
        String rolling = ((TextView) title.getCurrentView().findViewById(R.id.crowd_item_name)).getText().toString();
        // The rolling title starts at one of the two top galleries, and which one is not fixed.
        assertTrue(rolling, rolling.equals("Programming") || rolling.equals("Retro computers"));
        // "›" rolls the title on, a gallery at each step
        for (int step = 0; step < 2; step++) {
            activity.findViewById(R.id.crowd_next).performClick();
            // An always-true condition makes await idle the looper just once, so the roll's posted
            // work runs.
            await(() -> true);
            assertFalse(((TextView) title.getCurrentView().findViewById(R.id.crowd_item_name)).getText().toString().isEmpty());
        }
        // screen was captured before the rolling, and the failure message prints it to show what
        // was visible.
        assertTrue(screen.toString(), screen.containsAll(List.of("Gallery ranking", "Hit posts", "A guide to the city's night markets",
                "Best posts", "[Best] Fixing an old bicycle from scratch")));

        // The ranking's first page: the top major galleries; a row opens its gallery's posts.
        RecyclerView pages = activity.findViewById(R.id.crowd_pager);
        // The pager's pages are laid out after its adapter fills, so the test waits for a child
        // before reading it.
        assertTrue(await(() -> pages.getChildCount() > 0));
        TextView first = pages.getChildAt(0).findViewById(R.id.crowd_item_name);
        ((View) first.getParent()).performClick();
        // A row click opens the post list with the gallery id in the "gi" extra, which is one of
        // the same two top galleries.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenderia.app.list.PostListActivity", opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("gi"), opened.getStringExtra("gi").equals("programming") || opened.getStringExtra("gi").equals("retro_pc"));

        // The search box opens the total search, a best post the read screen.
        assertEquals("com.zenderia.app.totalsearch.TotalSearchActivity", opens(activity, R.id.main_search_text).getComponent().getClassName());
        withText(activity.getWindow().getDecorView(), "[Best] Walking the old city wall").performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        // A best post opens the read screen with its gallery in "gi" and its post number in "p".
        assertEquals("superidea", read.getStringExtra("gi"));
        assertEquals(4, read.getIntExtra("p", 0));
    }

    @Test
    public void aNewerVersionAsksToUpdateAgainAfterADay() throws Exception {
        // A version newer than the build's, together with no notice and no pending grant, makes
        // the update question the first dialog.
        app.addProperty("version", "3.4.0");
        app.addProperty("notice", false);
        SettingsStore.setGrantPending(false);

        launch();
        Dialog update = awaitDialog();
        assertEquals("A new version is available.", title(update));
        assertTrue(texts(update.getWindow().getDecorView()).contains("A new version is out.\nUpdate now?"));
        // Declining stores the refused version, so the question is not repeated at once.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("3.4.0", AppPreferences.INSTANCE.getUpdateVersionIgnoreCase());

        // The same day: no question, the main screen comes.
        Activity again = launch();
        assertTrue(await(() -> rankingShown(again)));

        // A day later it asks again; Update leaves for the store and closes the app.
        AppPreferences.INSTANCE.setUpdateVersionIgnoreMs(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) - 1);
        Activity later = launch();
        assertTrue(isUpdateDialog(awaitDialog()));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(await(later::isFinishing));
        // The store Intent is read from the application's shadow, not the activity's.
        Intent store = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals("market://details?id=com.zenderia.app", store.getDataString());
    }

    @Test
    public void aFailedStartOffersRetryAndClose() throws Exception {
        // With open false the start shows the error dialog, whose first text is the failure
        // message.
        app.addProperty("open", false);
        app.addProperty("notice", false);
        SettingsStore.setGrantPending(false);

        Activity activity = launch();
        Dialog error = awaitDialog();
        assertEquals("The app could not start.\nThe server is under maintenance.", title(error));
        // The record is reopened before Retry, so the retried start succeeds and reaches the
        // ranking.
        app.addProperty("open", true);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(await(() -> rankingShown(activity)));

        app.addProperty("open", false);
        Activity closed = launch();
        awaitDialog();
        // Close ends the app instead of retrying.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(await(closed::isFinishing));
    }

    @Test
    public void aFailedMainScreenLoadOffersRetry() throws Exception {
        SettingsStore.setGrantPending(false);
        Activity activity = launch();
        awaitDialog();
        // The server is stopped after the first dialog has appeared, so only the main screen's
        // load fails.
        StandIn.stop(server);
        click(DialogInterface.BUTTON_POSITIVE);
        // The failure shows on the main list's state row as a visible retry button.
        assertTrue(await(() -> activity.findViewById(R.id.main_list) != null && retry(activity) != null));

        server = StandIn.start();
        retry(activity).performClick();
        assertTrue(await(() -> rankingShown(activity)));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        Activity activity = launch();
        assertEquals("com.zenderia.app.archive.ArchiveActivity", opens(activity, R.id.main_menu_archive).getComponent().getClassName());
        assertEquals("com.zenderia.app.gallery.search.CategoryAllActivity", opens(activity, R.id.main_menu_galleries).getComponent().getClassName());
        assertEquals("com.zenderia.app.SettingActivity", opens(activity, R.id.main_menu_config).getComponent().getClassName());
        // This drawer row opens a gallery's list, with its id in "gi".
        assertEquals("know", opens(activity, R.id.additional_contents3).getStringExtra("gi"));
        Intent tip = opens(activity, R.id.main_menu_tip);
        assertEquals("com.zenderia.app.browser.InAppBrowser", tip.getComponent().getClassName());
        assertEquals("http://app.community.example/tip/0", tip.getStringExtra("url"));
        // The desktop-site link asks for the desktop view through a boolean extra.
        assertTrue(opens(activity, R.id.copyright_pc).getBooleanExtra("desktop", false));
        assertEquals("http://app.community.example/news", opens(activity, R.id.additional_contents0).getDataString());
    }

    @Test
    public void aStoredLoginStaysWithItsPasswordAndGoesWithout() throws Exception {
        app.addProperty("notice", false);
        SettingsStore.setGrantPending(false);
        Account account = new Account("alice", "com.zenderia.app");
        // An account stored with a password and chosen for login lets the start log in
        // automatically.
        AccountManager.get(ApplicationProvider.getApplicationContext()).addAccountExplicitly(account, "alice-pw", null);
        TestLogin.choose("alice");

        Activity activity = launch();
        assertTrue(await(() -> rankingShown(activity)));
        assertEquals("alice", Login.userId());

        // Without its password the stored login fails: the start shows a toast and leaves no user
        // logged in.
        AccountManager.get(ApplicationProvider.getApplicationContext()).clearPassword(account);
        launch();
        assertTrue(await(() -> "Automatic login failed.".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Login.userId());
    }

    private static Intent opens(Activity activity, int item) {
        activity.findViewById(item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also ends the recursion at leaves; the first match in depth-first
        // order is returned, or null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The main list's state row's retry button, while it shows. */
    private static View retry(Activity activity) {
        ViewGroup state = activity.findViewById(R.id.main_state_announce);
        for (int i = 0; i < state.getChildCount(); i++) {
            // The first visible Button child is taken as the retry control; null means the state
            // row shows no button.
            if (state.getChildAt(i) instanceof Button && state.getChildAt(i).getVisibility() == View.VISIBLE) {
                return state.getChildAt(i);
            }
        }
        return null;
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Fails the test if no dialog shows within 20 s.
        assertTrue(await(() -> showing() != null));
        return showing();
    }

    private static void click(int button) {
        ((AlertDialog) showing()).getButton(button).performClick();
    }

    private static String title(Dialog dialog) {
        // The first visible text in screen order serves as the dialog's title; a dialog with no
        // visible text throws here.
        return texts(dialog.getWindow().getDecorView()).get(0);
    }

    private static boolean isUpdateDialog(Dialog dialog) {
        // Null-safe, so it can take awaitDialog's result directly.
        return dialog != null && "A new version is available.".equals(title(dialog));
    }

}
