/*
 * A lazily used supplier of the pattern that finds iframe markup whose angle brackets have been
 * written as HTML entities.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class IframeEscapedPattern extends Lambda<Pattern> implements Function0<Pattern> {
    public static final IframeEscapedPattern INSTANCE = new IframeEscapedPattern();

    IframeEscapedPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        // Group 1 is the src value, read after optional spaces and quote and stopped by a quote or
        // space; the match ends at an escaped closing tag or an escaped "/>".
        return Pattern.compile("&lt;iframe.+?src=[ ]*[\"']?([^\"' ]*).+?(&lt;/iframe&gt;|/&gt;)");
    }
}
