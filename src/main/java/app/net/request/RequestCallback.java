/*
 * Listener for Request2. onResult is called by the posted tasks on the Handler's thread with a
 * Status; onFailure is called from notifyListener.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

public interface RequestCallback {
	public void onResult(Context context, Request2.Status status, Request2 request,
			Message message);

	public void onFailure(Context context, Request2 request, Message message);
}
