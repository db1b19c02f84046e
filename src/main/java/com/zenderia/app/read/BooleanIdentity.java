/*
 * Shared stateless function that returns its Boolean input unchanged, including null.
 */
package com.zenderia.app.read;

final
class BooleanIdentity<T, R> implements rx.functions.Func1<Boolean, Boolean> {

	public static final BooleanIdentity INSTANCE = new BooleanIdentity<>();

	@Override
	public final Boolean call(Boolean it) {
		return it;
	}
}
