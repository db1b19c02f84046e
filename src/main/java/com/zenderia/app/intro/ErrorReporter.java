/*
 * Bound function reference that forwards a Throwable to IntroFragment.reportError for the captured
 * fragment. Apart from its method name, it does the same work as ErrorHandler, with the same
 * reflection metadata.
 */
package com.zenderia.app.intro;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

final class ErrorReporter extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    ErrorReporter(IntroFragment presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "error";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IntroFragment.class);
    }

    @Override
    public final String getSignature() {
        return "error(Ljava/lang/Throwable;)V";
    }

    public final void report(@org.jetbrains.annotations.Nullable Throwable e) {
        IntroFragment.reportError((IntroFragment) this.receiver, e);
    }

    @Override
    public Object invoke(Object o) {
        // The cast rejects non-Throwable arguments with ClassCastException; the Unit result only
        // satisfies the Function1 contract.
        this.report((Throwable) o);
        return Unit.INSTANCE;
    }
}
