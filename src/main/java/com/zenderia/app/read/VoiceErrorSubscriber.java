/*
 * Rx error callback that shows the voice-subject error toast on the captured PostReadActivity.
 */
package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class VoiceErrorSubscriber<T> implements Action1<Throwable> {

    final PostReadActivity activity;

    @Override
    public final void call(Throwable throwable) {
        // The throwable is not inspected or logged, so every error shows this same message.
        ToastUtils.showToast(this.activity, R.string.voice_subject_error);
    }

    VoiceErrorSubscriber(PostReadActivity activity) {
        this.activity = activity;
    }
}
