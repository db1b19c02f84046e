/*
 * Routes key presses on the editor view to PostWriteTextHolder.handleKeyDown with the view and key
 * code but not the KeyEvent. The handler's boolean tells Android whether the key was consumed.
 */
package com.zenderia.app.write;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class EditorKeyListener implements View.OnKeyListener {
    final PostWriteTextHolder editor;

    EditorKeyListener(PostWriteTextHolder postWriteTextHolder) {
        this.editor = postWriteTextHolder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkExpressionValueIsNotNull((Object)view, "v");
        return PostWriteTextHolder.handleKeyDown(this.editor, view, keyCode);
    }
}
