/*
 * Downloads one file into the app's pdf folder and reports start, progress, finish and failure to
 * a DownloadObserver. start() picks the target path from the URL's file name and returns early
 * when a file of expectedLength is already there and an observer is set. Otherwise it calls
 * download(), which fetches through a Retrofit DownloadApi on an io thread and writes the body
 * with Okio. The status field links the steps: StartRunnable sets it to downloading, onProgress
 * forwards progress only while it holds that value, and the result observer sets done or failed.
 */
package com.lorlanex.android.tiku.print.pdf.download;

import android.content.Context;
import android.os.Handler;

import com.lorlanex.android.tiku.net.download.ProgressListener;
import com.lorlanex.android.tiku.print.pdf.PdfPaths;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import com.zaltenex.newclass.utils.FileUtils2;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.io.FilenameUtils;

import io.reactivex.functions.Function;

/**
 * 文件下载类
 */

public class DownloadTask implements ProgressListener {

    /**
     * Created when the class is initialized; Handler() binds to the looper of that thread, so the
     * class must first be loaded on a thread with a looper, normally the main one, for
     * StartRunnable to run there.
     */
    private static Handler mainHandler = new Handler();

    private Context context;

    private String baseUrl;
    private String url;
    /**
     * Byte length of a complete file; start() compares it with an existing file to decide whether
     * to download again.
     */
    private long expectedLength;

    /**
     * StartRunnable sets the status with the literal 1, so STATUS_DOWNLOADING must keep that
     * value.
     */
    private final int STATUS_IDLE = 0;
    private final int STATUS_DOWNLOADING = 1;
    private final int STATUS_FAILED = 2;
    private final int STATUS_DONE = 3;

    /**
     * Volatile because StartRunnable and the result observer write it on the main thread, while
     * onProgress and isDownloading read it and may run on other threads.
     */
    private volatile int status = STATUS_IDLE;

    //下载完成监听
    private DownloadObserver listener;

    private String fileName;
    private File targetFile;

    public DownloadTask(Context context, String url, String baseUrl, long expectedLength) {
        this.context = context;
        this.url = url;
        this.baseUrl = baseUrl;
        this.expectedLength = expectedLength;
    }

    /**
     * Package-level accessors let StartRunnable read the observer and set the status from outside
     * the instance.
     */
    static DownloadObserver getListener(DownloadTask task) {
        return task.listener;
    }

    public DownloadObserver getListener() {
        return listener;
    }

    static void setStatus(DownloadTask task, int status) {
        task.status = status;
    }

    /**
     * Runs at subscription. Posting at the front of the main queue puts onStart and the switch to
     * downloading ahead of other queued main-thread work. With no observer nothing is posted, so
     * status stays idle.
     */
    private void notifyStart(Disposable disposable) throws Exception{
        if (listener != null) {
            Runnable runnable = new StartRunnable(this);
            mainHandler.postAtFrontOfQueue(runnable);
        }
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {

        if (this.listener != null && status == STATUS_DOWNLOADING) {
            listener.onProgress(bytesRead, contentLength);
        }
    }

    public void download() {
        // The task hands itself to the factory as the ProgressListener, which is how onProgress
        // receives byte counts.
        RetrofitClientFactory factory = new RetrofitClientFactory();
        DownloadApi api = factory.createApi(baseUrl, this);

        api.fetchFile(url).doOnSubscribe(disposable -> notifyStart(disposable))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> apply(ResponseBody responseBody) {
                        BufferedSink bufferedSink = null;
                        try {
                            // A zero content length counts as failure, while an unknown length of
                            // -1 still passes.
                            if (responseBody == null || responseBody.contentLength() == 0) {
                                return Observable.error(new IOException("response body is null"));
                            }

                            // targetFile is set by start(), so download() must not be called on a
                            // new task before start().
                            if (!targetFile.canWrite()) {
                                targetFile.setWritable(true);
                            }

                            // Copies the whole response stream to the file; Okio.sink(File) opens
                            // it without append, so earlier contents are replaced.
                            bufferedSink = Okio.buffer(Okio.sink(targetFile));
                            bufferedSink.writeAll(responseBody.source());
                            bufferedSink.flush();
                        } catch (IOException e) {
                            return Observable.error(e);
                        } finally {
                            // The body and the sink are closed on every path, and a failing sink
                            // close turns an otherwise good copy into an error.
                            if (responseBody != null) {
                                responseBody.close();
                            }
                            if (null != bufferedSink) {
                                try {
                                    bufferedSink.close();
                                } catch (IOException e) {
                                    return Observable.error(e);
                                }
                            }
                        }
                        // Reached only after a full copy; the path becomes the single item
                        // delivered to onNext.
                        return Observable.just(targetFile.getPath());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Done is recorded on the main thread before the observer is told, and it
                        // receives the same path start() chose.
                        status = STATUS_DONE;
                        if (listener != null) {
                            listener.onFinish(targetFile.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("Download", e);
                        // Every failure, whether HTTP, empty body or file I/O, is reported as
                        // OpenDownloadUrlFailure, and the cause goes only to the log.
                        status = STATUS_FAILED;
                        if (listener != null) {
                            listener.onError(DownloadError.OpenDownloadUrlFailure);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 是否正在下载
     * @return
     */
    public boolean isDownloading() {
        return status == STATUS_DOWNLOADING;
    }

    /**
     * 设置回调
     * @param listener
     */
    public void setListener(DownloadObserver listener) {
        this.listener = listener;
    }

    /**
     * 开始方法
     */
    public void start() {
        // The name is the URL's last segment, so two URLs ending in the same name share one target
        // file.
        String pdfFileName = FilenameUtils.getName(url);
        String filePath = PdfPaths.getPdfDirectory(context) + pdfFileName;
        if (!FileUtils2.exists(filePath)) {
            FileUtils2.createFile(filePath, 1);
        } else {
            File file = new File(filePath);
            // A size match with expectedLength counts as already downloaded, but only when an
            // observer is set; with none, execution goes on and downloads again.
            if (expectedLength == file.length()) {
                if (listener != null) {
                    listener.onFinish(filePath);
                    return;
                }
            } else {
                // On a size mismatch the file is passed to createFile again and then overwritten
                // by the download.
                FileUtils2.createFile(filePath, 1);
            }
        }
        targetFile = new File(filePath);
        // Reports CreateDestFileFailure when the file still does not exist after createFile.
        if (!targetFile.exists()) {
            if (listener != null) {
                listener.onError(DownloadError.CreateDestFileFailure);
            }
            return;
        }

        // The URL is checked only after the file step; an empty URL throws when an observer is set
        // and otherwise returns silently.
        if (StringUtils.isEmpty(url)) {
            if (listener != null) {
                throw new IllegalArgumentException("download url or version info is null");
            }
            return;
        }
        download();
    }

    /**
     * 下载监听者
     */
    public interface DownloadObserver {
        /**
         * 开始下载
         */
        void onStart();

        /**
         * 下载中回调
         * @param downloadSize
         * @param fileSize
         */
        void onProgress(long downloadSize, long fileSize);

        /**
         * 下载完成
         * @param apkFilePath
         */
        void onFinish(String apkFilePath);

        /**
         * 下载失败
         * @param error
         */
        void onError(DownloadError error);
    }

    /**
     * 下载过程中可能出现的错误代码
     */
    public enum DownloadError {
        /**
         * 创建文件失败
         */
        CreateDestFileFailure("create dest file failure", 1),

        /**
         * 打开下载的url失败
         */
        OpenDownloadUrlFailure("open download url failure", 2),

        /**
         * RequestBody空
         */
        ResponseBodyIsNull("response body is null", 3),

        /**
         * md5校验失败
         */
        CretFileMd5Error("安装文件校验失败", 4);

        /**
         * toString combines the message and the code; setErrorCode changes the shared enum
         * constant for every later user.
         */
        private String mMsg;

        DownloadError(String msg){
            this.mMsg = msg;
        }

        DownloadError(String msg, int errorCode){
            this(msg);
            this.mErrorCode = errorCode;
        }

        private int mErrorCode;

        public void setErrorCode(int errorCode) {
            mErrorCode = errorCode;
        }

        @Override
        public String toString() {
            return "download failure , error code is "+ mErrorCode + " , because " + mMsg;
        }
    }
}
