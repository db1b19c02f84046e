/*
 * Callback for the recorder's confirm, called with the recorder itself and only after its own
 * checks pass.
 */
package com.zenderia.app.voice;

/**
 * The recording is confirmed (the recorder's confirm button); the listener sends or attaches it.
 */
public interface VoiceRecordRefreshListener {
    void onRefresh(VoiceRecordView view);
}
