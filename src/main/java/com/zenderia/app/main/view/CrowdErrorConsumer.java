/*
 * Error callback for a CrowdView load that clears the pending request, shows the throwable through
 * the state view and re-enables the refresh control so another load can be started.
 */
package com.zenderia.app.main.view;

import com.zenderia.app.state.StateMessages;

import rx.functions.Action1;

final class CrowdErrorConsumer<T> implements Action1<Throwable>
{
    final CrowdView crowd;

    CrowdErrorConsumer(final CrowdView crowd) {
        this.crowd = crowd;
    }
    
    @Override
    public final void call(final Throwable t) {
        CrowdView.setRequest(this.crowd, null);
        CrowdView.stateView(this.crowd).setState(StateMessages.error(t));
        CrowdView.refreshView(this.crowd).setEnabled(true);
    }
}
