/*
 * Request2 whose response is parsed by ConfigParser; the constructor sets the context, the
 * Message, the url (which gets logged) and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.ConfigParser;

public class ConfigRequest extends Request2 {

	public ConfigRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new ConfigParser());
	}
}
