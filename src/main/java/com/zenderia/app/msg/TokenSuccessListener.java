/*
 * Success callback, shared as one INSTANCE, that takes the token from a Firebase instance-ID
 * result and registers it through MessagingService's companion; a null result or token fails the
 * Intrinsics checks before registration.
 */
package com.zenderia.app.msg;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

final class TokenSuccessListener<TResult> implements OnSuccessListener<com.google.firebase.iid.InstanceIdResult> {
    public static final TokenSuccessListener INSTANCE = new TokenSuccessListener();

    @Override
    public final void onSuccess(com.google.firebase.iid.InstanceIdResult r) {
        Intrinsics.checkExpressionValueIsNotNull((Object) r, "r");
        String token = r.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "r.token");
        MessagingService.Companion.register(MessagingService.COMPANION, token);
    }
}
