package com.zenderia.app.util;

import f.l.a.a_2;
import f.l.b.J;

import java.util.regex.Pattern;

final class IframeEscapedPattern extends J<Pattern> implements a_2<Pattern> {
    public static final IframeEscapedPattern INSTANCE = new IframeEscapedPattern();

    IframeEscapedPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        return Pattern.compile("&lt;iframe.+?src=[ ]*[\"']?([^\"' ]*).+?(&lt;/iframe&gt;|/&gt;)");
    }
}
