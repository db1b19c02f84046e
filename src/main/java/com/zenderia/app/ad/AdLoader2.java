/*
 * Base for one ad source: subclasses implement load, cancel, pause and resume, and report failure
 * through notifyFailed to whoever registered with setFailureCallback. The callback is held weakly,
 * so the registering side must keep its own reference.
 */
package com.zenderia.app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public abstract class AdLoader2 {

    private WeakReference<Function1<String, Unit>> failureCallback;

    public abstract void load();

    public abstract void cancel();

    public abstract void pause();

    public abstract void resume();

    public final void setFailureCallback(@NotNull Function1<? super String, Unit> onFailed) {
        if (failureCallback != null) {
            failureCallback.clear();
        }

        failureCallback = new WeakReference<>((Function1<String, Unit>) onFailed);

        // Registering a callback is what starts loading, so every call begins a new load.
        load();
    }

    public final void notifyFailed(@Nullable String message) {
        if (failureCallback == null) {
            return;
        }

        Function1<String, Unit> l = failureCallback.get();

        if (l == null) {
            return;
        }

        l.invoke(message);
    }

}
