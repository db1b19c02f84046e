/*
 * Rx mapping step that turns loaded AdSettings2 into an observable of script strings built by the
 * script ad, so each settings value becomes its own inner stream.
 */
package com.zenderia.app.ad;

import com.zenderia.app.model.AdSettings2;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Func1;

final class ModelToTitleMapper<T, R> implements Func1 {
    final AdSequentials.ScriptAd scriptAd;

    ModelToTitleMapper(AdSequentials.ScriptAd scriptAd) {
        this.scriptAd = scriptAd;
    }

    @Override
    public Object call(Object o) {
        return call((AdSettings2) o);
    }

    @NotNull
    public final Observable<String> call(AdSettings2 adSettings2) {
        AdSequentials.ScriptAd scriptAd = this.scriptAd;
        return AdSequentials.ScriptAd.createScriptObservableFor(scriptAd, adSettings2);
    }
}
