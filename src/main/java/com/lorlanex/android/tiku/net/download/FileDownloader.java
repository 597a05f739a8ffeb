/*
 * Downloads one APK over OkHttp to the per-version file from DownloadFileHelper. The sequence is
 * setListener, then start: start recreates an empty destination file and enqueues a GET, and
 * ResponseCallback streams the body into that file on OkHttp's callback thread. Progress comes in
 * through onProgress as a ProgressListener, after the client is built with this object. The status
 * field moves idle → downloading → finished, or to failed. onStart and onError are posted to
 * mainHandler; onProgress and onFinish run on whichever thread reports progress.
 */
package com.lorlanex.android.tiku.net.download;

import android.os.Handler;
import android.util.Log;

import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * 下载apk
 */
public class FileDownloader implements ProgressListener, BaseRequest2 {
    private String url;
    private String version;
    private DownloadListener listener;
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that first loads
     * this class. Being static, it is shared by all instances.
     */
    private static Handler mainHandler = new Handler();
    private File destFile;

    private OkHttpClient httpClient;
    private UpgradeRequest request;
    private ResponseCallback callback;

    private final int stateIdle = 0;
    private final int stateDownloading= 1;
    private final int stateFinished = 2;
    private final int stateFailed = 3;
    /**
     * Written on the OkHttp callback thread and read in onProgress, with no synchronisation
     * between them.
     */
    private int status = stateIdle;

    /**
     * The client, request and callback are built once here. Each call to startDownload reuses
     * them.
     */
    public FileDownloader(String version, String url) {
        this.url = url;
        this.version = version;

        httpClient = ApiClient.getOkHttpClient(this);
        request = new UpgradeRequest(this.url);
        callback = new ResponseCallback();
    }

    /**
     * Enum constants are single shared instances, so setErrorCode changes the code for every
     * holder of that constant.
     */
    public enum DownloadError {
        CreateDestFileFailure("create dest file failure", 1),
        OpenDownloadUrlFailure("open download url failure", 2),
        ResponseBodyIsNull("response body is null", 3),
        CretFileMd5Error("安装文件校验失败", 4);
        private String mMsg;
        private int mErrorCode;

        DownloadError(String msg) {
            this.mMsg = msg;
        }

        DownloadError(String msg, int errorCode) {
            this(msg);
            this.mErrorCode = errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.mErrorCode = errorCode;
        }

        @Override
        public String toString() {
            // OpenDownloadUrlFailure prints "download failure , error code is 2 , because open
            // download url failure".
            return "download failure , error code is " + mErrorCode + " , because " + mMsg;
        }
    }

    public interface DownloadListener {
        void onStart();
        void onProgress(long currentLen, long totalLen);
        void onError(DownloadError error);
        void onFinish(File file);
    }

    /**
     * okhttp进度监听
     */
    @Override
    public void onProgress(long currentBytes, long totalBytes, boolean done) {
        if (listener == null)
            return;

        if (status == stateDownloading) {
            listener.onProgress(currentBytes, totalBytes);

            if (done)
                status = stateFinished;
        }

        if (status == stateFinished) {
            Log.e("Download", "DOWNLOAD_STATUS_FINISH");
            listener.onFinish(destFile);
        }
    }

    private class ResponseCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {
            postError(DownloadError.OpenDownloadUrlFailure);
        }

        /**
         * Posting moves onError onto the handler's thread. The listener is read when the Runnable
         * runs, not when it is posted.
         */
        private void postError(final DownloadError error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            ResponseBody respBody = response.body();

            BufferedSink dest = null;
            try {
                // A non-2xx code marks the download failed. The finally block still closes the
                // body.
                if (!response.isSuccessful()) {
                    status = stateFailed;
                    postError(DownloadError.OpenDownloadUrlFailure);
                    return;
                }

                if (respBody != null) {
                    respBody.contentLength();
                }

                if (!destFile.canWrite()) {
                    destFile.setWritable(true);
                }

                // Opening a sink on the file truncates whatever it already holds.
                dest = Okio.buffer(Okio.sink(destFile));

                // Must be set before reading the body, or onProgress would drop every update.
                status = stateDownloading;
                if (listener != null) {
                    // listener回调移到UI线程
                    mainHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart();
                        }
                    });
                }

                // Reads the body to its end on this callback thread. Flush and close happen only
                // on success; the catch block closes the sink on failure.
                dest.writeAll(respBody.source());
                dest.flush();
                dest.close();

            } catch (IOException e) {
                e.printStackTrace();
                // Status becomes failed only if the sink had been opened; an earlier exception
                // leaves status unchanged.
                if (dest != null) {
                    try {
                        status = stateFailed;
                        dest.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                postError(DownloadError.OpenDownloadUrlFailure);
            } finally {
                // Runs on every path, including the early return for an unsuccessful response.
                if (respBody != null) {
                    respBody.close();
                }
            }
        }
    }

    /**
     * Deletes any old file first, so each attempt starts from an empty file. Returns null if
     * storage is unavailable or creation fails.
     */
    private File createDestFile() {
        File file = DownloadFileHelper.getApkFile(version);
        if (file == null) {
            return null;
        }

        if (file.exists()) {
            file.delete();
        }

        try {
            if (file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The destination file is created before the URL and version are checked. A missing file
     * reports onError synchronously on the caller's thread. Empty inputs throw only when a
     * listener is set; with no listener, start just returns.
     */
    public void start() {
        destFile = createDestFile();
        if (destFile == null || !destFile.exists()) {
            if (listener != null) {
                listener.onError(DownloadError.CreateDestFileFailure);
            }

            return;
        }

        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(version)) {
            if (listener != null) {
                throw new IllegalArgumentException("download url or version info is null");
            }
            return;
        }

        startDownload();
    }

    /**
     * Skips every check in start, so destFile must already be set or onResponse will fail. The
     * call runs asynchronously.
     */
    public void startDownload() {
        httpClient.newCall(request.buildRequest(getEnvironmentTag())).enqueue(callback);
    }

    public boolean isDownloading() {
        return status == stateDownloading;

    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public String getEnvironmentTag() {
        return "appUpgrade";
    }
}
