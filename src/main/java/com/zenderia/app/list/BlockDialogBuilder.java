/*
 * Configures an AlertDialog.Builder for a blocking notice. It sets a fixed title resource and the
 * message captured at construction, turns off cancelling, and returns the same builder so the
 * caller can keep chaining.
 */
package com.zenderia.app.list;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class BlockDialogBuilder extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final String message;

    BlockDialogBuilder(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder b) {
        Intrinsics.checkParameterIsNotNull(b, "b");
        // With setCancelable(false), neither the back key nor a tap outside closes the dialog, so
        // it closes only through its buttons or code.
        return b.setTitle(R.string.minor_gall_access_will_block_title).setMessage(this.message).setCancelable(false);
    }
}
