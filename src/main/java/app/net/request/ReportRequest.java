/*
 * Request2 whose response is parsed by LogParser, like LogRequest; the constructor sets the
 * context, the Message, the url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.LogParser;

public class ReportRequest extends Request2 {

	public ReportRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new LogParser());
	}
}
