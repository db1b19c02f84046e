/*
 * Shared error handler that replaces any failure with an empty ad list, so subscribers get a
 * normal value instead of an error; the throwable is discarded.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.SearchAdLine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

final
class EmptyAdListOnError<T, R> implements rx.functions.Func1<Throwable, List<? extends SearchAdLine>> {

	public static final EmptyAdListOnError INSTANCE = new EmptyAdListOnError<>();

	@Override
	@NotNull
	public final List<SearchAdLine> call(Throwable it) {
		return kotlin.collections.CollectionsKt.emptyList();
	}
}
