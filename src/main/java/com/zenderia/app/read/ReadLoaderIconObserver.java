/*
 * Turns a two-argument Kotlin function call into ReadReplyWriter's onClickDcconWrite. It forwards
 * the DetailItem and the Observable of ImageResult it receives, then returns Unit.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.ImageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

final class ReadLoaderIconObserver extends Lambda implements Function2 {
    final ReadReplyWriter loader;

    public final void onIconObserved(@NotNull DetailItem icon, @NotNull Observable<ImageResult> observable) {
        // A null argument throws here at once, so the writer never sees a null icon or observable.
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        ReadReplyWriter.access$onClickDcconWrite(this.loader, icon, observable);
    }

    @Override
    public Object invoke(Object icon, Object observable) {
        // The Observable's type argument is not checked at runtime, but a non-DetailItem first
        // argument throws ClassCastException here.
        this.onIconObserved((DetailItem) icon, (Observable) observable);
        return Unit.INSTANCE;
    }

    ReadLoaderIconObserver(ReadReplyWriter writer) {
        super(2);
        this.loader = writer;
    }
}
