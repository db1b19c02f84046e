/*
 * Rx mapping function that turns a notice message into a Boolean observable, using the fragment
 * and AppStatus captured at construction. With a message present, it records the current time and
 * the AppStatus version in AppPreferences, then returns the Observable from
 * IntroFragment.showUpdateDialog.
 */
package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;
import com.zenderia.app.util.AppPreferences;

import rx.Observable;

final class ProcessMapper<T, R> implements rx.functions.Func1 {
    final IntroFragment presenter;
    final AppStatus access;

    ProcessMapper(IntroFragment presenter, AppStatus access) {
        this.presenter = presenter;
        this.access = access;
    }

    @Override
    public Object call(Object o) {
        // The raw entry point casts its argument to String, so other types throw
        // ClassCastException.
        return call((String) o);
    }

    /**
     * Only a non-empty message changes preferences or shows the dialog. A null or "" message gives
     * Observable.just(false).
     */
    public final Observable<Boolean> call(@org.jetbrains.annotations.Nullable String message) {
        Observable<Boolean> result;
        if (message != null && message.length() > 0) {
            // Both preferences are written before the dialog observable is created, so they are
            // saved whatever the dialog later emits.
            AppPreferences.INSTANCE.setUpdateVersionIgnoreMs(System.currentTimeMillis());
            AppPreferences.INSTANCE.setUpdateVersionIgnoreCase(this.access.getVersion());
            result = IntroFragment.showUpdateDialog(this.presenter, message);
        } else {
            result = Observable.just(false);
        }
        return result;
    }
}
