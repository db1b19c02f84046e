/*
 * Dialog customizer that sets the ReplyMenuState title on the builder and returns that same
 * builder so further calls can chain.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SetBuilderTextFunction extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final ReasonSelectFunction owner;

    SetBuilderTextFunction(ReasonSelectFunction owner) {
        // The 1 passed here is the function's arity.
        super(1);
        this.owner = owner;
    }

    @Override
    @NotNull
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "bd");
        CharSequence title = this.owner.data.getTitle();
        // A null or zero-length title is turned into null, so the dialog shows no title text.
        return builder.setTitle(title != null && title.length() > 0 ? title : null);
    }
}
