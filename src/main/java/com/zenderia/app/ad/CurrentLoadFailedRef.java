/*
 * Kotlin function object that, when invoked with a message, calls the failure method of the
 * AdChain it was built with; AdChain creates one as its failure handler.
 */
package com.zenderia.app.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Function reference to AdChain#onCurrentLoadFailed.
final class CurrentLoadFailedRef extends FunctionReference implements Function1 {
    public final void invokeFailure(@Nullable String str) {
        AdChain.access$onCurrentLoadFailed((AdChain) this.receiver, str);
    }

    CurrentLoadFailedRef(AdChain adChain) {
        // Arity 1, with the chain stored as the bound receiver that invokeFailure casts back.
        super(1, adChain);
    }

    /**
     * Name, owner and signature describe the referenced method to Kotlin reflection.
     */
    @Override
    public final String getName() {
        return "onCurrentLoadFailed";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AdChain.class);
    }

    @Override
    public final String getSignature() {
        return "onCurrentLoadFailed(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invokeFailure((String) obj);
        return Unit.INSTANCE;
    }
}
