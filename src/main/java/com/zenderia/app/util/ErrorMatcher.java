/*
 * Turns server failures into errors the app can act on: match re-reads a body that failed its
 * model as a BaseResponse, and the is* predicates test error texts by case-insensitive substring.
 * The predicates all go through contains, so a null message never matches, while isBlank treats
 * null as blank.
 */
package com.zenderia.app.util;

import com.zenderia.app.json.JsonConverter;
import com.zenderia.app.model.BaseResponse;

import java.io.IOException;

import rx.Observable;

/**
 * Reads the server's failures: the cause of an answer that is not the expected model, and the
 * meaning of the server's error texts.
 */
public final class ErrorMatcher {

    private ErrorMatcher() {
    }

    /**
     * An answer that failed to parse as its model: a {result, cause} answer with a cause fails with
     * that cause as the message; anything else fails with the parse error itself.
     */
    public static <T> Observable<T> match(String body, Throwable error) {
        try {
            // Parses again with the shared Apis.gson; any exception here, including a body that is
            // not JSON, falls through to the original error.
            BaseResponse response = JsonConverter.Parsers.fromJson(Apis.gson, body, BaseResponse.class);
            // A blank cause, such as only spaces, carries no reason, so the parse error is kept.
            if (response != null && !isBlank(response.getCause())) {
                return Observable.error(new IOException(response.getCause()));
            }
        } catch (Exception ignored) {
            // not a {result, cause} answer either
        }
        return Observable.error(error);
    }

    public static boolean isPasswordMismatch(String message) {
        return contains(message, "password does not match");
    }

    /** The favourite toggle's cause tells whether the gallery was added or removed. */
    public static boolean isAddSuccess(String cause) {
        return contains(cause, "added");
    }

    public static boolean isNotFound(String message) {
        // Either wording counts, so a missing item and an HTTP-style "404, Not Found" text are
        // treated alike.
        return contains(message, "does not exist") || contains(message, "404, Not Found");
    }

    public static boolean isDeleted(String message) {
        return contains(message, "has been deleted");
    }

    public static boolean isPcPost(String message) {
        return contains(message, "written on the PC site");
    }

    public static boolean isUnreadable(String message) {
        return contains(message, "cannot be read");
    }

    public static boolean isBlank(String message) {
        return message == null || message.trim().isEmpty();
    }

    private static boolean contains(String message, String text) {
        // Both sides are lowercased with the default locale, so "Has Been Deleted" matches "has
        // been deleted".
        return message != null && message.toLowerCase().contains(text.toLowerCase());
    }
}
