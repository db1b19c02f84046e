/*
 * Turns a one-argument Kotlin function call with a Boolean into ReadReplyWriter's
 * onKeyboardVisibleChanged call. It returns Unit because Function1 requires it.
 */
package com.zenderia.app.read;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReadLoaderFlagLambda extends Lambda implements Function1 {
    final ReadReplyWriter loader;

    public final void onFlagChanged(boolean flag) {
        ReadReplyWriter.access$onKeyboardVisibleChanged(this.loader, flag);
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a Boolean throws ClassCastException, and a null throws
        // NullPointerException on unboxing.
        this.onFlagChanged(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    ReadLoaderFlagLambda(ReadReplyWriter writer) {
        super(1);
        this.loader = writer;
    }
}
