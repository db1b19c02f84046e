/*
 * Wraps AlertDialog in cold rx Observables tied to one activity. Builder methods fill an
 * ItemDialogData, and its show (or perform with a Callback) makes a dialog for each subscriber and
 * passes it to present. present records the dialog in SHOWING, completes the subscriber when the
 * dialog is dismissed and dismisses the dialog when the subscriber unsubscribes. Each subscription
 * shows a new dialog, and a dialog that cannot be shown ends the stream empty.
 */
package com.zenderia.app.perform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.zenderia.app.R;
import com.zenderia.app.view.ShareView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.observers.SafeSubscriber;
import rx.subscriptions.Subscriptions;

/**
 * Builds an AlertDialog that is shown on each subscription and dismissed on unsubscription.
 * The confirm form ({@link #show()}) emits true for the positive button and false for any other
 * end (negative, neutral, cancel); {@link #items}/{@link #progress} give the ItemDialogData form,
 * which emits the button (DialogInterface.BUTTON_POSITIVE -1, NEGATIVE -2, NEUTRAL -3) or the
 * picked item's position.
 */
public final class ConfirmDialogBuilder {

    /** The dialogs showing per activity, for {@link #dismiss()}. */
    private static final Map<Activity, List<Dialog>> SHOWING = new WeakHashMap<>();

    final AppCompatActivity activity;
    /**
     * There is one ItemDialogData per builder, so every setter, items and progress write into the
     * same object, and whichever show runs sees all of them.
     */
    private final ItemDialogData data = new ItemDialogData(this);

    private ConfirmDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static ConfirmDialogBuilder with(@NonNull AppCompatActivity activity) {
        return new ConfirmDialogBuilder(activity);
    }

    /** Runs on the AlertDialog.Builder before the dialog is created; several run in order. */
    public ConfirmDialogBuilder customize(@NonNull Function1<? super AlertDialog.Builder, ?> customizer) {
        data.customize(customizer);
        return this;
    }

    public ConfirmDialogBuilder positive(@StringRes int resId) {
        // Set straight on the data, as neutral is; negative goes through ItemDialogData so it can
        // also be chained after items or progress.
        data.firstButtonResId = resId;
        return this;
    }

    public ConfirmDialogBuilder negative(@StringRes int resId) {
        data.negative(resId);
        return this;
    }

    public ConfirmDialogBuilder neutral(@StringRes int resId) {
        data.thirdButtonResId = resId;
        return this;
    }

    /** A list dialog of these items (their toString()). */
    public ItemDialogData items(@NonNull Object[] items) {
        // Returns the data instead of this so setOnSelect, setOnBind, negative and show can
        // follow; buttons set earlier on the builder still apply.
        data.items = items;
        return data;
    }

    /**
     * A bare progress dialog; the work runs while it is shown and is unsubscribed when it closes.
     * The work ends the dialog by unsubscribing the dialog's subscription (or by {@link #dismiss()}).
     */
    public ItemDialogData progress(@NonNull Function0<Subscription> work) {
        data.progress = true;
        data.progressSubscription = work;
        return data;
    }

    public Observable<Boolean> show() {
        // When the stream ends empty, from a cancel or a dialog that could not be shown,
        // defaultIfEmpty gives false; a negative or neutral press maps to false too.
        return showButtons().map(which -> which == DialogInterface.BUTTON_POSITIVE).defaultIfEmpty(false);
    }

    /** The button pressed (BUTTON_POSITIVE, NEGATIVE or NEUTRAL); nothing when cancelled. */
    public Observable<Integer> showButtons() {
        return data.show();
    }

    /**
     * A dialog made by a Callback that each subscriber gets from the factory; the Callback ends it
     * through its own action.
     */
    public Observable<Integer> perform(@NonNull Function1<? super Subscriber<? super Integer>, ? extends Callback> factory) {
        // unsafeCreate runs this lambda on every subscription, and the SafeSubscriber wrapper lets
        // the stream end only once even if several ends arrive.
        return Observable.unsafeCreate(subscriber -> {
            Subscriber<Integer> safe = new SafeSubscriber<>(subscriber);
            // Only the Callback fills this builder, so customizers and buttons set on this object
            // are not applied to perform dialogs.
            Callback callback = factory.invoke(safe);
            present(callback.createDialog(new AlertDialog.Builder(activity)).create(), safe);
        });
    }

    /** The error's message with an OK button. */
    public void showError(@NonNull Throwable error) {
        final String message = error.getMessage();
        // Subscribed at once so the dialog shows, and the true or false it emits is not used.
        customize(builder -> builder.setMessage(message)).positive(android.R.string.ok).show().subscribe();
    }

    /** Closes every dialog this activity shows from here, e.g. a progress dialog. */
    public void dismiss() {
        // The list is taken out of the map first, so dialogs shown afterwards start a new list;
        // each dismiss then fires its listener, which completes its subscriber.
        List<Dialog> dialogs = SHOWING.remove(activity);
        if (dialogs != null) {
            for (Dialog dialog : dialogs) {
                dialog.dismiss();
            }
        }
    }

    /** A progress dialog stays until its work ends it. */
    static void prepareProgress(ConfirmDialogBuilder itemDialog, AlertDialog.Builder dialogBuilder) {
        // With setCancelable(false), neither the back key nor a touch outside closes the dialog,
        // so no cancel path completes the stream early.
        dialogBuilder.setCancelable(false);
    }

    private void present(final AlertDialog dialog, final Subscriber<? super Integer> subscriber) {
        // Nothing is shown when the activity is finishing or the subscriber has already
        // unsubscribed: the stream completes empty, which show() turns into false.
        if (activity.isFinishing() || subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
            return;
        }
        List<Dialog> showing = SHOWING.get(activity);
        if (showing == null) {
            SHOWING.put(activity, showing = new ArrayList<>());
        }
        // The list is captured here so the dismiss listener removes the dialog from the list it
        // was added to, even after dismiss() has taken that list out of the map.
        final List<Dialog> list = showing;
        list.add(dialog);
        // Closing by a button, the back key or an unsubscription: the first end wins (SafeSubscriber).
        dialog.setOnDismissListener(d -> {
            list.remove(dialog);
            subscriber.onCompleted();
        });
        // Unsubscribing dismisses the dialog, which fires the listener above; the listener and
        // this hook are both set before show() so no end is missed.
        subscriber.add(Subscriptions.create(dialog::dismiss));
        dialog.show();
    }

    /**
     * What a dialog shows and which buttons and items it has; the getters are read by
     * ItemDialogFactory.
     */
    public static final class ItemDialogData {
        private final ConfirmDialogBuilder owner;
        private final List<Function1<? super AlertDialog.Builder, ?>> customizers = new ArrayList<>();
        private int firstButtonResId;
        private int secondButtonResId;
        private int thirdButtonResId;
        private int itemsResId;
        private Object[] items;
        private Function2<? super TextView, ? super Integer, ?> itemBinder;
        private Function1<? super Integer, Boolean> itemClickFilter;
        private boolean progress;
        private Function0<Subscription> progressSubscription;
        private Function1<? super AlertDialog, ?> onShow;

        ItemDialogData(ConfirmDialogBuilder owner) {
            this.owner = owner;
        }

        ItemDialogData customize(Function1<? super AlertDialog.Builder, ?> customizer) {
            customizers.add(customizer);
            return this;
        }

        public ItemDialogData negative(@StringRes int resId) {
            secondButtonResId = resId;
            return this;
        }

        /** Called with the clicked position; the click is taken (and the dialog closed) on true. */
        public ItemDialogData setOnSelect(@NonNull Function1<? super Integer, Boolean> filter) {
            itemClickFilter = filter;
            return this;
        }

        /** Called with each item's row and position after it is bound. */
        public ItemDialogData setOnBind(@NonNull Function2<? super TextView, ? super Integer, ?> binder) {
            itemBinder = binder;
            return this;
        }

        public Observable<Integer> show() {
            return Observable.unsafeCreate(subscriber -> {
                // A new builder is made per subscription, so the customizers run again for each
                // dialog and a second subscriber gets its own dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                for (Function1<? super AlertDialog.Builder, ?> customizer : customizers) {
                    customizer.invoke(builder);
                }
                Subscriber<Integer> safe = new SafeSubscriber<>(subscriber);
                // ItemDialogFactory builds the dialog from this data and the customized builder
                // for the safe subscriber, and present then shows and tracks it.
                owner.present(new ItemDialogFactory(owner, this, builder).invoke(safe), safe);
            });
        }

        public int getFirstButtonResId() {
            return firstButtonResId;
        }

        public int getSecondButtonResId() {
            return secondButtonResId;
        }

        public int getThirdButtonResId() {
            return thirdButtonResId;
        }

        public int getItemsResId() {
            return itemsResId;
        }

        public Object[] getItems() {
            return items;
        }

        public Function2<? super TextView, ? super Integer, ?> getItemBinder() {
            return itemBinder;
        }

        public Function1<? super Integer, Boolean> getItemClickFilter() {
            return itemClickFilter;
        }

        public boolean isProgress() {
            return progress;
        }

        public Function0<Subscription> getProgressSubscription() {
            return progressSubscription;
        }

        public Function1<? super AlertDialog, ?> getOnShow() {
            return onShow;
        }
    }

    /** The rows of a list dialog: each item's text, then the binder. */
    public static final class ItemAdapter<T> extends ArrayAdapter<T> {
        private final Function2<? super TextView, ? super Integer, ?> binder;

        public ItemAdapter(Context context, T[] items, Function2<? super TextView, ? super Integer, ?> binder) {
            // select_dialog_item is the platform's list dialog row, and ArrayAdapter puts each
            // item's toString() into its text1 view.
            super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
            this.binder = binder;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // The binder runs after the text has been set, so it may change or style the row;
            // without a binder the row shows the plain text.
            TextView view = (TextView) super.getView(position, convertView, parent);
            if (binder != null) {
                binder.invoke(view, position);
            }
            return view;
        }
    }

    /**
     * The content of a {@link #perform} dialog for one subscriber: it runs onDone when its job is
     * done, which ends the subscriber.
     */
    public static class Callback {
        protected final Activity activity;
        protected final Function0<?> onDone;

        public Callback(@NonNull Activity activity, @NonNull Function0<?> onDone) {
            this.activity = activity;
            this.onDone = onDone;
        }

        /** Fills the dialog with the share targets; a share or cancelling the dialog runs onDone. */
        protected AlertDialog.Builder createDialog(AlertDialog.Builder builder) {
            ShareView view = new ShareView(activity);
            view.setShareListener(new ShareCallbackAdapter(onDone));
            return builder.setTitle(R.string.action_post_share).setView(view).setOnCancelListener(dialog -> onDone.invoke());
        }
    }
}
