/*
 * Rx success callback that forwards the loaded script string to the script ad's onScriptLoaded.
 */
package com.zenderia.app.ad;

import rx.functions.Action1;

final class TitleSuccessConsumer<T> implements Action1<String> {
    final AdSequentials.ScriptAd scriptAd;

    TitleSuccessConsumer(AdSequentials.ScriptAd scriptAd) {
        this.scriptAd = scriptAd;
    }

    @Override
    public final void call(String str) {
        AdSequentials.ScriptAd scriptAd = this.scriptAd;
        AdSequentials.ScriptAd.onScriptLoaded(scriptAd, str);
    }
}
