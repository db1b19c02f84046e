/*
 * Stream step shared through INSTANCE that re-emits a MinorInfo only when its id is set; a null id
 * turns into an error Observable carrying a MessageException with the failed_access_server2
 * string.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.MinorInfo;

final class MinorInfoValidator<T, R> implements rx.functions.Func1 {
    public static final MinorInfoValidator INSTANCE = new MinorInfoValidator();

    @Override
    public Object call(Object o) {
        // The cast throws ClassCastException for any input that is not a MinorInfo.
        return checkValid((MinorInfo) o);
    }

    public final rx.Observable<MinorInfo> checkValid(MinorInfo it) {
        return (rx.Observable) (it.getId() == null ? rx.Observable.error((Throwable) (new MessageException(com.zenderia.app.R.string.failed_access_server2))) : rx.Observable.just(it));
    }

    MinorInfoValidator() {
    }
}
