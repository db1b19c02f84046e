/*
 * Request2 whose response is parsed by VastXmlParser; the constructor sets the context, the
 * Message, the logged url and the parser.
 */
package app.net.request;

import android.content.Context;
import android.os.Message;

import app.ad.parser.VastXmlParser;

public class TokenRequest extends Request2 {
	
	public TokenRequest(Context context, String url, Message message) {
		setContext(context);
		setMessage(message);
		setUrl(url);
		setParser(new VastXmlParser());
	}
}
