package com.zenderia.app.archive;

import com.zenderia.app.R;

final class UnknownFileDialogBuilder extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.m.a_2>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    public static final UnknownFileDialogBuilder INSTANCE = new UnknownFileDialogBuilder();

    @Override
    public final androidx.appcompat.app.m.a_2 invoke(@org.jetbrains.annotations.NotNull androidx.appcompat.app.m.a_2 builder) {
        // Passes the unknown-file restore string to the builder's c() and returns the result. It
        // holds no state, so one instance is shared.
        return builder.c(R.string.restore_unknown_file);
    }

    UnknownFileDialogBuilder() {
        super(1);
    }
}
