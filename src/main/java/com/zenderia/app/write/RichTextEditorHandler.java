/*
 * Forwards a RichEditText to PostWriteTextHolder.syncHtmlFor for the captured holder. The untyped
 * invoke casts its argument, so it fails on anything other than a RichEditText, and it returns
 * Unit.
 */
package com.zenderia.app.write;

import com.zenderia.rich.RichEditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class RichTextEditorHandler extends Lambda implements Function1 {
    final PostWriteTextHolder editor;

    public final void onEditTextChanged(@NotNull RichEditText richEditText) {
        Intrinsics.checkParameterIsNotNull(richEditText, "it");
        PostWriteTextHolder.syncHtmlFor(this.editor, richEditText);
    }

    @Override
    public Object invoke(Object obj) {
        onEditTextChanged((RichEditText)obj);
        return Unit.INSTANCE;
    }

    RichTextEditorHandler(PostWriteTextHolder postWriteTextHolder) {
        super(1);
        this.editor = postWriteTextHolder;
    }
}
