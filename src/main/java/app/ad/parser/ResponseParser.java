/*
 * Contract of every answer parser: parse reads the stream and reports whether the shape matched,
 * and getResult then returns what that parse built.
 */
package app.ad.parser;

import android.content.Context;

import java.io.InputStream;

import org.json.JSONException;

/**
 * Reads a request's answer; Request2 keeps getResult() as the request's tag.
 */
public abstract class ResponseParser {
    /** True when the answer had the shape this parser reads. */
    public abstract boolean parse(Context context, InputStream inputStream) throws JSONException;

    public abstract Object getResult();
}
