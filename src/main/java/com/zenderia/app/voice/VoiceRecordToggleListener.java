/*
 * Callback for the recorder's close button, called with the recorder itself on every tap.
 */
package com.zenderia.app.voice;

/**
 * The recorder asks to be closed (its close button); the reply bar and the writer drop it.
 */
public interface VoiceRecordToggleListener {
    void onToggle(VoiceRecordView view);
}
