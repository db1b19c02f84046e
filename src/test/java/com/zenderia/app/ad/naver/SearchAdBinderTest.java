/*
 * Checks SearchAdBinder end to end: search fetches a keyword's ads from the server that StandIn
 * starts, and bind fills a LinearLayout with a head view followed by the ad rows. StandIn.await
 * resolves the search's observable, and the first list it emitted is used. Clicking a row starts
 * InAppBrowser with the ad's link in the "url" extra.
 */
package com.zenderia.app.ad.naver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.base.ThemedActivityTest;
import com.zenderia.app.browser.InAppBrowser;
import com.zenderia.app.model.SearchAdLine;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search ads of a keyword: fetched from the server, shown under a head, a tap opens the ad's page. */
@RunWith(RobolectricTestRunner.class)
public class SearchAdBinderTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void searchAdOfTheKeywordOpensItsLink() throws Exception {
        ThemedActivityTest.Screen activity = Robolectric.buildActivity(ThemedActivityTest.Screen.class).setup().get();
        LinearLayout contents = new LinearLayout(activity);
        // The layout is set as the activity's content so the rows live in the activity, from which
        // the click starts the browser.
        activity.setContentView(contents);

        // getOnNextEvents().get(0) takes the first emitted list; bind then gets it with 3 as its
        // last argument.
        List<SearchAdLine> ads = StandIn.await(new SearchAdBinder().search("game night")).getOnNextEvents().get(0);
        SearchAdBinder.bind(contents, ads, 3);

        // the head, then the one ad whose keyword the search holds
        assertEquals(2, contents.getChildCount());
        // Only one of the fetched ads matches "game night", so child 1 is the only row and carries
        // that ad's name.
        TextView name = contents.getChildAt(1).findViewById(R.id.search_ad_line_name);
        assertEquals("Game Store", name.getText().toString());

        // The started intent names InAppBrowser and carries the ad's link.
        contents.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowser.class.getName(), started.getComponent().getClassName());
        assertEquals("http://store.game.example/", started.getStringExtra("url"));
    }
}
