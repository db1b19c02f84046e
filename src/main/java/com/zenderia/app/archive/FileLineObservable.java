/*
 * OnSubscribe that reads the file at path line by line, opening a new FileReader for each
 * subscription. The reader, a first-line flag and the subscriber are shared with CsvLineHandler,
 * which checks the header and emits the other lines. onCompleted is called after forEachLine
 * returns.
 */
package com.zenderia.app.archive;

import java.io.FileReader;

final class FileLineObservable<T> implements rx.Observable.OnSubscribe<String> {

    final String path;

    @Override
    public final void call(rx.Subscriber<? super String> subscriber) {
        try {
            subscriber.onStart();
            final FileReader reader = new FileReader(this.path);
            final kotlin.jvm.internal.Ref.BooleanRef firstLine = new kotlin.jvm.internal.Ref.BooleanRef();
            firstLine.element = true;
            // Kotlin's forEachLine closes the reader when it finishes or throws.
            kotlin.io.TextStreamsKt.forEachLine(reader, new CsvLineHandler(firstLine, reader, subscriber));
            subscriber.onCompleted();
        } catch (Throwable thrown) {
            // IO errors, and anything thrown from the handler, are rethrown as they are instead of
            // being passed to onError.
            throw sneakyThrow(thrown);
        }
    }

    FileLineObservable(String path) {
        this.path = path;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
