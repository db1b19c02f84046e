/*
 * Request2 whose response is parsed by UserParser; the constructor sets the context, the Message,
 * the logged url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.UserParser;

public class UserRequest extends Request2 {

	public UserRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new UserParser());
	}
}
