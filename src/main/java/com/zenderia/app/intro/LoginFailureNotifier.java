/*
 * Kotlin lambda that shows the user a login failure message on the bound IntroFragment, choosing
 * the text from a Boolean flag.
 */
package com.zenderia.app.intro;

import com.zenderia.app.R;

import kotlin.Unit;

final class LoginFailureNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final IntroFragment presenter;

    LoginFailureNotifier(IntroFragment presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void notifyFailure(boolean it) {
        // true shows failed_account_auto and false shows failed_refresh_login_info, both without
        // format arguments.
        if (it) {
            IntroFragment.showMessage(this.presenter, R.string.failed_account_auto, new Object[0]);
        } else {
            IntroFragment.showMessage(this.presenter, R.string.failed_refresh_login_info, new Object[0]);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Unboxing the cast Boolean throws NullPointerException on a null argument.
        this.notifyFailure((Boolean) o);
        return Unit.INSTANCE;
    }
}
