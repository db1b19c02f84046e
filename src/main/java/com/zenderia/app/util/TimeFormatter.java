/*
 * Turns epoch milliseconds into minute-precision text in the default locale and zone, building a
 * fresh formatter on each call so no instance is shared between threads.
 */
package com.zenderia.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a moment for the screen in the device's time zone, e.g. "2024.03.05 14:07".
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
