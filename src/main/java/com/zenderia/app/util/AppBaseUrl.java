/*
 * A zero-argument supplier of the server base address, which comes from system properties.
 */
package com.zenderia.app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class AppBaseUrl extends Lambda<String> implements Function0<String> {
    public static final AppBaseUrl INSTANCE = new AppBaseUrl();

    AppBaseUrl() {
        super(0);
    }

    @NotNull @Override public final String invoke() {
        // The property is read on every call and never cached, so a value set later takes effect;
        // when the property is unset, the built-in default is returned.
        return System.getProperty("zenderia.server", "http://app.community.example/");
    }
}
