package com.zenderia.app.write;

import com.zenderia.rich.RichEditText;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;
import f.va;

import i.c.b.e_2;

/**
 * Receives the edited field on each change and keeps the holder's HTML in step. invoke returns a
 * fixed value, so only the side effect matters.
 */
final class RichTextEditorHandler extends J implements l {
    final PostWriteTextHolder editor;

    public final void onEditTextChanged(@e_2 RichEditText richEditText) {
        I.f(richEditText, "it");
        PostWriteTextHolder.syncHtmlFor(this.editor, richEditText);
    }

    @Override
    public Object invoke(Object obj) {
        onEditTextChanged((RichEditText)obj);
        return va.a;
    }

    RichTextEditorHandler(PostWriteTextHolder postWriteTextHolder) {
        super(1);
        this.editor = postWriteTextHolder;
    }
}
