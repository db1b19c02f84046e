/*
 * A checked IOException for JSON stream errors, carrying a message, a cause attached through
 * initCause, or both.
 */
package app.json.stream;

import java.io.IOException;

public final class JsonStreamException extends IOException {
	private static final long serialVersionUID = 1L;

	public JsonStreamException(String message) {
	    super(message);
	}
	
	public JsonStreamException(String message, Throwable cause) {
		super(message);
		initCause(cause);
	}
  
	public JsonStreamException(Throwable cause) {
		initCause(cause);
	}
}
