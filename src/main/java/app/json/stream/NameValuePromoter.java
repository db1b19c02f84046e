/*
 * Lets a reader treat the pending object member name as a value. Tree readers do this themselves.
 * For other readers, the cached peek code is read, peeking first if none is cached, and one of
 * three codes is swapped for its counterpart; any other code throws IllegalStateException with the
 * token description and location.
 */
package app.json.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;

/** Lets a reader take the pending object name as a value. */
final class NameValuePromoter extends JsonReaderInternalAccess {
    @Override
    public void promoteNameToValue(JsonTokenReader reader) {
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader) reader).promoteNameToValue();
            return;
        }
        int p = reader.peeked;
        if (p == 0) {
            p = reader.doPeek();
        }
        if (p == 13) {
            reader.peeked = 9;
        } else if (p == 12) {
            reader.peeked = 8;
        } else if (p == 14) {
            reader.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + reader.describeToken() + reader.locationInfo());
        }
	}
}
