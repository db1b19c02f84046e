package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import j.d.b_2;

final class VoiceErrorSubscriber<T> implements b_2<Throwable> {

    final PostReadActivity activity;

    @Override
    public final void a(Throwable throwable) {
        // The throwable is neither logged nor shown; every error gives the same toast.
        ToastUtils.show(this.activity, R.string.voice_subject_error);
    }

    VoiceErrorSubscriber(PostReadActivity activity) {
        this.activity = activity;
    }
}
