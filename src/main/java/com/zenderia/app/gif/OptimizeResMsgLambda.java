/*
 * A stateless dialog step that sets the builder's message to gif_optimize_res_msg. It returns
 * whatever setMessage hands back, so the next step can keep chaining. INSTANCE is shared.
 */
package com.zenderia.app.gif;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class OptimizeResMsgLambda extends Lambda<AlertDialog.Builder>
        implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    public static final OptimizeResMsgLambda INSTANCE = new OptimizeResMsgLambda();

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
        return builder.setMessage(R.string.gif_optimize_res_msg);
    }

    OptimizeResMsgLambda() {
        super(1);
    }
}
