/*
 * Sets the dialog title from the captured string resource id and returns the same builder for
 * chaining, as MessageSetter does for the message.
 */
package com.zenderia.app.realm;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class TitleResSetter extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final int titleRes;

    TitleResSetter(int titleRes) {
        super(1);
        this.titleRes = titleRes;
    }

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder it) {
        // A null builder throws here before setTitle is called.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.setTitle(this.titleRes);
    }
}
