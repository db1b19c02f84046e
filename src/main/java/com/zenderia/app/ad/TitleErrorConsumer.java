/*
 * Rx error callback that forwards a script loading failure to the script ad's onScriptFailed.
 */
package com.zenderia.app.ad;

import rx.functions.Action1;

final class TitleErrorConsumer<T> implements Action1<Throwable> {
    final AdSequentials.ScriptAd scriptAd;

    TitleErrorConsumer(AdSequentials.ScriptAd scriptAd) {
        this.scriptAd = scriptAd;
    }

    @Override
    public final void call(Throwable th) {
        AdSequentials.ScriptAd scriptAd = this.scriptAd;
        AdSequentials.ScriptAd.onScriptFailed(scriptAd, th);
    }
}
