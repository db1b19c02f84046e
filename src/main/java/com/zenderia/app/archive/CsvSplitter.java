/*
 * A stateless Rx mapping function, shared through INSTANCE, that turns one line into its list of
 * comma-separated fields with trailing empty fields removed.
 */
package com.zenderia.app.archive;

import java.util.List;
import java.util.ListIterator;

final class CsvSplitter<T, R> implements rx.functions.Func1 {

    public static final CsvSplitter INSTANCE = new CsvSplitter();

    @Override
    public Object call(Object it) {
        return splitCsv((String) it);
    }

    // Splits a line on commas and drops trailing empty fields.
    @org.jetbrains.annotations.NotNull
    public final List<String> splitCsv(String it) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
        List<String> parts = new kotlin.text.Regex(",").split(it, 0);
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());

            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // Example: "a,,b,," splits into [a, "", b, "", ""]. The last non-empty field,
                    // b, is at index 2, so the first 3 fields are returned, and the empty middle
                    // field is kept.
                    return kotlin.collections.CollectionsKt.take(parts, iterator.nextIndex() + 1);
                }
            }
        }

        // Reached for an empty line or a line of only commas. In both cases every part is empty.
        return kotlin.collections.CollectionsKt.emptyList();
    }

    CsvSplitter() {
    }
}
