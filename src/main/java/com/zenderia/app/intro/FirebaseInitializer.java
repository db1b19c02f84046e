package com.zenderia.app.intro;

import com.zenderia.app.util.SettingsHolder;
import com.google.firebase.perf.a_2;

import j.d.b_2;

final class FirebaseInitializer<T> implements b_2<Long> {
    public static final FirebaseInitializer INSTANCE = new FirebaseInitializer<>();

    /**
     * Applies the current isPerformanceEnabled setting to the Firebase performance instance each
     * time. The Long value is ignored.
     */
    @Override
    public final void a(Long it) {
        a_2 firebase = a_2.b();
        f.l.b.I.a((Object) firebase, "firebase");
        firebase.a(SettingsHolder.INSTANCE.isPerformanceEnabled());
    }
}
