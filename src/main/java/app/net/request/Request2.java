/*
 * Base class for the SDK's HTTP requests: it holds the url, context, Message, body, parser,
 * listener and tag. handleResult turns a network outcome into a callback. It parses a successful
 * stream with the set parser, stores the parser's result as the tag, and posts a
 * NetworkSuccessTask, CodeErrorTask or FailureTask to the given Handler, so the listener runs on
 * that Handler's thread. Subclasses only pick the parser and fill the fields in their
 * constructors.
 */
package app.net.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.location.AdLog;
import app.ad.parser.ResponseParser;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;

public class Request2 {

	private RequestCallback listener;
	private Context context;
	private ResponseParser parser;
	private String url;
	private Message message;
	private String body;
	private Object tag;

	/**
	 * 3000 ms, which getTimeout returns; the retry delay is half of it, 1500 ms.
	 */
	public static final int DEFAULT_TIMEOUT = 3 * 1000;
	public static final int DEFAULT_RETRY_DELAY = DEFAULT_TIMEOUT/2;

	public void setListener(RequestCallback listener) {
		this.listener = listener;
	}

	public RequestCallback getListener() {
		return listener;
	}

	// The SDK views' names for the listener and for the parsed answer (the tag)
	public void setCallback(RequestCallback listener) {
		setListener(listener);
	}

	public void setResponseListener(RequestCallback listener) {
		setListener(listener);
	}

	public Object getResponse() {
		return getTag();
	}

	public Context getContext() {
		return context;
	}

	public int getTimeout() {
		return Request2.DEFAULT_TIMEOUT;
	}

	public String getMethod() {
		return Request2.HttpMethod.METHOD_GET;
	}

	public int getRetryDelay() {
		return Request2.DEFAULT_RETRY_DELAY;
	}

	public Message getMessage() {
		return message;
	}

	public ResponseParser getParser() {
		return parser;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * Returns null when the stored url cannot be parsed as a URL.
	 */
	public URL getParsedUrl() {
		URL parsedUrl = null;
		try {
			parsedUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return parsedUrl;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Uses onFailure rather than onResult, so no Status is passed.
	 */
	public void notifyListener() {
		if (this.getListener() != null) {
			this.getListener().onFailure(this.getContext(), this,
					this.getMessage());
		}
	}

	public String toString() {
		StringBuilder dgbString = new StringBuilder("Request : [");
		dgbString.append("url: " + this.getParsedUrl() + "\n");
		dgbString.append("Method: " + this.getMethod() + "\n");
		dgbString.append("TimeOut: " + DEFAULT_TIMEOUT + "\n");
		dgbString.append("Body: " + this.getBody() + "]\n");
		return super.toString();
	}

	/**
	 * The tag is set from the parser before the success task is posted, so listeners can read it
	 * with getTag. Without a parser, CODE_ERROR is reported instead.
	 */
	private void dispatchParsed(Context context, InputStream result,
			Handler handler, boolean reportParseError) throws JSONException {
		// The parser's getResult is stored as the tag even when parse returns false.
		if (this.getParser() != null) {
			boolean success = this.getParser().parse(context, result);
			this.setTag(this.getParser().getResult());
			handler.post(new NetworkSuccessTask(this, success, context,
					reportParseError));
		} else {
			if (reportParseError) {
				this.logError("code Error");
			}
			handler.post(new CodeErrorTask(this, context));
		}
	}

	final void logError(String errorMessage) {
	}

	public void setUrl(String url) {
		AdLog.log("request url : " + url);
		this.url = url;
	}

	public void handleResult(Context context, InputStream result,
			Handler handler, boolean reportParseError, Status status) {
		if (status == Status.NETWORK_SUCCESS) {
			if (result != null) {
				// Any exception from parsing, JSONException included, is reported as
				// "NETWORK_FAIL".
				try {
					dispatchParsed(context, result, handler, reportParseError);
				} catch (Exception e) {
					postError(handler, reportParseError, "NETWORK_FAIL");
					e.printStackTrace();
				}
			} else {
				// A success status with a null stream is reported as SERVER_FAIL.
				postError(handler, reportParseError, "SERVER_FAIL");
			}
		} else if (status == Status.TIMEOUT) {
			postError(handler, reportParseError, "TIMEOUT");
		} else {
			// Any other status, such as NETWORK_FAIL, reaches the listener as SERVER_FAIL through
			// FailureTask's fallback branch.
			postError(handler, reportParseError, "SERVER_FAIL");
		}
	}

	/**
	 * The flag decides whether FailureTask also passes the message to logError.
	 */
	private void postError(Handler handler, boolean error, String message) {
		handler.post(new FailureTask(this,message, error));
	}

	public static final class HttpMethod {
		public static final String METHOD_GET = "GET";
		public static final String METHOD_POST = "POST";
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * Outcomes passed to RequestCallback.onResult.
	 */
	public enum Status {
		NETWORK_SUCCESS(), NETWORK_FAIL(), SERVER_FAIL(), NETWORK_DATA_NULL(), CODE_ERROR(), TIMEOUT();
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	
	public void setParser(ResponseParser parser) {
		this.parser = parser;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

}
