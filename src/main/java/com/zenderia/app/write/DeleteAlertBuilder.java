/*
 * Puts the delete-confirmation message on an AlertDialog builder and returns the same builder so
 * more setters can chain. It holds no state, so one shared INSTANCE serves every caller.
 */
package com.zenderia.app.write;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DeleteAlertBuilder extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {

    public static final DeleteAlertBuilder INSTANCE = new DeleteAlertBuilder();

    DeleteAlertBuilder() {
        super(1);
    }

    @Override
    @NotNull
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
        // A null builder is rejected with an exception before anything is set.
        Intrinsics.checkParameterIsNotNull(builder, "b");
        return builder.setMessage(R.string.alert_delete);
    }
}
