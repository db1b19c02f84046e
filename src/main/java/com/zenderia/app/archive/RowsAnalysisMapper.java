/*
 * Hands the rows to the activity's access$rowsAnalysis and returns its Pair unchanged; the
 * activity does the parsing, and this class only fits it into an Rx map step.
 */
package com.zenderia.app.archive;

import java.util.List;

import kotlin.Pair;
import rx.functions.Func1;

/**
 * The backup file's rows as the saved posts and voice replies they describe.
 */
final class RowsAnalysisMapper implements Func1<List<List<String>>, Pair> {
    final ArchiveBackupActivity activity;

    RowsAnalysisMapper(ArchiveBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public Pair call(List<List<String>> rows) {
        return ArchiveBackupActivity.access$rowsAnalysis(this.activity, rows);
    }
}
