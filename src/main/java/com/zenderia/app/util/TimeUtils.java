/*
 * Parses server timestamps into epoch milliseconds, choosing the pattern by the text's length and
 * returning 0 when parsing fails.
 */
package com.zenderia.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The server's times ("yyyy-MM-dd HH:mm:ss", or a date alone) in milliseconds. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** 0 when the text is no such time. */
    public static long parseMillis(String time) {
        // More than ten characters, the length of a bare yyyy-MM-dd, selects the full
        // date-and-time pattern.
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
