package com.zenderia.app.read;

import com.zenderia.app.R;

import i.c.b.e_2;

/**
 * Stateless shared step for an alert builder that sets the reply-cancel alert string and returns
 * what d gives back.
 */
final
class ReplyCancelAlertFn extends f.l.b.J<androidx.appcompat.app.m.a_2>
		implements f.l.a.l<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {

	public static final ReplyCancelAlertFn INSTANCE = new ReplyCancelAlertFn();

	@Override
	public final
	androidx.appcompat.app.m.a_2 invoke(@e_2 androidx.appcompat.app.m.a_2 it) {
		f.l.b.I.f(it, "it");
		return it.d(R.string.reply_cancel_alert);
	}

	ReplyCancelAlertFn() {
		super(1);
	}
}
