/*
 * Rx consumer for a finished backup File: it passes the file, together with the receiver and
 * Context captured at construction, to DcBroadcastReceiver.showBackupResult and keeps no other
 * state.
 */
package com.zenderia.app;

import android.content.Context;

import rx.functions.Action1;

import java.io.File;

final class ReceiverFileConsumer<T> implements Action1<File> {
    final DcBroadcastReceiver receiver;
    final Context context;

    @Override
    public final void call(File file) {
        DcBroadcastReceiver receiver = this.receiver;
        Context context = this.context;
        DcBroadcastReceiver.showBackupResult(receiver, context, file);
    }

    ReceiverFileConsumer(DcBroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }
}
