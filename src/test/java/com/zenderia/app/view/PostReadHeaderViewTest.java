/*
 * A Robolectric test that clicks PostReadHeaderView's buttons and reads the read text size back
 * from SettingsStore. It sets the size to NORMAL first so the steps start from a known value. The
 * count listener increments a one-element array because a lambda can capture only an effectively
 * final variable.
 */
package com.zenderia.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.type.TextSize;
import com.zenderia.app.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The read header's text size buttons and its count, clicked as a reader does. */
@RunWith(RobolectricTestRunner.class)
public class PostReadHeaderViewTest {
    public static class Host extends RealmActivity {
    }

    /**
     * Idles the main looper after each click so any posted work is done before the next assertion.
     */
    private static void click(PostReadHeaderView header, int id) {
        header.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTextSizeStepsAndTheCountIsReported() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        SettingsStore.setReadTextSize(TextSize.NORMAL);
        PostReadHeaderView header = new PostReadHeaderView(activity);
        int[] counts = {0};
        header.setOnCountClickListener(() -> counts[0]++);

        click(header, R.id.read_header_plus);
        assertEquals(TextSize.BIG, SettingsStore.getReadTextSize());
        click(header, R.id.read_header_minus);
        // Two minus steps from BIG reach SMALL, so the order is SMALL, NORMAL, BIG.
        click(header, R.id.read_header_minus);
        assertEquals(TextSize.SMALL, SettingsStore.getReadTextSize());
        click(header, R.id.read_header_count);
        assertEquals(1, counts[0]);
    }
}
