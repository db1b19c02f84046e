/*
 * Kotlin function reference bound to an IntroFragment. When invoked, it passes an AppStatus to
 * IntroFragment.saveUpdateInfo for that fragment. getName, getOwner and getSignature describe
 * processUpdate for reflection.
 */
package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

final class UpdateHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    UpdateHandler(IntroFragment presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "processUpdate";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IntroFragment.class);
    }

    @Override
    public final String getSignature() {
        return "processUpdate(Lcom/zenderia/app/model/AppStatus;)V";
    }

    public final void processUpdate(@org.jetbrains.annotations.NotNull AppStatus p1) {
        // A null AppStatus throws here, before the fragment is called.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
        IntroFragment.saveUpdateInfo((IntroFragment) this.receiver, p1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast rejects arguments that are not AppStatus; returning Unit satisfies the
        // Function1 contract.
        this.processUpdate((AppStatus) o);
        return Unit.INSTANCE;
    }
}
