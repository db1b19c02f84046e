/*
 * Runnable that Request2 posts after its parser has run. It reports NETWORK_SUCCESS when parse
 * returned true and NETWORK_DATA_NULL otherwise, both with the request's Message. The parser's
 * result is already in the request's tag when the listener runs.
 */
package app.net.request;

import android.content.Context;

import app.location.AdLog;

class NetworkSuccessTask implements Runnable {
	final Request2 request;
	private final boolean success;
	private final boolean reportParseError;
	private final Context context;

	NetworkSuccessTask(Request2 request, boolean success, Context context,
			boolean reportParseError) {
		this.request = request;
		this.success = success;
		this.context = context;
		this.reportParseError = reportParseError;
	}

	@Override
	public void run() {
		// When no listener is set, nothing is logged or reported.
		if (request.getListener() != null) {
			if (success) {
				AdLog.log("NETWORK_SUCCESS");
				request.getListener().onResult(context,
						Request2.Status.NETWORK_SUCCESS, request,
						request.getMessage());
			} else {
				AdLog.log("NETWORK_SUCCESS but data is null");
				if (reportParseError) {
					request.logError("Parser Error");
				}
				request.getListener().onResult(context,
						Request2.Status.NETWORK_DATA_NULL, request,
						request.getMessage());
			}

		}
	}
}
