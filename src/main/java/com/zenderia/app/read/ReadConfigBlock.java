package com.zenderia.app.read;

import i.c.a.j.a.tb;
import i.c.b.e_2;

/**
 * Attaches the owner's listener to the receiver, then registers the text-changed task.
 */
final
class ReadConfigBlock extends f.l.b.J implements f.l.a.l {

	final ReplyInputHolder owner;

	public final void configure(@e_2 tb $receiver) {
		f.l.b.I.f($receiver, "$receiver");
		ReplyInputHolder.setupListener(this.owner, $receiver);
		$receiver.b(new TextChangedTask(this, null));
	}

	@Override
	public Object invoke(Object o) {
		configure((tb) o);
		return f.va.a;
	}

	ReadConfigBlock(ReplyInputHolder owner) {
		super(1);
		this.owner = owner;
	}
}
