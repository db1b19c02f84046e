package com.zenderia.app.intro;

import f.l.b.ia;
import f.va;

/**
 * Routes a Throwable to IntroFragment.reportError on the fragment given at construction.
 */
final class ErrorHandler extends f.l.b.D implements f.l.a.l {
    ErrorHandler(IntroFragment presenter) {
        super(1, presenter);
    }

    /**
     * getName and getSignature only describe the target; invoke does not read them.
     */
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

    public final void handle(@i.c.b.f_2 Throwable e) {
        IntroFragment.reportError((IntroFragment) this.receiver, e);
    }

    /**
     * The argument must be a Throwable or null, or the cast throws.
     */
    @Override
    public Object invoke(Object o) {
        this.handle((Throwable) o);
        return va.a;
    }
}
