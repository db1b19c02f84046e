package com.zenderia.app.read;

import com.zenderia.app.response.MemoResponse;

import j.d.b_2;

/**
 * Sets the fixed text as the extra on each emitted memo response.
 */
final
class StringApplier<T> implements b_2<MemoResponse> {

	final String text;

	@Override
	public final void a(MemoResponse editable) {
		editable.setExtra(this.text);
	}

	StringApplier(String text) {
		this.text = text;
	}
}
