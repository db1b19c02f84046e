/*
 * Kotlin lambda for a dialog builder's customize step. It sets the captured text as the
 * AlertDialog title and returns the same builder so calls can chain.
 */
package com.zenderia.app.intro;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DialogTextSetter extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final String text;

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
        return builder.setTitle(this.text);
    }

    DialogTextSetter(String text) {
        // super(1) declares the lambda's arity: it takes one argument.
        super(1);
        this.text = text;
    }
}
