/*
 * Handles taps in a dialog's list by first passing the position to a filter. Only when the filter
 * returns true is the position emitted, the subscriber completed and the dialog dismissed, so a
 * rejected tap leaves the dialog open and the stream running.
 */
package com.zenderia.app.perform;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import rx.Subscriber;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    DialogItemClickListener(final Function1 filter, final Subscriber subscriber, final AlertDialog dialog
    ) {
        this.filter = filter;
        this.subscriber = subscriber;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Object accepted = this.filter.invoke(position);

        if ((Boolean) accepted) {
            this.subscriber.onNext(position);
            this.subscriber.onCompleted();
            this.dialog.dismiss();
        }
    }

    final Function1 filter;
    final Subscriber subscriber;
    final AlertDialog dialog;
}
