package com.zenderia.app.util;

import f.l.a.a_2;
import f.l.b.J;

import java.util.regex.Pattern;

final class VoiceFrameSrcPattern extends J<Pattern> implements a_2<Pattern> {
    public static final VoiceFrameSrcPattern INSTANCE = new VoiceFrameSrcPattern();

    VoiceFrameSrcPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        return Pattern.compile("^http[s]?://(www\\.|m\\.)?community\\.example/voice/player");
    }
}
