/*
 * Kotlin no-argument function that calls onVoiceReleased() on the activity it was built with and
 * returns Unit; PostWriteBaseActivity passes it to its FocusWatcher.
 */
package com.zenderia.app.write;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetVoiceLambda extends Lambda implements Function0 {
    final PostWriteBaseActivity owner;

    public final void resetVoice() {
        this.owner.onVoiceReleased();
    }

    ResetVoiceLambda(PostWriteBaseActivity postWriteBaseActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = postWriteBaseActivity;
    }

    @Override
    public Object invoke() {
        resetVoice();
        return Unit.INSTANCE;
    }
}
