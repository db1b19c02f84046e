/*
 * Kotlin function-reference object bound to an IntroFragment. When invoked, it passes a Throwable
 * to IntroFragment.reportError for that fragment. getName, getOwner and getSignature describe the
 * target for reflection.
 */
package com.zenderia.app.intro;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

final class ErrorHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    ErrorHandler(IntroFragment presenter) {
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

    public final void handle(@org.jetbrains.annotations.Nullable Throwable e) {
        IntroFragment.reportError((IntroFragment) this.receiver, e);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument to Throwable, so a non-Throwable argument throws ClassCastException;
        // a null one is passed on unchanged. Returns Unit because Function1 must return a value.
        this.handle((Throwable) o);
        return Unit.INSTANCE;
    }
}
