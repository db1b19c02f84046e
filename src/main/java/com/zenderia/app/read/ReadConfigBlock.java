/*
 * Kotlin lambda that configures a reply input's text watcher: the holder sets up its listener
 * first, then an onTextChanged handler runs a TextChangedTask with each new text.
 */
package com.zenderia.app.read;

import org.jetbrains.anko.sdk27.coroutines.__TextWatcher;
import org.jetbrains.annotations.NotNull;

final
public class ReadConfigBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	final ReplyInputHolder owner;

	public final void configure(@NotNull __TextWatcher $receiver) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		ReplyInputHolder.setupListener(this.owner, $receiver);
		$receiver.onTextChanged((scope, text, start, before, count, continuation) -> {
			new TextChangedTask(this).run(text);
			return kotlin.Unit.INSTANCE;
		});
	}

	@Override
	public Object invoke(Object o) {
		configure((__TextWatcher) o);
		return kotlin.Unit.INSTANCE;
	}

	ReadConfigBlock(ReplyInputHolder owner) {
		super(1);
		this.owner = owner;
	}
}
