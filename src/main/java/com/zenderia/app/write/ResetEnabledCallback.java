/*
 * Runs on both attach and detach, because attached is not checked. It clears the pending-delete
 * flag and turns richText off and back on, which leaves it enabled whatever its earlier state was.
 */
package com.zenderia.app.write;

import android.view.View;

import com.zenderia.app.util.ViewHelpers;

final class ResetEnabledCallback implements ViewHelpers.AttachStateListener.AttachCallback {
    final com.zenderia.app.write.PostWriteTextHolder editor;

    @Override
    public final void onAttachChanged(View view, boolean attached) {
        PostWriteTextHolder.setPendingDelete(this.editor, false);
        this.editor.richText.setEnabled(false);
        this.editor.richText.setEnabled(true);
    }

    ResetEnabledCallback(PostWriteTextHolder postWriteTextHolder) {
        this.editor = postWriteTextHolder;
    }
}
