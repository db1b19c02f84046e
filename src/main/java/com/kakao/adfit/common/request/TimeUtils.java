/*
 * Converts between duration text and milliseconds, and formats milliseconds back into clock-style
 * text. parseDuration accepts an [[hours:]minutes:]seconds form with an optional part after a dot.
 * parseClockTime reads a strict HH:mm:ss time as milliseconds after midnight UTC, and parseSeconds
 * chains it with toSeconds. Neither parser throws on unreadable text: parseClockTime returns 0 and
 * parseDuration logs an error.
 */
package com.kakao.adfit.common.request;

import app.common.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static final long MILLIS_PER_SECOND = 1000;

    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    public static String formatDuration(int durationMillis) {
        // Rounds to the nearest second first: 3725000 ms gives 3725 s, split into hour 1, minute
        // 2, second 5, formatted as 1:02:05; 65400 ms rounds to 65 s and gives 1:05.
        int totalSecond = Math.round(durationMillis / (float) MILLIS_PER_SECOND);
        int second = totalSecond % 60;
        int minute = (totalSecond / 60) % 60;
        int hour = totalSecond / 3600;

        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        builder.setLength(0);

        // Hours appear only when nonzero, and the leading field is never zero-padded.
        return hour > 0 ? formatter.format("%d:%02d:%02d", hour, minute, second).toString()
                : formatter.format("%d:%02d", minute, second).toString();
    }

    /**
     * Accepts only the strict HH:mm:ss form, not the looser forms parseDuration reads; unreadable
     * text yields 0.
     */
    public static int parseSeconds(String strDuration) {
        long millis = parseClockTime(strDuration);
        return toSeconds(millis);
    }

    public static long parseDuration(String strDuration) {
        long milliseconds = 0;

        if (StringUtil.isEmpty(strDuration)) {
            return 0;
        } else {
            try {
                String targetText = strDuration;

                // the part after '.' is added as milliseconds
                int indexOfMilliseconds = strDuration.indexOf('.');
                // A dot at index 0 is not treated as a separator, so it stays in the text and
                // makes the integer parse fail.
                if (indexOfMilliseconds > 0) {
                    targetText = strDuration.substring(0, indexOfMilliseconds);
                    milliseconds += Integer.parseInt(strDuration.substring(indexOfMilliseconds + 1));
                }

                // [[hours:]minutes:]seconds
                String[] arr = targetText.split(":");

                // For example 01:02:03.250 gives 250 + 3600000 + 120000 + 3000 = 3723250 ms; text
                // with more than three colon-separated parts adds nothing beyond the part after
                // the dot.
                switch (arr.length) {
                    case 1:
                        milliseconds += Integer.parseInt(arr[0]) * MILLIS_PER_SECOND;
                        break;
                    case 2:
                        milliseconds += Integer.parseInt(arr[0]) * MILLIS_PER_MINUTE;
                        milliseconds += Integer.parseInt(arr[1]) * MILLIS_PER_SECOND;
                        break;
                    case 3:
                        milliseconds += Integer.parseInt(arr[0]) * MILLIS_PER_HOUR;
                        milliseconds += Integer.parseInt(arr[1]) * MILLIS_PER_MINUTE;
                        milliseconds += Integer.parseInt(arr[2]) * MILLIS_PER_SECOND;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // The failure is logged but not rethrown; whatever was summed before the failing
                // part, such as the part after the dot, is still returned.
                AdLog.error("Invalid Duration");
            }
        }

        return milliseconds;
    }

    public static int toSeconds(long millis) {
        // Rounds half up: 1500 ms gives 2 and 1499 ms gives 1.
        return Math.round(millis / (float) MILLIS_PER_SECOND);
    }

    public static long parseClockTime(String clockTime) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // UTC keeps the result independent of the device's time zone, so 01:00:00 parses to
        // 3600000 ms.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        try {
            date = timeFormat.parse(clockTime);
        } catch (ParseException e) {
            return 0;
        }

        return date.getTime();
    }
}
