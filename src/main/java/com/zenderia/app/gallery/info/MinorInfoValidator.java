package com.zenderia.app.gallery.info;

import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.MinorInfo;

final class MinorInfoValidator<T, R> implements j.d.A {
    public static final MinorInfoValidator INSTANCE = new MinorInfoValidator();

    @Override
    public Object a(Object o) {
        return checkValid((MinorInfo) o);
    }

    public final j.na<MinorInfo> checkValid(MinorInfo it) {
        // A MinorInfo with a null id fails with failed_access_server2. Any other MinorInfo is
        // passed on as the same object.
        return (j.na) (it.getId() == null ? j.na.c((Throwable) (new MessageException(com.zenderia.app.R.string.failed_access_server2))) : j.na.f(it));
    }

    MinorInfoValidator() {
    }
}
