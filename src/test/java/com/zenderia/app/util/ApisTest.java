package com.zenderia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.http.HttpError;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.AppStatus;

import community.server.CommunityServer;

import java.io.IOException;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's calls to the community server, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApisTest {
    private CommunityServer server;

    @Before
    public void startServer() throws IOException {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void appStatusAndNoticeAreRead() throws Exception {
        // After await, the call's emitted values are in getOnNextEvents and its failures are in
        // getOnErrorEvents, so index 0 is the first of each.
        AppStatus status = StandIn.await(Apis.getAccess()).getOnNextEvents().get(0);
        assertTrue(status.getNotice());
        assertEquals("3.3.4", status.getVersion());
        assertFalse(status.getDate().isEmpty());
        assertEquals("Welcome to Zenderia.<br/>Be kind to each other.", StandIn.await(Apis.loadNotice()).getOnNextEvents().get(0));
    }

    @Test
    public void aClosedServerFailsTheStartWithItsCause() throws Exception {
        // With open set to false in the app row, getAccess fails with the launch-failure resource
        // id and a message ending with the server's own cause.
        server.store().list("app").get(0).addProperty("open", false);
        Throwable error = StandIn.await(Apis.getAccess()).getOnErrorEvents().get(0);
        assertEquals(R.string.failed_app_launch, ((MessageException) error).getResId());
        assertTrue(error.getMessage().endsWith("The server is under maintenance."));
    }

    @Test
    public void noServerIsFailedAccess() throws Exception {
        // The server address comes from the zenderia.server property. A port that was just freed
        // means nothing answers there.
        System.setProperty("zenderia.server", "http://127.0.0.1:" + freePort() + "/");
        Throwable error = StandIn.await(Apis.getAccess()).getOnErrorEvents().get(0);
        assertEquals(R.string.failed_access_server2, ((MessageException) error).getResId());
    }

    @Test
    public void favouriteToggleNeedsTheLoginSession() throws Exception {
        // Without a login the toggle fails with HttpError. Posting login.php first gives the
        // client a session, after which the same toggle succeeds and stores bob's favourite.
        assertTrue(StandIn.await(Apis.toggleFavorite("Travel", "travel")).getOnErrorEvents().get(0) instanceof HttpError);

        StandIn.await(Apis.post("login.php").addFormField(add -> {
            add.invoke("user_id", "bob");
            add.invoke("password", "bob-pw");
            return Unit.INSTANCE;
        }).execute(body -> Apis.request(body, com.zenderia.app.model.BaseResponse.class)));
        String cause = StandIn.await(Apis.toggleFavorite("Travel", "travel")).getOnNextEvents().get(0).getCause();
        assertTrue(ErrorMatcher.isAddSuccess(cause));
        assertTrue(server.store().find("favorites", "user_id", "bob") != null);
    }

    private static int freePort() throws IOException {
        // Port 0 lets the system pick a free port. The socket closes on return, so the port is
        // free but could be taken by something else.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
