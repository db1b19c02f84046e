package com.zenderia.app.write;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import j.d.b_2;

final class ErrorToastConsumer<T> implements b_2<Throwable> {
    final PostWriteImageHolder holder;

    @Override
    public final void a(Throwable th) {
        ToastUtils.show(ToastUtils.from(this.holder.itemView), R.string.error_error_in_process);
    }

    ErrorToastConsumer(PostWriteImageHolder postWriteImageHolder) {
        this.holder = postWriteImageHolder;
    }
}
