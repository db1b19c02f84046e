package com.zenderia.app.totalsearch.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource pipeline: a layout linked by aapt, inflated under Robolectric and bound through R. */
@RunWith(RobolectricTestRunner.class)
public class MoreItemHolderTest {

    @Test
    public void bindsTheMoreRowOfTheLinkedLayout() {
        Context context = ApplicationProvider.getApplicationContext();
        View row = LayoutInflater.from(context).inflate(R.layout.view_search_more, null);

        MoreItemHolder holder = new MoreItemHolder(row);

        assertNotNull(holder.moreIcon.getDrawable());
        assertEquals(View.GONE, holder.moreProgress.getVisibility());
    }
}
