/*
 * Rx success callback that hands loaded AdSettings2 to the Adfit-or-Tnk loader's onSettingsLoaded;
 * it is the counterpart of the error consumer.
 */
package com.zenderia.app.ad;

import com.zenderia.app.model.AdSettings2;

import rx.functions.Action1;

final class ModelSuccessConsumer<T> implements Action1<AdSettings2> {
    final AdSequentials.AdfitOrTnk adfitOrTnk;

    ModelSuccessConsumer(AdSequentials.AdfitOrTnk adfitOrTnk) {
        this.adfitOrTnk = adfitOrTnk;
    }

    @Override
    public final void call(AdSettings2 adSettings2) {
        AdSequentials.AdfitOrTnk adfitOrTnk = this.adfitOrTnk;
        AdSequentials.AdfitOrTnk.onSettingsLoaded(adfitOrTnk, adSettings2);
    }
}
