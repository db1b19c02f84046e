/*
 * Request2 whose response is parsed by LogParser; the constructor sets the context, the Message,
 * the logged url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.LogParser;

public class LogRequest extends Request2 {

	public LogRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new LogParser());
	}
}
