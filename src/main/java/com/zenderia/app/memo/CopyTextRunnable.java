/*
 * Runnable posted to the input view that shows the soft keyboard for its text field, reached
 * through the owning action.
 */
package com.zenderia.app.memo;

import com.zenderia.app.util.KeyboardUtils;

final class CopyTextRunnable implements Runnable {


    @Override
    public final void run() {
        KeyboardUtils.showKeyboard(this.owner.view.getText());
    }

    final PostCopyAction owner;


    CopyTextRunnable(PostCopyAction owner) {
        this.owner = owner;
    }
}
