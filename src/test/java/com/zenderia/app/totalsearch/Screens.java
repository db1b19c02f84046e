package com.zenderia.app.totalsearch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** For the directory's and the total search's tests: waiting for the stand-in's answers, tapping rows, reading them. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper (where answers arrive) until the condition holds, 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The loop sleeps between drains so background threads can post their results. The 10 000
        // ms deadline stops a condition that never holds from hanging the run.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One last drain and check after the loop, so a condition met during the final sleep still
        // passes and an unmet one fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap on the row of the adapter position, as a finger gives it (down, then up). */
    public static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling and then draining gets the row laid out, so findViewHolderForAdapterPosition
        // returns a holder rather than null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The tap lands on the row's centre in the list's coordinates. For example, a row with top
        // 100 and height 60 is hit at y = 130.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the row of the adapter position shows, joined by " | ". */
    public static String rowText(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(list.findViewHolderForAdapterPosition(position).itemView, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped together with their children, and empty texts are left
        // out, so the result holds only readable text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * This thread's Realm, emptied. An instance a screen of an earlier test left open is closed first:
     * its pending change deliveries went with that test's looper.
     */
    public static Realm emptyRealm() {
        closeRealm(Realm.getDefaultInstance());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        return realm;
    }

    /** Closes this thread's Realm, also for the screens the test left open. */
    public static void closeRealm(Realm realm) {
        // Each getDefaultInstance on a thread adds a counted reference. The loop keeps closing
        // until the instance really reports closed.
        while (!realm.isClosed()) {
            realm.close();
        }
    }
}
