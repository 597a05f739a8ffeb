/*
 * Shared values for the download code: a read buffer size and an install request code.
 */
package com.lorlanex.android.tiku.net.download;

public final class DownloadConstants {
    /**
     * 1024 * 256 = 262144 bytes, which is 256 KiB.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 256;
    public static final int REQUEST_INSTALL = 100;
}
