package com.obdera.zxbclassmobile.onlineservice;

/**
 * Whether the microphone can record: a short probe with an AudioRecord.
 */
public class AudioChecker {

    public static boolean check() {
        return ChatWebActivity.canRecordAudio();
    }
}
