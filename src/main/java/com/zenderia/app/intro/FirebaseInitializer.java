/*
 * Rx action that ignores its Long value and switches Firebase Performance collection on or off.
 */
package com.zenderia.app.intro;

import com.zenderia.app.util.SettingsHolder;
import com.google.firebase.perf.FirebasePerformance;

import rx.functions.Action1;

final class FirebaseInitializer<T> implements Action1<Long> {
    public static final FirebaseInitializer INSTANCE = new FirebaseInitializer<>();

    @Override
    public final void call(Long it) {
        FirebasePerformance firebase = FirebasePerformance.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) firebase, "firebase");
        // Re-reads the setting on every call, so each emission applies the current value.
        firebase.setPerformanceCollectionEnabled(SettingsHolder.INSTANCE.isPerformanceEnabled());
    }
}
