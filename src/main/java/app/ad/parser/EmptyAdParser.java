/*
 * Accepts any stream without reading it, always reports success, and returns a new plain Object
 * each time.
 */
package app.ad.parser;

import android.content.Context;

import java.io.InputStream;

public class EmptyAdParser extends AdParser {
    @Override
    public boolean parse(Context context, InputStream inputStream) {
        return true;
    }

    @Override
    public Object getResult() {
        return new Object();
    }
}
