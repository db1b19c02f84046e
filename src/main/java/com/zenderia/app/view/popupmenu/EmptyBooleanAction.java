/*
 * A stateless do-nothing consumer of the Boolean result, so one shared instance serves every
 * subscription.
 */
package com.zenderia.app.view.popupmenu;

import rx.functions.Action1;

/** The result needs nothing more (the request told it already). */
final class EmptyBooleanAction implements Action1<Boolean> {
    static final EmptyBooleanAction instance = new EmptyBooleanAction();

    @Override
    public void call(Boolean done) {
    }
}
