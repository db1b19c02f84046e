/*
 * A zero-argument supplier of the id pattern that extractVideoId tests with matches(); LinkUtils
 * compiles it once through a Lazy holder.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class YoutubeIdPattern extends Lambda<Pattern> implements Function0<Pattern> {
    public static final YoutubeIdPattern INSTANCE = new YoutubeIdPattern();

    YoutubeIdPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        return Pattern.compile("");
    }
}
