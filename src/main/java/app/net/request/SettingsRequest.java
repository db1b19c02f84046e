/*
 * Request2 whose response is parsed by SettingsParser; the constructor sets the context, the
 * Message, the logged url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.SettingsParser;

public class SettingsRequest extends Request2 {

	public SettingsRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new SettingsParser());
	}
}
