/*
 * Checks what ConfirmDialogBuilder emits to its subscriber. A confirm dialog emits true only for
 * the positive button, and false for the negative button or a cancel. An item dialog emits the
 * picked position. Unsubscribing before an answer dismisses the dialog. Each test shows the dialog
 * on a Host activity and drives it through ShadowDialog's latest dialog.
 */
package com.zenderia.app.perform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscription;

/** The dialog results the screens act on: true only for the positive button, or the picked item. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogBuilderTest {

    /**
     * AppCompat dialogs need an AppCompat theme, so the theme is set before super.onCreate creates
     * the window.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_Light);
            super.onCreate(savedInstanceState);
        }
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Each call shows a new dialog and appends its single answer to the shared list. One list can
     * therefore record several dialogs in the order they were answered.
     */
    private List<Boolean> confirm(List<Boolean> results) {
        ConfirmDialogBuilder.with(activity).customize(builder -> builder.setMessage("Delete?"))
                .positive(android.R.string.ok).negative(android.R.string.cancel)
                .show().subscribe(results::add);
        return results;
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmIsTrueOnlyForThePositiveButton() {
        List<Boolean> results = new ArrayList<>();
        confirm(results);
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(results);
        latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(results);
        // Cancelling, as the back key or a touch outside the dialog would, emits false, the same
        // as the negative button.
        latest().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // Three dialogs were answered positive, negative and cancel, so the list reads true,
        // false, false.
        assertEquals(Arrays.asList(true, false, false), results);
    }

    @Test
    public void itemsEmitThePickedPositionAndUnsubscribingCloses() {
        List<Integer> picked = new ArrayList<>();
        ConfirmDialogBuilder.with(activity).items(new String[]{"small", "big"}).show().subscribe(picked::add);
        ListView list = latest().getListView();
        // Clicking the second of the two items emits position 1, not the item's text.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1), picked);

        Subscription open = ConfirmDialogBuilder.with(activity).items(new String[]{"a"}).show().subscribe();
        // The dialog is dismissed as soon as the subscription is dropped, with no item picked.
        open.unsubscribe();
        assertFalse(latest().isShowing());
    }
}
