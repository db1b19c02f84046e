/*
 * Keeps the code of an acknowledgement answer as its result.
 */
package app.ad.parser;

import android.content.Context;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's acknowledgement of a sent log or report: its code.
 */
public class LogParser extends AdParser {
    private String code;

    @Override
    public boolean parse(Context context, InputStream inputStream) throws JSONException {
        JSONObject json = readJson(inputStream);
        // The code is stored before the check, so a missing code leaves "" as the result while
        // parse returns false.
        code = readField(json, "code");
        return json.has("code");
    }

    @Override
    public Object getResult() {
        return code;
    }
}
