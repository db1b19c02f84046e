/*
 * Applies the captured message text to a dialog builder and returns that builder, so it can be
 * composed with other builder functions such as TitleResSetter.
 */
package com.zenderia.app.realm;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MessageSetter extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final String message;

    MessageSetter(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder it) {
        // A null builder throws here instead of failing inside setMessage.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.setMessage(this.message);
    }
}
