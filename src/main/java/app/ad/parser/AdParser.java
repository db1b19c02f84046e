/*
 * Shared helpers of the JSON parsers: readJson reads the whole stream into one JSONObject,
 * readField turns absent fields into empty strings, and isValid copies the answer's code into an
 * AdData.
 */
package app.ad.parser;

import app.constants.AdData;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the JSON answer parsers: every answer carries a "code".
 */
public abstract class AdParser extends ResponseParser {

    /** An answer is valid when it has a code, which goes to data. */
    protected boolean isValid(JSONObject json, AdData data) {
        if (!json.has("code")) {
            return false;
        }
        data.setCode(json.optString("code"));
        return true;
    }

    /** A missing field reads as "". */
    protected String readField(JSONObject json, String name) {
        return json.optString(name, "");
    }

    protected JSONObject readJson(InputStream in) throws JSONException {
        // Malformed text throws JSONException, which reaches the caller of the subclass's parse.
        return new JSONObject(StreamUtil.readStream(in));
    }
}
