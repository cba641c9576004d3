/*
 * Wraps an OkHttp ResponseBody so that reading its bytes reports download progress, as a whole
 * percentage, to the ProgressListener registered for the request URL. Media type and length come
 * straight from the wrapped body. source() wraps the body's source only once, so every caller
 * shares the same counting stream.
 */
package com.obdera.imageloadlib.options;

import com.obdera.imageloadlib.listener.ProgressListener;
import com.obdera.imageloadlib.log.ImageLogger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {


    private ResponseBody body;

    // BufferedSource 是okio库中的输入流，这里就当作inputStream来使用。
    private BufferedSource bufferedSource;

    private ProgressListener progressListener;//进度回调接口

    public ProgressResponseBody(String url, ResponseBody body) {
        this.body = body;
        // The listener is looked up once, at construction; a URL with no entry gives null, and
        // then progress is only logged.
        progressListener = ProgressListenerManager.LISTENER_MAP.get(url);
    }


    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(body.source())); //这个就是把ResponseBody其中的数据源给包装一下
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        long bytesRead = 0;
        /**
         * Starting at 0 means a read that still rounds down to 0% fires no callback.
         */
        int lastProgress = 0;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer buffer, long byteCount) throws IOException {
            //每次请求数据都会进入这个函数，可以在这里边统计回调进度
            //在这个方法中进行手动进度的回调就可以了。
            long bytesReadI = super.read(buffer, byteCount);

            // For a 2000-byte body, reads of 500 and then 1500 bytes report 25 and then 100. With
            // an unknown length (-1), nothing is reported until end of stream, where bytesRead is
            // set to -1 and the ratio -1/-1 gives 100.
            long contentLength = body.contentLength();
            if (contentLength < 0 && bytesReadI != -1) {
                // 长度未知时无法计算进度，只在读取完成时回调
                return bytesReadI;
            }
            if (bytesReadI == -1) {
                // 读取完成， 此时返回值 -1
                bytesRead = contentLength;
            } else {
                // 累计读取数据的大小
                bytesRead += bytesReadI;
            }

            // 计算当前进度
            int progress = (int) (100f * bytesRead / contentLength);
            ImageLogger.d("ProgressResponseBody", "download progress is " + progress);

            if (progressListener != null && progress != lastProgress) {
                progressListener.onProgress(progress);
            }


            // Once the count reaches the length the listener is dropped, so completion is reported
            // at most once, even if read is called again after end of stream.
            if (progressListener != null && bytesRead == contentLength) {
                progressListener = null;
            }
            lastProgress = progress;
            return bytesReadI;
        }
    }
}
