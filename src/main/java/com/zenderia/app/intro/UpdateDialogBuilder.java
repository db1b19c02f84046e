package com.zenderia.app.intro;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

final class UpdateDialogBuilder extends f.l.b.J<androidx.appcompat.app.m.a_2>
        implements f.l.a.l<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    final String message;

    UpdateDialogBuilder(String message) {
        super(1);
        this.message = message;
    }

    @Override
    public final androidx.appcompat.app.m.a_2 invoke(@i.c.b.e_2 androidx.appcompat.app.m.a_2 builder) {
        f.l.b.I.f(builder, "builder");
        String property = System.getProperty("line.separator");
        // Falls back to "\n" when the system property is missing.
        String lineSeparator = property == null ? "\n" : property;
        String msg = ToastUtils.formatMessage(this.message);
        f.l.b.I.a((Object) msg, "msg");
        // Replace HTML line breaks with the platform line separator
        String space = (new f.u.u("(<br\\s?/>)")).a(msg, lineSeparator);
        builder.d(R.string.alert_update);
        builder.a(space);
        return builder.a(false);
    }
}
