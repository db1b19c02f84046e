/*
 * Shared error fallback that maps any throwable to false and discards it; call returns the boxed
 * result.
 */
package com.zenderia.app.read;

final
class ErrorToFalse<T, R> implements rx.functions.Func1 {

	public static final ErrorToFalse INSTANCE = new ErrorToFalse<>();

	@Override
	public Object call(Object o) {
		return alwaysFalse((Throwable) o);
	}

	public final boolean alwaysFalse(Throwable it) {
		return false;
	}
}
