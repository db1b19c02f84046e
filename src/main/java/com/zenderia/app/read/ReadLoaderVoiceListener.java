/*
 * Handles a voice-record refresh by calling refreshAll on ReadReplyWriter. The VoiceRecordView
 * argument is ignored.
 */
package com.zenderia.app.read;

import com.zenderia.app.voice.VoiceRecordRefreshListener;
import com.zenderia.app.voice.VoiceRecordView;

final class ReadLoaderVoiceListener implements VoiceRecordRefreshListener {
    final ReadReplyWriter loader;

    @Override
    public final void onRefresh(VoiceRecordView it) {
        this.loader.refreshAll();
    }

    ReadLoaderVoiceListener(ReadReplyWriter writer) {
        this.loader = writer;
    }
}
