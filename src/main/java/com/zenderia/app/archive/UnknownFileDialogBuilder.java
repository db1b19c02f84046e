package com.zenderia.app.archive;

import com.zenderia.app.R;

final class UnknownFileDialogBuilder extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.AlertDialog.Builder>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {
    public static final UnknownFileDialogBuilder INSTANCE = new UnknownFileDialogBuilder();

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder invoke(@org.jetbrains.annotations.NotNull androidx.appcompat.app.AlertDialog.Builder builder) {
        // Passes the unknown-file restore string to the builder's setMessage() and returns the result. It
        // holds no state, so one instance is shared.
        return builder.setMessage(R.string.restore_unknown_file);
    }

    UnknownFileDialogBuilder() {
        super(1);
    }
}
