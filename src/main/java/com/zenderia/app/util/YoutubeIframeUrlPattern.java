/*
 * A lazily used supplier of the pattern that finds embed-style video URLs, which splitYoutubeUrl
 * uses.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class YoutubeIframeUrlPattern extends Lambda<Pattern> implements Function0<Pattern> {
    public static final YoutubeIframeUrlPattern INSTANCE = new YoutubeIframeUrlPattern();

    YoutubeIframeUrlPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        // Group 1 is the host, group 2 the /v/ or /embed/ prefix and group 3 the id, which runs
        // until a quote, whitespace or &.
        return Pattern.compile("http[s]?:(//www.youtube.com|//m.youtube.com)(/v/|/embed/)([^\"'\\s&]*)");
    }
}
