/*
 * Handles a voice-record toggle by asking ReadReplyWriter to close its modules. The toggled view
 * is checked for null but not otherwise used.
 */
package com.zenderia.app.read;

import com.zenderia.app.voice.VoiceRecordToggleListener;
import com.zenderia.app.voice.VoiceRecordView;

import kotlin.jvm.internal.Intrinsics;

final class ReadLoaderViewListener implements VoiceRecordToggleListener {
    final ReadReplyWriter loader;

    @Override
    public final void onToggle(VoiceRecordView it) {
        ReadReplyWriter readReplyWriter = this.loader;
        // A null view throws here, before closeModules runs.
        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
        readReplyWriter.closeModules();
    }

    ReadLoaderViewListener(ReadReplyWriter writer) {
        this.loader = writer;
    }
}
