/*
 * Test helpers for signing in: session posts a user id and password as form fields to the login
 * endpoint and parses the reply as a BaseResponse, while choose builds a Login record locally and
 * hands it to Login.updateUserFlags.
 */
package com.zenderia.app.util;

import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.realm.Login;

import kotlin.Unit;

import rx.Observable;

/** For tests: the login screen's steps, a session on the stand-in and the account stored as the chosen one. */
public final class TestLogin {
    private TestLogin() {
    }

    public static Observable<BaseResponse> session(String userId, String password) {
        // Returning Unit.INSTANCE satisfies the Kotlin function type that addFormField takes.
        return Apis.post("login.php").addFormField(add -> {
            add.invoke("user_id", userId);
            add.invoke("password", password);
            return Unit.INSTANCE;
        }).execute(body -> Apis.request(body, BaseResponse.class));
    }

    public static void choose(String userId) {
        // id, user_id and name all get userId spliced straight into the JSON text, so userId must
        // hold no quote or backslash.
        Login login = Apis.gson.fromJson("{\"id\":\"" + userId + "\",\"user_id\":\"" + userId + "\",\"name\":\"" + userId + "\"}", Login.class);
        Login.updateUserFlags(login, false, true);
    }
}
