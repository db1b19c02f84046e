/*
 * Dialog customizer that sets the stored label as the AlertDialog message and returns the same
 * builder, so further builder calls can chain.
 */
package com.zenderia.app.list;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ShortcutLabelFunction extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final String label;

    @Override
    @NotNull
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.setMessage(this.label);
    }

    ShortcutLabelFunction(String label) {
        // super(1) gives the Kotlin Lambda its arity of one parameter.
        super(1);
        this.label = label;
    }
}
