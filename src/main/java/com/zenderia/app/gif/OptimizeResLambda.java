package com.zenderia.app.gif;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class OptimizeResLambda extends Lambda<AlertDialog.Builder>
        implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    /**
     * One shared instance with no state. It passes gif_optimize_res to the builder's setTitle method and
     * returns that call's result, so steps can chain.
     */
    public static final OptimizeResLambda INSTANCE = new OptimizeResLambda();

    @Override
    public final AlertDialog.Builder invoke(@NotNull AlertDialog.Builder builder) {
        return builder.setTitle(R.string.gif_optimize_res);
    }

    OptimizeResLambda() {
        super(1);
    }
}
