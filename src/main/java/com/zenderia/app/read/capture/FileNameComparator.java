/*
 * Orders File objects by name with Kotlin's compareValues; an element that is not a File makes the
 * cast throw.
 */
package com.zenderia.app.read.capture;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T left, final T right) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((File)left).getName(), ((File)right).getName());
    }
}
