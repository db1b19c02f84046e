/*
 * Runnable that Request2 posts for failed requests. It logs the message text, passes it to
 * logError when notifyError is set, and maps the text onto a Status for the listener, together
 * with the request's Message.
 */
package app.net.request;

import android.content.Context;

import app.location.AdLog;

class FailureTask implements Runnable {
	final Request2 request;
	private final String message;
	private final boolean notifyError;

	FailureTask(Request2 request, String message, boolean notifyError) {
		this.request = request;
		this.message = message;
		this.notifyError = notifyError;
	}

	@Override
	public void run() {
		AdLog.log(message);
		if (notifyError) {
			request.logError(message);
		}
		// With no listener set, the failure is only logged.
		if (request.getListener() != null) {
			// "NETWORK_FAIL" and "TIMEOUT" map to the statuses of the same name; any other text,
			// including "SERVER_FAIL", is reported as SERVER_FAIL.
			if ("NETWORK_FAIL".equals(message)) {
				request.getListener().onResult(request.getContext(),
						Request2.Status.NETWORK_FAIL, request, request.getMessage());
			} else if ("TIMEOUT".equals(message)) {
				request.getListener().onResult(request.getContext(),
						Request2.Status.TIMEOUT, request, request.getMessage());
			} else {

				request.getListener().onResult(request.getContext(),
						Request2.Status.SERVER_FAIL, request,
						request.getMessage());
			}

		}
	}
}
