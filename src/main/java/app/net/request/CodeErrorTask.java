/*
 * Runnable that Request2 posts when no parser is set; it reports CODE_ERROR and the request's
 * Message to the listener on the Handler's thread.
 */
package app.net.request;

import android.content.Context;

class CodeErrorTask implements Runnable {
	final Request2 request;
	private final Context context;

	CodeErrorTask(Request2 request, Context context) {
		this.request = request;
		this.context = context;
	}

	@Override
	public void run() {
		request.getListener().onResult(context, Request2.Status.CODE_ERROR,
				request, request.getMessage());
	}
}
