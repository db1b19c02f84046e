package com.zenderia.app.util;

import c.d.b.b_2;
import c.d.b.c_2;

import io.realm.ia;

public final class RealmClassFilter implements b_2 {

    // ia 클래스에 선언된 필드는 제외
    @Override
    public boolean a(c_2 declaredClass) {
        return declaredClass.d().equals(ia.class);
    }

    @Override
    public boolean a(Class<?> declaredClass) {
        // No whole class is skipped; only the field check above filters.
        return false;
    }
}
