/*
 * Registers each ViewHelpers adapter listener on a ten-item adapter and fires one change of each
 * kind through changes(). It then checks which changes that listener recorded, as position and
 * count.
 */
package com.zenderia.app.util;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adapter listeners: each hears its own kind of change, with that change's positions. */
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        @Override public int getItemCount() { return 10; }
    };
    /**
     * Filled by the listener lambdas and cleared at the start of each changes() call, so each
     * assertion sees only that round.
     */
    private final List<String> heard = new ArrayList<>();

    /** One change of each kind: insert at 1, remove at 3, change at 4, move 5 to 6, payload at 7. */
    private List<String> changes() {
        heard.clear();
        adapter.notifyItemRangeInserted(1, 2);
        adapter.notifyItemRangeRemoved(3, 1);
        adapter.notifyItemRangeChanged(4, 1);
        // No assertion expects the move, so none of these listeners records it.
        adapter.notifyItemMoved(5, 6);
        adapter.notifyItemChanged(7, "payload");
        return heard;
    }

    @Test
    public void eachAdapterListenerHearsOnlyItsOwnChange() {
        ViewHelpers.RecyclerViewHelpers.addAdapterInsertedListener(adapter, (flag, a, b, c) -> heard.add(a + " " + b));
        assertEquals(List.of("1 2"), changes());
        ViewHelpers.RecyclerViewHelpers.addAdapterRemovedListener(adapter, (flag, a, b, c) -> heard.add(a + " " + b));
        assertEquals(List.of("3 1"), changes());
        ViewHelpers.RecyclerViewHelpers.addAdapterRangeChangedListener(adapter, (flag, a, b, c) -> heard.add(a + " " + b));
        // notifyItemChanged with a payload reaches the adapter as a one-item range change, so the
        // range listener also hears "7 1". The payload listener below hears only that one.
        assertEquals(List.of("4 1", "7 1"), changes());
        ViewHelpers.RecyclerViewHelpers.addAdapterPayloadChangedListener(adapter, (flag, a, b, c) -> heard.add(a + " " + b));
        assertEquals(List.of("7 1"), changes());
    }
}
