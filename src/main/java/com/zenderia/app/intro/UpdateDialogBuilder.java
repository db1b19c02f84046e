/*
 * Kotlin lambda that sets up an AlertDialog.Builder for an update notice. It unescapes the stored
 * message, turns HTML line breaks into the platform line separator, sets the alert_update title
 * and makes the dialog non-cancelable. It returns the same builder for further chaining.
 */
package com.zenderia.app.intro;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

final class UpdateDialogBuilder extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.AlertDialog.Builder>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {
    final String message;

    UpdateDialogBuilder(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder invoke(@org.jetbrains.annotations.NotNull androidx.appcompat.app.AlertDialog.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "builder");
        String property = System.getProperty("line.separator");
        // Falls back to "\n" when the line.separator property is unset.
        String lineSeparator = property == null ? "\n" : property;
        // The message is unescaped before the regex runs, so escaped break tags become real tags
        // that it can match.
        String msg = ToastUtils.unescape(this.message);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) msg, "msg");
        // Replace HTML line breaks with the platform line separator
        String space = (new kotlin.text.Regex("(<br\\s?/>)")).replace(msg, lineSeparator);
        builder.setTitle(R.string.alert_update);
        builder.setMessage(space);
        // A non-cancelable dialog cannot be dismissed with the back key or an outside tap.
        return builder.setCancelable(false);
    }
}
