/*
 * Maps an index to a pair: the flag fixed at construction, and the ImageSize at that index in the
 * sizes list reached through owner.owner. An index outside that list makes List.get throw.
 */
package com.zenderia.app.gif;

import com.zenderia.app.util.ImageSize;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class IndexToPairMapper<T, R> implements Func1 {
    final SizeOptionMapper owner;
    final Boolean flag;

    @Override
    public Object call(Object index) {
        return pairWithItem((Integer) index);
    }

    @NotNull
    public final Pair<Boolean, ImageSize> pairWithItem(Integer index) {
        Boolean flag = this.flag;
        List sizes = this.owner.owner.sizes;
        return TuplesKt.to(flag, (ImageSize) sizes.get(index.intValue()));
    }

    IndexToPairMapper(SizeOptionMapper owner, Boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }
}
