/*
 * Turns a one-argument Kotlin function call with a number into ReadReplyWriter's
 * onKeyboardHeightChanged call, and returns Unit.
 */
package com.zenderia.app.read;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReadLoaderIndexLambda extends Lambda implements Function1 {
    final ReadReplyWriter loader;

    public final void onIndexChanged(int index) {
        ReadReplyWriter.access$onKeyboardHeightChanged(this.loader, index);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted, and intValue truncates a value outside the int range.
        this.onIndexChanged(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    ReadLoaderIndexLambda(ReadReplyWriter writer) {
        super(1);
        this.loader = writer;
    }
}
