/*
 * Wraps URLEncoder and URLDecoder with UTF-8 to write and read backup fields; every Java platform
 * supports UTF-8, so the checked exception is rethrown unchecked.
 */
package com.zenderia.app.extensions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * One field of the archive backup file. The rows are split on every comma and the file on every
 * line break, so a field is written URL-encoded (no comma or line break stays in it); null is
 * written as an empty field.
 */
public final class CsvEscaper {

    private CsvEscaper() {
    }

    public static String escape(String value) {
        try {
            // Example: "a, b" becomes "a%2C+b", which has no comma left to split on.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String unescape(String field) {
        try {
            // Decoding "" gives "", so a field written for null reads back as an empty string, not
            // as null.
            return URLDecoder.decode(field, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
