package com.zenderia.app.msg;

import com.google.android.gms.tasks.OnSuccessListener;

import f.l.b.I;

/**
 * Stateless singleton that passes every received token to MessagingService.Companion.register.
 */
final class TokenSuccessListener<TResult> implements OnSuccessListener<com.google.firebase.iid.a_2> {
    public static final TokenSuccessListener INSTANCE = new TokenSuccessListener();

    @Override
    public final void onSuccess(com.google.firebase.iid.a_2 r) {
        I.a((Object) r, "r");
        String token = r.a();
        I.a((Object) token, "r.token");
        MessagingService.Companion.register(MessagingService.COMPANION, token);
    }
}
