/*
 * Builds an AlertDialog whose results go to one subscriber of integers, adding buttons, an item
 * list, a progress spinner and a show hook only where the item data sets them. Wiring that needs
 * the created dialog, such as filtered item taps that must dismiss it and the cleared window
 * background, is applied after create(). The spinner's attach listener reads this factory's item
 * data, so the progress subscription lasts only while the spinner is attached.
 */
package com.zenderia.app.perform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;

final class ItemDialogFactory extends Lambda<AlertDialog> implements Function1<Subscriber<? super Integer>, AlertDialog> {
    ItemDialogFactory(final ConfirmDialogBuilder itemDialog, final ConfirmDialogBuilder.ItemDialogData itemData,
                      final AlertDialog.Builder dialogBuilder
    ) {
        super(1);
        this.itemDialog = itemDialog;
        this.itemData = itemData;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    @NotNull
    public final AlertDialog invoke(@NotNull final Subscriber<? super Integer> subscriber) {
        // A resource id of 0 means the button is absent; each button that is present reports to
        // the same subscriber.
        if (this.itemData.getFirstButtonResId() != 0) {
            this.dialogBuilder.setPositiveButton(this.itemData.getFirstButtonResId(), new FirstButtonListener(subscriber));
        }

        if (this.itemData.getSecondButtonResId() != 0) {
            this.dialogBuilder.setNegativeButton(this.itemData.getSecondButtonResId(), new SecondButtonListener(subscriber));
        }

        if (this.itemData.getThirdButtonResId() != 0) {
            this.dialogBuilder.setNeutralButton(this.itemData.getThirdButtonResId(), new ThirdButtonListener(subscriber));
        }

        Context context = this.dialogBuilder.getContext();
        Resources res = context.getResources();
        ConfirmDialogBuilder.ItemAdapter adapter = null;

        // A string-array resource takes precedence over the raw items; with neither, no adapter is
        // set and the dialog shows no list.
        if (this.itemData.getItemsResId() != 0) {
            String[] items = res.getStringArray(this.itemData.getItemsResId());
            Function2 binder = this.itemData.getItemBinder();
            adapter = new ConfirmDialogBuilder.ItemAdapter<>(context, items, binder);
        } else {
            Object[] values = this.itemData.getItems();
            if (values != null) {
                Function2 binder = this.itemData.getItemBinder();
                adapter = new ConfirmDialogBuilder.ItemAdapter<>(context, values, binder);
            }
        }

        final Function1 clickFilter = this.itemData.getItemClickFilter();
        if (adapter != null) {
            // Without a filter, taps go straight to ItemListener; with one, the adapter gets no
            // listener and taps are wired on the created dialog's ListView below.
            if (clickFilter == null) {
                this.dialogBuilder.setAdapter(adapter, new ItemListener(subscriber));
            } else {
                this.dialogBuilder.setAdapter(adapter, null);
            }
        }

        // The spinner's background is transparent, and the dialog's window background is later
        // replaced by a ColorDrawable of colour 0, which is fully transparent in ARGB.
        if (this.itemData.isProgress()) {
            ConfirmDialogBuilder.prepareProgress(this.itemDialog, this.dialogBuilder);
            AlertDialog.Builder builder = this.dialogBuilder;
            Context progressContext = this.dialogBuilder.getContext();
            ProgressBar progressBar = new CircularProgressBar(progressContext);
            progressBar.setBackgroundResource(R.color.transparent);
            // Starts the item data's progress subscription when the spinner attaches and
            // unsubscribes it on detach.
            progressBar.addOnAttachStateChangeListener(new AttachStateListener(this));
            builder.setView(progressBar);
        }

        AlertDialog created = this.dialogBuilder.create();
        AlertDialog dialog = created;
        if (clickFilter != null) {
            dialog.getListView().setOnItemClickListener(new DialogItemClickListener(clickFilter, subscriber, dialog));
        }

        if (this.itemData.isProgress()) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // The show hook is wrapped together with the dialog, so it can act on the dialog once it
        // is shown.
        Function1 onShow = this.itemData.getOnShow();
        if (onShow != null) {
            dialog.setOnShowListener(new ShowListener(onShow, dialog));
        }

        return dialog;
    }

    final ConfirmDialogBuilder itemDialog;
    final ConfirmDialogBuilder.ItemDialogData itemData;
    final AlertDialog.Builder dialogBuilder;
}
