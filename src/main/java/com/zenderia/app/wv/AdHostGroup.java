package com.zenderia.app.wv;

import java.util.ArrayList;
import java.util.List;

/** The ad holders of one screen, told of its pause, resume and end together. */
public final class AdHostGroup implements AdHost {
    private final List<AdHost> hosts = new ArrayList<>();

    public void add(AdHost host) {
        hosts.add(host);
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

    /** Ends them all; the group is empty after. */
    @Override
    public void onDestroy() {
        for (AdHost host : hosts) {
            host.onDestroy();
        }
        hosts.clear();
    }

    /** Each gets the back key; true when one took it. */
    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        for (AdHost host : hosts) {
            handled |= host.onBackPressed();
        }
        return handled;
    }
}
