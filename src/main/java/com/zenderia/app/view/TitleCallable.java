package com.zenderia.app.view;

import com.zenderia.app.read.GalleryRelations;
import com.zenderia.app.util.ToastUtils;

import f.Pair;

import j.d.z;

final class TitleCallable implements z {
    final String query;

    TitleCallable(String query2) {
        this.query = query2;
    }

    @Override
    public final j.na<Pair<String, String>> call() {
        String str = this.query;
        // Picks a related entry about half of the time
        if (str != null && ((int) ToastUtils.nextDouble(0.0d, 2.0d)) == 1) {
            return j.na.f(GalleryRelations.pickRelation(str));
        }
        return j.na.f(new Pair("", ""));
    }
}
