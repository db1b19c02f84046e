/*
 * Connects the state view's retry action to CrowdView.load, so a retry after an error starts a
 * fresh load.
 */
package com.zenderia.app.main.view;

import com.zenderia.app.view.StateAnnounceView;

final class CrowdStateListener implements StateAnnounceView.OnRetryListener
{
    final CrowdView crowd;

    CrowdStateListener(final CrowdView crowd) {
        this.crowd = crowd;
    }
    
    @Override
    public final void onRetry() {
        CrowdView.load(this.crowd);
    }
}
