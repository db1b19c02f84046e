/*
 * Puts a new LinearLayoutManager on the list, built with the list's own context and the chosen
 * reverse order.
 */
package com.zenderia.app.view.tool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lays a code-built list out in a line: setup(list, orientation, reverse, mask, marker) as a Kotlin default-argument call. */
public final class RecyclerSetup {
    private RecyclerSetup() {
    }

    /** Bit 2 of mask leaves the orientation at its default, horizontal. */
    public static void setup(RecyclerView list, int orientation, boolean reverse, int mask, Object marker) {
        // The value-2 flag in mask overrides the given orientation: a mask of 2 or 3 gives
        // HORIZONTAL, while 0 or 1 keeps the orientation passed in.
        int direction = (mask & 2) != 0 ? RecyclerView.HORIZONTAL : orientation;
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), direction, reverse));
    }
}
