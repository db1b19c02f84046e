/*
 * Reacts to any error by showing the generic in-process error toast on the activity found from the
 * holder's item view. The Throwable itself is neither logged nor shown.
 */
package com.zenderia.app.write;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class ErrorToastConsumer<T> implements Action1<Throwable> {
    final PostWriteImageHolder holder;

    @Override
    public final void call(Throwable th) {
        ToastUtils.showToast(ToastUtils.getActivity(this.holder.itemView), R.string.error_error_in_process);
    }

    ErrorToastConsumer(PostWriteImageHolder postWriteImageHolder) {
        this.holder = postWriteImageHolder;
    }
}
