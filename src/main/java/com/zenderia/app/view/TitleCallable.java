/*
 * Deferred source that emits one Pair. A non-null query gets either
 * GalleryRelations.pickRelation's result or an empty-string pair, depending on a random draw; a
 * null query always gets the empty-string pair.
 */
package com.zenderia.app.view;

import com.zenderia.app.read.GalleryRelations;
import com.zenderia.app.util.ToastUtils;

import kotlin.Pair;

import rx.functions.Func0;

final class TitleCallable implements Func0 {
    final String query;

    TitleCallable(String query2) {
        this.query = query2;
    }

    @Override
    public final rx.Observable<Pair<String, String>> call() {
        String str = this.query;
        // Picks a related entry about half of the time
        if (str != null && ((int) ToastUtils.random(0.0d, 2.0d)) == 1) {
            return rx.Observable.just(GalleryRelations.pickRelation(str));
        }
        return rx.Observable.just(new Pair("", ""));
    }
}
