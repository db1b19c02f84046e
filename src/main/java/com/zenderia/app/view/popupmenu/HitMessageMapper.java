/*
 * Sets the confirm dialog's message on the builder it is given and returns that same builder, so
 * it fits in a builder chain; it holds no state, so one instance is shared.
 */
package com.zenderia.app.view.popupmenu;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The question of the "recommend as hit" confirm dialog. */
final class HitMessageMapper extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    static final HitMessageMapper instance = new HitMessageMapper();

    /**
     * Arity 1 for the Kotlin Lambda base, matching the one-argument invoke.
     */
    HitMessageMapper() {
        super(1);
    }

    @Override
    public AlertDialog.Builder invoke(AlertDialog.Builder builder) {
        return builder.setMessage(R.string.alert_hit_post);
    }
}
