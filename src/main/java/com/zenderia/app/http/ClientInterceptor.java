/*
 * Each request is rebuilt with the User-Agent and a Cookie header made from the stored pairs.
 * After the response, the first name=value pair of every Set-Cookie header is stored, and a later
 * value for a name replaces the earlier one. The map is shared by every request through this
 * interceptor, so each read and write locks on it.
 */
package com.zenderia.app.http;

import com.zenderia.app.BuildConfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the app in the User-Agent and keeps the server's session: the cookies a response sets
 * (the login's) go back with every later request of this client.
 */
public final class ClientInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps the order in which names were first seen, and the header lists cookies
     * in that order.
     */
    private final Map<String, String> cookies = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("User-Agent", "zenderia/" + BuildConfig.VERSION_NAME + " (Android)");
        String cookie = cookieHeader();
        // With no usable pairs the header is left off entirely, not sent empty.
        if (!cookie.isEmpty()) {
            builder.header("Cookie", cookie);
        }
        Response response = chain.proceed(builder.build());
        List<String> set = response.headers("Set-Cookie");
        synchronized (cookies) {
            for (String header : set) {
                // Attributes after the first semicolon, such as Path or Expires, are dropped, and
                // only the name and value are kept.
                String pair = header.split(";", 2)[0];
                int eq = pair.indexOf('=');
                // eq > 0 skips a pair with no '=' or with an empty name.
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return response;
    }

    private String cookieHeader() {
        StringBuilder text = new StringBuilder();
        synchronized (cookies) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // A cookie given an empty value stays in the map but is left out of the header, so
                // the server clearing a cookie stops it being sent.
                if (entry.getValue().isEmpty()) continue;
                if (text.length() > 0) text.append("; ");
                text.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return text.toString();
    }
}
