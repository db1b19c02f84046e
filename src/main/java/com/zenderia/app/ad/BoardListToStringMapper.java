/*
 * Rx mapping step that renders a list of Ad2 items into an HTML string, using the script ad's
 * format and slot.
 */
package com.zenderia.app.ad;

import com.zenderia.app.model.Ad2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.functions.Func1;

import java.util.List;

final class BoardListToStringMapper<T, R> implements Func1 {
    final AdSequentials.ScriptAd scriptAd;

    BoardListToStringMapper(AdSequentials.ScriptAd scriptAd) {
        this.scriptAd = scriptAd;
    }

    @Override
    public Object call(Object o) {
        // Untyped entry point required by the raw Func1; it casts and delegates.
        return call((List) o);
    }

    @NotNull
    public final String call(@Nullable List<Ad2> list) {
        return Ad2.Companion.toHtml(list, AdSequentials.ScriptAd.getFormat(this.scriptAd), AdSequentials.ScriptAd.getSlot(this.scriptAd));
    }
}
