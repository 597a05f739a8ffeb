/*
 * Wraps an OkHttp response body so that every read of its source reports the running byte count,
 * total length and end-of-stream to a ProgressListener. Length and media type pass straight
 * through to the wrapped body.
 */
package com.lorlanex.android.tiku.net.download;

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
    private ProgressListener listener;
    private BufferedSource bufferedSource;
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.body = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Wrapped only once, so repeated source() calls share one counting stream and one total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(body.source()));
        }

        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // Reads of 8192, 4096 and then -1 report 8192, 12288 and finally 12288 with done
                // true. The total comes from contentLength, which is -1 when unknown.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                listener.onProgress(totalBytesRead, ProgressResponseBody.this.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
