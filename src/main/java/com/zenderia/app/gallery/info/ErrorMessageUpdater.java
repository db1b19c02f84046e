/*
 * Dialog customizer that sets the captured error's message on an AlertDialog builder and returns
 * that builder for further chaining; RetryDialogErrorHandler creates one for each failure.
 */
package com.zenderia.app.gallery.info;

import org.jetbrains.annotations.NotNull;

final class ErrorMessageUpdater extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.AlertDialog.Builder>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {
    final Throwable error;

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder invoke(@NotNull androidx.appcompat.app.AlertDialog.Builder it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // If the error has no message, getMessage returns null and null is passed on.
        return it.setMessage(this.error.getMessage());
    }

    ErrorMessageUpdater(Throwable error) {
        super(1);
        this.error = error;
    }
}
