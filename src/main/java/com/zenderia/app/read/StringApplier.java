/*
 * Callback that stores the captured text as the extra of each MemoResponse it receives; a null
 * response throws.
 */
package com.zenderia.app.read;

import com.zenderia.app.response.MemoResponse;

import rx.functions.Action1;

final
class StringApplier<T> implements Action1<MemoResponse> {

	final String text;

	@Override
	public final void call(MemoResponse editable) {
		editable.setExtra(this.text);
	}

	StringApplier(String text) {
		this.text = text;
	}
}
