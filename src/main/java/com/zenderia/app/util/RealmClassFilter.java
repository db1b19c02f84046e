/*
 * Gson exclusion strategy that skips fields whose declaring class is exactly RealmObject; fields
 * declared in subclasses still pass, because the check compares classes for equality, not subtype.
 * No whole class is ever skipped.
 */
package com.zenderia.app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.RealmObject;

public final class RealmClassFilter implements ExclusionStrategy {

    // RealmObject 클래스에 선언된 필드는 제외
    @Override
    public boolean shouldSkipField(FieldAttributes declaredClass) {
        return declaredClass.getDeclaringClass().equals(RealmObject.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> declaredClass) {
        return false;
    }
}
