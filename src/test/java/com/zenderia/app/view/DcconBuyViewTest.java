/*
 * Robolectric tests of DcconBuyView against a fresh CommunityServer, with bob logged in before
 * each test. open fetches the detail for an index the way callers do and shows the view inside a
 * ConfirmDialogBuilder dialog. The tests press the buy button, wait for a toast, and then read
 * both the view and the server's store. The first test leaves dccon_payments without a row for bob
 * and expects a refusal; the second adds one and expects the package to become bob's.
 */
package com.zenderia.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.model.DcConBuyLayer;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.util.Apis;

import com.google.gson.JsonObject;

import community.server.CommunityServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A DC-con package in the dialog the read screen and gallery info open: its state and its purchase. */
@RunWith(RobolectricTestRunner.class)
public class DcconBuyViewTest {
    private CommunityServer server;
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Every test needs bob's session, since the purchase is made as bob and bobHas checks his
        // rows.
        StandIn.await(Apis.login("bob", "bob-pw", null, null)).assertNoErrors();
    }

    @After
    public void stop() {
        StandIn.stop(server);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** As the callers do: the detail of the index, then the view in a confirm dialog. */
    private DcconBuyView open(String idx) throws InterruptedException {
        // The first emission is taken, so a reply that emits nothing fails here with an index
        // error.
        DcConBuyLayer detail = StandIn.await(Apis.getDcconDetail(idx)).getOnNextEvents().get(0);
        DcconBuyView view = new DcconBuyView(activity, detail, idx);
        // The dialog's own result is subscribed to but ignored; only the view inside it matters to
        // these tests.
        ConfirmDialogBuilder.with(activity).customize(builder -> builder.setView(view)).show().subscribe();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static String text(DcconBuyView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True when dccon_owned has a row pairing bob with packageIdx; both fields are compared as
     * strings.
     */
    private boolean bobHas(String packageIdx) {
        return server.store().list("dccon_owned").stream()
                .anyMatch(r -> "bob".equals(r.get("user_id").getAsString()) && packageIdx.equals(r.get("package_idx").getAsString()));
    }

    @Test
    public void aReplysDcconShowsItsPackageAndAnUnpaidPurchaseIsRefused() throws Exception {
        // Index 77 leads to the package titled Thumbs, whose own index is 103, as bobHas("103")
        // below shows.
        DcconBuyView view = open("77");
        assertEquals("Thumbs", text(view, R.id.dccon_buy_title));
        // An unowned package shows its price through the dccon_buy_price string, here 2.
        assertEquals(activity.getString(R.string.dccon_buy_price, "2"), text(view, R.id.dccon_buy_state));
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.dccon_buy_details)).getChildCount());

        view.findViewById(R.id.dccon_buy_button).performClick();
        // The buy request answers asynchronously, so the test waits for any toast; Robolectric
        // clears toasts between tests.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // Compared as literal text, unlike the success toast in the next test, which comes from a
        // string resource.
        assertEquals("The purchase was not paid.", ShadowToast.getTextOfLatestToast());
        // After the refusal the button stays visible and no ownership row is written.
        assertTrue(view.findViewById(R.id.dccon_buy_button).isShown());
        assertFalse(bobHas("103"));
    }

    @Test
    public void aPaidPurchaseIsBoughtAndShownAsHad() throws Exception {
        // The payment row goes straight into the store before the view is opened; the purchase
        // uses it up, as the last assertion checks.
        JsonObject payment = new JsonObject();
        payment.addProperty("user_id", "bob");
        payment.addProperty("package_idx", "104");
        server.store().list("dccon_payments").add(payment);
        DcconBuyView view = open("104");

        view.findViewById(R.id.dccon_buy_button).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.dccon_buy_success), ShadowToast.getTextOfLatestToast());
        // On success the state line switches to the owned text and the button hides.
        assertEquals(activity.getString(R.string.dccon_buy_owned), text(view, R.id.dccon_buy_state));
        assertFalse(view.findViewById(R.id.dccon_buy_button).isShown());
        assertTrue(bobHas("104"));
        // No payment row for bob remains after the purchase.
        assertNull(server.store().find("dccon_payments", "user_id", "bob"));
    }
}
