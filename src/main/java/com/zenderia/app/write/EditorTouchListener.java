/*
 * Routes touch events on the editor view to PostWriteTextHolder.handleTouchEvent, whose boolean
 * tells Android whether the touch was consumed.
 */
package com.zenderia.app.write;

import android.view.MotionEvent;
import android.view.View;

final class EditorTouchListener implements View.OnTouchListener {
    final PostWriteTextHolder editor;

    EditorTouchListener(PostWriteTextHolder postWriteTextHolder) {
        this.editor = postWriteTextHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PostWriteTextHolder.handleTouchEvent(this.editor, motionEvent);
    }
}
