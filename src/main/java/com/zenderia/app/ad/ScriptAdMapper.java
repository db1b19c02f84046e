/*
 * Stateless Rx mapping step, shared through INSTANCE, that wraps a script ad string for a WebView
 * or fails the stream.
 */
package com.zenderia.app.ad;

import com.zenderia.app.wv.WebViewBinder;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Func1;

final class ScriptAdMapper<T, R> implements Func1 {
    public static final ScriptAdMapper INSTANCE = new ScriptAdMapper<>();

    ScriptAdMapper() {
    }

    @Override
    public Object call(Object o) {
        return call((String) o);
    }

    @NotNull
    public final Observable<String> call(String str) {
        Observable<String> c;
        if (str != null) {
            // An empty script counts as missing.
            if (str.length() == 0) {
                str = null;
            }
            if (str != null) {
                // Non-empty text such as "x" yields one item, the result of
                // WebViewBinder.buildScript("x").
                c = Observable.just(WebViewBinder.buildScript(str));
                if (c != null) {
                    return c;
                }
            }
        }
        // Null or empty input ends here: the stream errors with IllegalStateException instead of
        // emitting.
        c = Observable.error(new IllegalStateException("script ad not found"));
        return c;
    }
}
