/*
 * Retry listener that resets the holder's state view to the idle state; if the holder has no state
 * view, retry does nothing.
 */
package com.zenderia.app.read;

import com.zenderia.app.state.StateMessages;
import com.zenderia.app.view.StateAnnounceView;

final
class StateAnnounceListener implements StateAnnounceView.OnRetryListener {

	final ReplyInputHolder host;

	@Override
	public final void onRetry() {
		StateAnnounceView view = host.getStateView();
		if (view != null) {
			view.setState(StateMessages.idle());
		}

	}

	StateAnnounceListener(ReplyInputHolder host) {
		this.host = host;
	}
}
