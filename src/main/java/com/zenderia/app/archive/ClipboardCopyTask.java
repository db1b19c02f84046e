/*
 * A Runnable that passes the text of its parent ViewPostRunnable's view to
 * KeyboardUtils.showKeyboard.
 */
package com.zenderia.app.archive;

import com.zenderia.app.util.KeyboardUtils;

final class ClipboardCopyTask implements Runnable {
    final ViewPostRunnable parent;

    @Override
    public final void run() {
        KeyboardUtils.showKeyboard(this.parent.view.getText());
    }

    ClipboardCopyTask(ViewPostRunnable viewPostRunnable) {
        this.parent = viewPostRunnable;
    }
}
