/*
 * Stateless function, shared through INSTANCE, that sets the dialog title to the head_select_title
 * string. It returns the same builder that setTitle returns, so callers can keep chaining further
 * builder calls.
 */
package com.zenderia.app.head;

import com.zenderia.app.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class HeadSelectTitleFunction extends Lambda<androidx.appcompat.app.AlertDialog.Builder>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {
    public static final HeadSelectTitleFunction INSTANCE = new HeadSelectTitleFunction();

    HeadSelectTitleFunction() {
        super(1);
    }

    @Override
    @NotNull
    public final androidx.appcompat.app.AlertDialog.Builder invoke(@NotNull androidx.appcompat.app.AlertDialog.Builder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "it");
        return receiver.setTitle(R.string.head_select_title);
    }
}
