/*
 * A lazily used supplier of the pattern that finds watch-page and short video links.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class YoutubeUrlPattern extends Lambda<Pattern> implements Function0<Pattern> {
    public static final YoutubeUrlPattern INSTANCE = new YoutubeUrlPattern();

    YoutubeUrlPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        // The (?i) flag makes the pattern case-insensitive. Group 1 is the link prefix and group 2
        // the id up to whitespace or &, which hasYoutubeLink and replaceIframes read.
        return Pattern.compile("(?i)(http[s]?://www\\.youtube\\.com/watch\\?v=|http[s]?://youtu\\.be/|http[s]?://m\\.youtube\\.com/watch\\?v=)([^\\s&]*)");
    }
}
