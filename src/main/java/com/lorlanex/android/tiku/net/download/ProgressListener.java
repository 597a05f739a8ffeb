package com.lorlanex.android.tiku.net.download;

public interface ProgressListener {
    /**
     * 进度监听
     * @param currentBytes 当前读取的字节数
     * @param totalBytes 总字节数
     * @param done 读取是否完成
     */
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
