/*
 * A single shared one-argument function that sets the empty-subject voice message resource on an
 * AlertDialog builder and returns the builder that setMessage gives back, so calls can keep
 * chaining.
 */
package com.zenderia.app.read;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class EmptySubjectMessage extends Lambda<androidx.appcompat.app.AlertDialog.Builder>
        implements Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {
    public static final EmptySubjectMessage INSTANCE = new EmptySubjectMessage();

    EmptySubjectMessage() {
        // The argument 1 is the arity that Lambda reports for this function.
        super(1);
    }

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder invoke(@NotNull androidx.appcompat.app.AlertDialog.Builder builder) {
        return builder.setMessage(R.string.voice_subject_empty);
    }
}
