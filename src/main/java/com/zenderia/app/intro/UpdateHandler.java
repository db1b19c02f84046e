package com.zenderia.app.intro;

import com.zenderia.app.model.Access;

import f.l.b.ia;
import f.va;

/**
 * Forwards an Access to IntroFragment.saveUpdateInfo on the fragment given at construction.
 */
final class UpdateHandler extends f.l.b.D implements f.l.a.l {
    UpdateHandler(IntroFragment presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "processUpdate";
    }

    @Override
    public final f.r.e_2 getOwner() {
        return ia.b(IntroFragment.class);
    }

    @Override
    public final String getSignature() {
        return "processUpdate(Lcom/zenderia/app/model/Access;)V";
    }

    public final void processUpdate(@i.c.b.e_2 Access p1) {
        f.l.b.I.f(p1, "p1");
        IntroFragment.saveUpdateInfo((IntroFragment) this.receiver, p1);
    }

    /**
     * The argument must be an Access, or the cast throws. getName and getSignature are not used
     * here.
     */
    @Override
    public Object invoke(Object o) {
        this.processUpdate((Access) o);
        return va.a;
    }
}
