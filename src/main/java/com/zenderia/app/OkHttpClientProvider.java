/*
 * Supplies a Kotlin zero-argument function that builds an OkHttp client with ClientInterceptor
 * added as an application interceptor.
 */
package com.zenderia.app;

import com.zenderia.app.http.ClientInterceptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class OkHttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    OkHttpClientProvider() {
        super(0);
    }
    /**
     * Each call builds a new client with its own connection pool and dispatcher, so keep the
     * result to share them.
     */
    @Override
    public final OkHttpClient invoke() {
        return new OkHttpClient.Builder().addInterceptor(new ClientInterceptor()).build();
    }
}
