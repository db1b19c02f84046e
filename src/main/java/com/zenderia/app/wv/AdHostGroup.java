/*
 * Holds its hosts in the order they were added, with no duplicates and no nulls. Destroy empties
 * the group, so later calls reach only hosts added afterwards.
 */
package com.zenderia.app.wv;

import java.util.LinkedHashSet;
import java.util.Set;

/** Several hosts handled as one: each call goes to every host added. */
public final class AdHostGroup implements AdHost {

    private final Set<AdHost> hosts = new LinkedHashSet<>();

    public void add(AdHost host) {
        if (host != null) {
            hosts.add(host);
        }
    }

    @Override
    public void onPause() {
        for (AdHost host : hosts) {
            host.onPause();
        }
    }

    @Override
    public void onResume() {
        for (AdHost host : hosts) {
            host.onResume();
        }
    }

    @Override
    public void onDestroy() {
        for (AdHost host : hosts) {
            host.onDestroy();
        }
        hosts.clear();
    }

    @Override
    public boolean onBackPressed() {
        boolean consumed = false;
        for (AdHost host : hosts) {
            // |= does not short-circuit, so every host sees the press even after one has consumed
            // it; for example, false, true, false gives true.
            consumed |= host.onBackPressed();
        }
        return consumed;
    }
}
