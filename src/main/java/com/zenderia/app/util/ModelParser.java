package com.zenderia.app.util;

import com.zenderia.app.model.GalleryList;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

import j.na;

final class ModelParser extends J<na<GalleryList>> implements l<String, na<GalleryList>> {
    public static final ModelParser INSTANCE = new ModelParser();

    ModelParser() {
        super(1);
    }

    @Override
    public final na<GalleryList> invoke(@e_2 String str) {
        I.f(str, "");
        return Apis.request(str, GalleryList.class);
    }
}
