package com.zenderia.app.util;

import f.l.a.a_2;
import f.l.b.J;

import java.util.regex.Pattern;

final class YoutubeIframeUrlPattern extends J<Pattern> implements a_2<Pattern> {
    public static final YoutubeIframeUrlPattern INSTANCE = new YoutubeIframeUrlPattern();

    YoutubeIframeUrlPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        return Pattern.compile("http[s]?:(//www.youtube.com|//m.youtube.com)(/v/|/embed/)([^\"'\\s&]*)");
    }
}
