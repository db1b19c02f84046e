/*
 * For the given view, run selects the whole text (0 to length) if the view is enabled and is an
 * AppCompatEditText, then shows the soft keyboard for the view.
 */
package com.zenderia.app.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenderia.app.util.KeyboardUtils;

final class SelectTextRunnable implements Runnable {
    final View view;

    SelectTextRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View target = this.view;
        if (target.isEnabled() && (this.view instanceof AppCompatEditText)) {
            AppCompatEditText editText = (AppCompatEditText) this.view;
            editText.setSelection(0, editText.length());
        }
        // The keyboard is requested in every case, even for a disabled view or one that is not an
        // edit text.
        KeyboardUtils.showKeyboard(this.view);
    }
}
