package com.zenderia.app.util;

import f.l.a.a_2;
import f.l.b.J;

import java.util.regex.Pattern;

final class YoutubeUrlPattern extends J<Pattern> implements a_2<Pattern> {
    public static final YoutubeUrlPattern INSTANCE = new YoutubeUrlPattern();

    YoutubeUrlPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        return Pattern.compile("(?i)(http[s]?://www\\.youtube\\.com/watch\\?v=|http[s]?://youtu\\.be/|http[s]?://m\\.youtube\\.com/watch\\?v=)([^\\s&]*)");
    }
}
