package com.zenderia.app.intro;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import i.c.a.Jb;
import i.c.a.fb;
import i.c.a.g.a_2;
import i.c.a.qc;
import i.c.a.xa;

/**
 * Holds no state, so release has nothing to free.
 */
public final class ProgressBarUi implements com.zenderia.app.base.ReleasableItem {
    @i.c.b.e_2
    public FrameLayout createProgressBar(@i.c.b.e_2 fb<IntroFragment> ui) {
        f.l.b.I.f(ui, "ui");
        f.l.a.l<Context, qc> factory = xa.t.d();
        a_2 internals = a_2.b;
        View view = factory.invoke(internals.a(internals.a(ui), 0));
        qc wrapper = (qc) view;
        a_2 wrapperInternals = a_2.b;
        Context context = wrapperInternals.a(wrapperInternals.a(wrapper), 0);
        final CircularProgressBar bar = new CircularProgressBar(context);
        // Indeterminate mode spins without a progress value.
        bar.setIndeterminate(true);
        a_2.b.a(wrapper, bar);
        int width = Jb.b();
        int height = Jb.b();
        // Gravity 17 is Gravity.CENTER (16 vertical | 1 horizontal), so the bar sits centred in
        // the frame.
        bar.setLayoutParams(new FrameLayout.LayoutParams(width, height, 17));
        a_2.b.a(ui, view);
        // The returned view is the one already added to ui.
        return (FrameLayout) view;
    }

    @Override
    public void release() {
    }
}
