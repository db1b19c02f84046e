/*
 * Rx error callback that hands a settings loading failure to the Adfit-or-Tnk loader's
 * onSettingsFailed.
 */
package com.zenderia.app.ad;

import rx.functions.Action1;

final class ModelErrorConsumer<T> implements Action1<Throwable> {
    final AdSequentials.AdfitOrTnk adfitOrTnk;

    ModelErrorConsumer(AdSequentials.AdfitOrTnk adfitOrTnk) {
        this.adfitOrTnk = adfitOrTnk;
    }

    @Override
    public final void call(Throwable th) {
        AdSequentials.AdfitOrTnk adfitOrTnk = this.adfitOrTnk;
        AdSequentials.AdfitOrTnk.onSettingsFailed(adfitOrTnk, th);
    }
}
