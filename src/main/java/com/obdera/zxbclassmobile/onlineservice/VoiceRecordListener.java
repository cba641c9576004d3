package com.obdera.zxbclassmobile.onlineservice;

/**
 * Told when a voice recording starts or stops, and when the recorder is reset after a recording
 * has been sent or dropped.
 */
public interface VoiceRecordListener {

    void onRecordStateChanged(boolean isRecording);

    void onRecordStateReset();
}
