package com.zenderia.app.main.view;

import com.zenderia.app.state.StateMessages;

import j.d.b_2;
import j.na;

final class CrowdErrorConsumer<T> implements b_2<Throwable>
{
    final CrowdView crowd;

    CrowdErrorConsumer(final CrowdView crowd) {
        this.crowd = crowd;
    }
    
    @Override
    public final void a(final Throwable t) {
        // Clears the held reference first, then shows the failure state and re-enables the same
        // control the success path enables.
        CrowdView.a(this.crowd, (na) null);
        CrowdView.j(this.crowd).setState(StateMessages.failure(t));
        CrowdView.g(this.crowd).setEnabled(true);
    }
}
