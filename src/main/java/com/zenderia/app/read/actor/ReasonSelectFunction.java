/*
 * Rx step that turns an array of choices into a dialog and returns an Observable<Integer> of the
 * chosen index; the dialog title comes from the shared ReplyMenuState through
 * SetBuilderTextFunction.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.perform.ConfirmDialogBuilder;

import rx.functions.Func1;
import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class ReasonSelectFunction implements Func1<String[], Observable<Integer>> {
    final AppCompatActivity activity;
    final ReplyMenuState data;

    ReasonSelectFunction(AppCompatActivity activity, ReplyMenuState data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public Observable<Integer> call(String[] items) {
        return showReasonDialog(items);
    }

    @NotNull
    public final Observable<Integer> showReasonDialog(String[] items) {
        // This object is handed to the customize step so that SetBuilderTextFunction can read the
        // title from data.
        ConfirmDialogBuilder dialogData = ConfirmDialogBuilder.with(this.activity).customize(new SetBuilderTextFunction(this));
        Intrinsics.checkExpressionValueIsNotNull((Object) items, "items");
        return dialogData.items(items).show();
    }
}
