/*
 * Receives the last cookie-clear time in milliseconds and clears every WebView cookie once more
 * than three days separate it from now. The new clear time is saved before the cookies are
 * removed.
 */
package com.zenderia.app.intro;

import android.os.Build;
import android.webkit.CookieManager;

import com.zenderia.app.util.SettingsStore;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

final class CookieCleaner<T> implements Action1<Long> {
    public static final CookieCleaner INSTANCE = new CookieCleaner<>();

    @Override
    public final void call(Long it) {
        long expiredTimeMs = TimeUnit.DAYS.toMillis(3L);
        long timeMs = System.currentTimeMillis();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
        // Three days is 259,200,000 ms; because of abs, a stored time more than three days in the
        // future also triggers a clear, as does a stored 0.
        if (Math.abs(timeMs - it.longValue()) > expiredTimeMs) {
            SettingsStore.setCookieClearTime(System.currentTimeMillis());
            CookieManager cookieManager = CookieManager.getInstance();
            // API 21 and later remove cookies asynchronously and then flush so the removal is
            // written to storage; older versions use the synchronous calls.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
            } else {
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
            }
        }
    }
}
