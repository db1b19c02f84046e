/*
 * Builder customizer that installs the captured view as the AlertDialog content and returns the
 * builder for chaining. GrantViewHelper passes its inflated grant layout through it.
 */
package com.zenderia.app.intro;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class DialogViewSetter extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final View view;

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
        return builder.setView(this.view);
    }

    DialogViewSetter(View view) {
        super(1);
        this.view = view;
    }
}
