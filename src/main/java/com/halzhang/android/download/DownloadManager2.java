/*
 * Queues, pauses and performs file downloads whose state lives in rows of the download table at
 * Downloads.CONTENT_URI. enqueue inserts a pending row and starts MyDownloadService, whose worker
 * thread calls runPending, which fetches each pending or running row in turn over OkHttp and
 * writes the file, status and byte counts back to the row. Pausing only changes the row's status,
 * which the copy loop polls; resuming sets it pending and restarts the service. Referer, user
 * agent, resume flag and client set on the shared instance apply to every later download.
 */
package com.halzhang.android.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.halzhang.android.download.utils.DownloadLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's download module: rows in {@link MyDownloadProvider}, fetched by {@link MyDownloadService} over OkHttp. */
public class DownloadManager2 {

    private static final String TAG = "DownloadManager2";
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DownloadManager2 sInstance;

    private final Context mContext;
    private String mReferer;
    private String mUserAgent;
    private boolean mResumeEnabled;
    private OkHttpClient mOkHttpClient;

    private DownloadManager2(Context context) {
        // The application context is kept so the process-wide instance holds no activity; the
        // given context is used only if that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context of the first call builds the instance; contexts passed later are ignored.
     */
    public static DownloadManager2 getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadManager2.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager2(context);
                }
            }
        }
        return sInstance;
    }

    public void setReferer(String referer) {
        mReferer = referer;
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    public void setResumeEnabled(boolean resumeEnabled) {
        mResumeEnabled = resumeEnabled;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    /**
     * Rows matching the selection in ascending id order; empty when the table URI is unset or no
     * cursor comes back. The cursor is closed even if reading a row throws.
     */
    private List<MyDownloadInfo> query(String selection, String[] args) {
        List<MyDownloadInfo> list = new ArrayList<>();
        if (Downloads.CONTENT_URI == null) {
            return list;
        }
        Cursor c = mContext.getContentResolver().query(Downloads.CONTENT_URI, null, selection, args, Downloads._ID);
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                list.add(MyDownloadInfo.from(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Downloads neither finished nor failed. */
    public int getUnfinishedCount() {
        // Codes below 200 are pending (190), running (192) and paused (193), so paused downloads
        // count while done (200) and failed (400) ones do not.
        return query(Downloads.COLUMN_STATUS + " < ?", new String[]{String.valueOf(Downloads.STATUS_SUCCESS)}).size();
    }

    /** Every download in the table, in id order. */
    public List<MyDownloadInfo> getAllDownloadInfos() {
        return query(null, null);
    }

    public MyDownloadInfo getDownloadInfo(long id) {
        List<MyDownloadInfo> list = query(Downloads._ID + " = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The download with the id when it has finished successfully, else null. */
    public MyDownloadInfo getSuccessDownloadInfoById(long id) {
        List<MyDownloadInfo> list = query(Downloads._ID + " = ? AND " + Downloads.COLUMN_STATUS + " = ?",
                new String[]{String.valueOf(id), String.valueOf(Downloads.STATUS_SUCCESS)});
        return list.isEmpty() ? null : list.get(0);
    }

    public MyDownloadInfo findDownloadInfo(String url) {
        List<MyDownloadInfo> list = query(Downloads.COLUMN_URI + " = ?", new String[]{url});
        // Rows come in id order, so the last match is the most recently queued download of this
        // url.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private void setStatus(long id, int status) {
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, status);
        mContext.getContentResolver().update(ContentUris.withAppendedId(Downloads.CONTENT_URI, id), values, null, null);
    }

    /**
     * Asks the provider on every call, so a pauseDownload from another thread is seen by the
     * running loop.
     */
    private boolean isPaused(long id) {
        return !query(Downloads._ID + " = ? AND " + Downloads.COLUMN_STATUS + " = ?",
                new String[]{String.valueOf(id), String.valueOf(Downloads.STATUS_PAUSED)}).isEmpty();
    }

    /**
     * Queues the download of url into the file fileName and starts the download service; returns
     * the new download's id, or -1 when it could not be queued.
     */
    public long enqueue(String url, String fileName, String title) {
        if (Downloads.CONTENT_URI == null || url == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_URI, url);
        values.put(Downloads.COLUMN_FILE_NAME, fileName);
        values.put(Downloads.COLUMN_TITLE, title);
        values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_PENDING);
        values.put(Downloads.COLUMN_TOTAL_BYTES, -1L);
        values.put(Downloads.COLUMN_CURRENT_BYTES, 0L);
        Uri row = mContext.getContentResolver().insert(Downloads.CONTENT_URI, values);
        if (row == null) {
            return -1;
        }
        MyDownloadService.start(mContext);
        return ContentUris.parseId(row);
    }

    public void pauseDownload(long id) {
        // Only the status changes; a running copy loop sees it after its next chunk and stops,
        // leaving the file for a later resume.
        setStatus(id, Downloads.STATUS_PAUSED);
    }

    public void resumeDownload(long id) {
        setStatus(id, Downloads.STATUS_PENDING);
        MyDownloadService.start(mContext);
    }

    /** Runs every pending download in turn; called by {@link MyDownloadService} off the main thread. */
    void runPending() {
        // Running rows are taken too, so a download left running when its work stopped is begun
        // again.
        for (MyDownloadInfo info : query(Downloads.COLUMN_STATUS + " IN (?, ?)",
                new String[]{String.valueOf(Downloads.STATUS_PENDING), String.valueOf(Downloads.STATUS_RUNNING)})) {
            download(info);
        }
    }

    private void download(MyDownloadInfo info) {
        Uri row = ContentUris.withAppendedId(Downloads.CONTENT_URI, info.id);
        // Without a stored name the file goes under files/downloads as id_lastsegment, e.g. row 7
        // for a url ending /a/b.mp4 gives 7_b.mp4.
        File file = info.fileName != null ? new File(info.fileName)
                : new File(new File(mContext.getFilesDir(), "downloads"), info.id + "_" + Uri.parse(info.uri).getLastPathSegment());
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // With resume on, the bytes on disk are the offset; e.g. a 1000-byte file asks for Range
        // bytes=1000-.
        long start = mResumeEnabled && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(info.uri);
        if (mReferer != null) request.header("Referer", mReferer);
        if (mUserAgent != null) request.header("User-Agent", mUserAgent);
        if (start > 0) request.header("Range", "bytes=" + start + "-");
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_RUNNING);
        // The absolute path is stored before the request, so a resume later reuses the same file.
        values.put(Downloads.COLUMN_FILE_NAME, file.getAbsolutePath());
        mContext.getContentResolver().update(row, values, null, null);
        OkHttpClient client = mOkHttpClient != null ? mOkHttpClient : new OkHttpClient();
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx answer or missing body becomes an exception so the catch below marks
                // the row failed.
                throw new java.io.IOException("HTTP " + response.code());
            }
            // Only 206 Partial Content continues the file; any other success carries the whole
            // body, so the file is rewritten from byte 0.
            boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
            long current = append ? start : 0;
            long length = response.body().contentLength();
            values.clear();
            // Offset plus this body's length, e.g. 1000 + 500 = 1500; -1 when no length is given.
            values.put(Downloads.COLUMN_TOTAL_BYTES, length < 0 ? -1 : current + length);
            mContext.getContentResolver().update(row, values, null, null);
            byte[] buffer = new byte[8192];
            boolean paused = false;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Checked after each chunk of up to 8192 bytes; the byte count reaches the row
                    // only after the loop ends.
                    if (isPaused(info.id)) {
                        paused = true;
                        break;
                    }
                }
            }
            values.clear();
            values.put(Downloads.COLUMN_CURRENT_BYTES, current);
            // A paused download keeps its paused status with the bytes reached; reaching the end
            // of the stream marks it done.
            if (!paused) {
                values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_SUCCESS);
            }
            mContext.getContentResolver().update(row, values, null, null);
            DownloadLog.d(TAG, "downloaded " + info.uri + " to " + file);
        } catch (Exception e) {
            DownloadLog.e(TAG, "download failed " + info.uri, e);
            setStatus(info.id, Downloads.STATUS_ERROR);
        }
    }
}
