package com.zenderia.app.intro;

import f.l.b.ia;
import f.va;

/**
 * Same routing as ErrorHandler: any Throwable goes to IntroFragment.reportError on the bound
 * fragment.
 */
final class ErrorReporter extends f.l.b.D implements f.l.a.l {
    ErrorReporter(IntroFragment presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "error";
    }

    @Override
    public final f.r.e_2 getOwner() {
        return ia.b(IntroFragment.class);
    }

    @Override
    public final String getSignature() {
        return "error(Ljava/lang/Throwable;)V";
    }

    public final void report(@i.c.b.f_2 Throwable e) {
        IntroFragment.reportError((IntroFragment) this.receiver, e);
    }

    /**
     * The argument must be a Throwable or null, or the cast throws.
     */
    @Override
    public Object invoke(Object o) {
        this.report((Throwable) o);
        return va.a;
    }
}
