package com.obdera.zxbclassmobile.onlineservice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obdera.zxbclassmobile.app.utils.GetOkHttpClientUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Records voice messages of the chat page as AMR files in the cache folder, and posts recorded
 * voice or picked pictures to the chat server. The server's JSON reply is handed to the page's
 * handler as message data "json", with the local path under "name".
 */
public class ChatRecorder {

    private static final String TAG = "ChatRecorder";

    private final Context context;
    private VoiceRecordListener recordListener;
    private MediaRecorder mediaRecorder;
    private boolean recording;
    private String recordPath;

    public ChatRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setRecordListener(VoiceRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public boolean isRecording() {
        return recording;
    }

    /** The file of the current or last recording. */
    public String getRecordPath() {
        return recordPath;
    }

    /** The recorded audio file to upload. */
    public String getAudioPath() {
        return recordPath;
    }

    public void startRecording() {
        File file = new File(context.getCacheDir(), "chat_" + System.currentTimeMillis() + ".amr");
        recordPath = file.getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecording", e);
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        recording = true;
        if (recordListener != null) {
            recordListener.onRecordStateChanged(true);
        }
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded yet
            Log.e(TAG, "stopRecording", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (recordListener != null) {
            recordListener.onRecordStateChanged(false);
        }
    }

    /**
     * Ends the recording at path: stops it if it still runs and deletes its file, since it has been
     * sent or is too short to send.
     */
    public void finishRecording(String path) {
        if (path == null || !path.equals(recordPath)) {
            return;
        }
        stopRecording();
        new File(path).delete();
        recordPath = null;
        if (recordListener != null) {
            recordListener.onRecordStateReset();
        }
    }

    /** Posts a voice file with the given form fields; runs on the caller's thread. */
    public static void postAudio(String url, Map<String, String> params, String audioPath, Handler handler, String filePath) {
        post(url, params, audioPath, "audio/amr", handler, filePath);
    }

    /** Posts a picture with the given form fields; runs on the caller's thread. */
    public static void postImage(String url, Map<String, String> params, String imagePath, Handler handler, String filePath) {
        post(url, params, imagePath, "image/jpeg", handler, filePath);
    }

    private static void post(String url, Map<String, String> params, String path, String type, Handler handler, String filePath) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type), file));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = GetOkHttpClientUtils.getcdelOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "upload failed: " + response.code());
                return;
            }
            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putString("json", response.body().string());
            data.putString("name", filePath);
            message.setData(data);
            handler.sendMessage(message);
        } catch (IOException e) {
            Log.e(TAG, "upload failed", e);
        }
    }
}
