/*
 * A zero-argument supplier that compiles a new Pattern on each call; LinkUtils holds it lazily, so
 * getDcImgHookPattern returns one shared instance.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class DcImgHookPattern extends Lambda<Pattern> implements Function0<Pattern> {
    public static final DcImgHookPattern INSTANCE = new DcImgHookPattern();

    DcImgHookPattern() {
        super(0);
    }

    @Override public final Pattern invoke() {
        return Pattern.compile("");
    }
}
