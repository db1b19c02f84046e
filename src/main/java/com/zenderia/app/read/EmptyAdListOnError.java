package com.zenderia.app.read;

import com.zenderia.app.model.SearchAdLine;

import i.c.b.e_2;

import java.util.List;

/**
 * On any error, emits the same list buildAdRequest emits when keyword ads are off.
 */
final
class EmptyAdListOnError<T, R> implements j.d.A<Throwable, List<? extends SearchAdLine>> {

	public static final EmptyAdListOnError INSTANCE = new EmptyAdListOnError<>();

	@Override
	@e_2
	public final List<SearchAdLine> a(Throwable it) {
		return f.b.la.a();
	}
}
