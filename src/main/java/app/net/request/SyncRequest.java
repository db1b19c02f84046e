/*
 * Request2 whose response is parsed by EmptyAdParser; the constructor sets the context, the
 * Message, the logged url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.EmptyAdParser;

public class SyncRequest extends Request2 {

	public SyncRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new EmptyAdParser());		
	}	
}
