/*
 * Rx mapping step that extracts the Ad2 list from ad settings by asking the script ad's port for
 * its items; the result may be null.
 */
package com.zenderia.app.ad;

import com.zenderia.app.model.Ad2;
import com.zenderia.app.model.AdSettings;

import org.jetbrains.annotations.Nullable;

import rx.functions.Func1;

import java.util.List;

final class ModelToBoardMapper<T, R> implements Func1 {
    final AdSequentials.ScriptAd scriptAd;

    ModelToBoardMapper(AdSequentials.ScriptAd scriptAd) {
        this.scriptAd = scriptAd;
    }

    @Override
    public Object call(Object o) {
        // Raw Func1 entry; casts to AdSettings and delegates.
        return call((AdSettings) o);
    }

    @Nullable
    public final List<Ad2> call(AdSettings adSettings) {
        AdSequentials.AdPort port = AdSequentials.ScriptAd.portOf(this.scriptAd);
        return port.getItems(adSettings);
    }
}
