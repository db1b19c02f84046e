/*
 * A lazily used supplier of the pattern that recognizes the site's voice player address.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class VoiceFrameSrcPattern extends Lambda<Pattern> implements Function0<Pattern> {
    public static final VoiceFrameSrcPattern INSTANCE = new VoiceFrameSrcPattern();

    VoiceFrameSrcPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        // The pattern is anchored at the start only, so callers should use find or lookingAt,
        // since matches() fails on any URL that continues past the player path.
        return Pattern.compile("^http[s]?://(www\\.|m\\.)?community\\.example/voice/player");
    }
}
