/*
 * Shared Kotlin lambda that sets the reply cancel alert title on an AlertDialog builder and
 * returns that builder, so the caller can keep chaining.
 */
package com.zenderia.app.read;

import com.zenderia.app.R;

import org.jetbrains.annotations.NotNull;

final
class ReplyCancelAlertFn extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.AlertDialog.Builder>
		implements kotlin.jvm.functions.Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {

	public static final ReplyCancelAlertFn INSTANCE = new ReplyCancelAlertFn();

	@Override
	public final
	androidx.appcompat.app.AlertDialog.Builder invoke(@NotNull androidx.appcompat.app.AlertDialog.Builder it) {
		// Throws at once if the builder is null.
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
		return it.setTitle(R.string.reply_cancel_alert);
	}

	ReplyCancelAlertFn() {
		super(1);
	}
}
