/*
 * Per-line callback used while an archive file is read. The first line is treated as a header and
 * checked for a known version and marker, and every later line goes to the subscriber unchanged.
 * It shares three things with FileLineObservable: the BooleanRef that marks the first line, the
 * open reader and the subscriber.
 */
package com.zenderia.app.archive;

import com.zenderia.app.extensions.CsvEscaper;

import java.io.FileReader;
import java.util.List;
import java.util.ListIterator;

final class CsvLineHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Shared flag that stays true only until the header arrives. Setting it to false here keeps
     * every later line out of the header check.
     */
    final kotlin.jvm.internal.Ref.BooleanRef firstLine;
    final FileReader reader;
    final rx.Subscriber subscriber;

    public final void invoke(@org.jetbrains.annotations.NotNull String it) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");

            if (this.firstLine.element) {
                this.firstLine.element = false;
                // The header line carries the format version and the file marker.
                List<String> parts = new kotlin.text.Regex(",").split(it, 0);

                List fields;
                // Trailing empty fields are dropped: "2,zenderia,," yields the two fields "2" and
                // "zenderia".
                trimmed:
                {
                    if (!parts.isEmpty()) {
                        ListIterator<String> iterator = parts.listIterator(parts.size());

                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                // After previous(), nextIndex() is the index of the last non-empty
                                // field, so adding 1 keeps that field. For ["2","zenderia","",""]
                                // the loop stops at index 1 and take(parts, 2) keeps "2" and
                                // "zenderia".
                                fields = kotlin.collections.CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break trimmed;
                            }
                        }
                    }

                    // An empty line or a line of only commas ends up here. With fewer than two
                    // kept fields, the get calls below throw, and that exception leaves through
                    // the catch block.
                    fields = kotlin.collections.CollectionsKt.emptyList();
                }

                String version = CsvEscaper.unescape((String) fields.get(0));
                // Only versions "1" and "2" with the marker "zenderia" are accepted.
                if (!(kotlin.jvm.internal.Intrinsics.areEqual((Object) "1", (Object) version) || kotlin.jvm.internal.Intrinsics.areEqual((Object) "2", (Object) version))
                        || !kotlin.jvm.internal.Intrinsics.areEqual((Object) "zenderia", (Object) CsvEscaper.unescape((String) fields.get(1)))) {
                    // Closes the shared reader before the subscriber receives the
                    // UnknownFormatException.
                    this.reader.close();
                    this.subscriber.onError(new UnknownFormatException("Unknown Format"));
                }
            } else {
                // Every line after the header is emitted as raw text, without splitting or
                // unescaping.
                this.subscriber.onNext(it);
            }
        } catch (Throwable thrown) {
            // Rethrows anything raised, checked or not, as it is, so the exception leaves
            // forEachLine and reaches FileLineObservable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke(Object line) {
        // Bridge from the erased Function1 signature. It always returns Unit.
        invoke((String) line);
        return kotlin.Unit.INSTANCE;
    }

    CsvLineHandler(kotlin.jvm.internal.Ref.BooleanRef firstLine, FileReader reader, rx.Subscriber subscriber) {
        super(1);
        this.firstLine = firstLine;
        this.reader = reader;
        this.subscriber = subscriber;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
