/*
 * Base class for JSON responses: Gson fills the "result" and "cause" strings, and success means
 * result equals "true". Subclasses may override isSuccess, and isValidate always follows whatever
 * isSuccess returns.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class Result {

    @SerializedName("result")
    @Nullable
    private String result;

    @SerializedName("cause")
    @Nullable
    private String cause;

    @Nullable
    public final String getCause() {
        return cause;
    }

    @Nullable
    public final String getResult() {
        return result;
    }

    /** The answer is usable (PostModify: an answer without a result or cause is). */
    public boolean isValidate() {
        return isSuccess();
    }

    public boolean isSuccess() {
        // Case-insensitive and null-safe: a null or missing result gives false, while "TRUE" or
        // "True" gives true.
        return StringsKt.equals("true", result, true);
    }
}
