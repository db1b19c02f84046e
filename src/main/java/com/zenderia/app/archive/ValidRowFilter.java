/*
 * Returns true for any row with one or more fields, so only empty lists are dropped from the
 * stream.
 */
package com.zenderia.app.archive;

import java.util.List;

import rx.functions.Func1;

/**
 * Keeps the rows that have fields; the row kinds are told apart later by their field count.
 */
final class ValidRowFilter implements Func1<List<String>, Boolean> {
    public static final ValidRowFilter INSTANCE = new ValidRowFilter();

    @Override
    public Boolean call(List<String> row) {
        return !row.isEmpty();
    }
}
