/*
 * Request2 whose response is parsed by EventParser; the constructor sets the context, the Message,
 * the logged url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.EventParser;

public class EventRequest extends Request2 {

	public EventRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new EventParser());

	}
}
