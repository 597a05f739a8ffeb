/*
 * Static helpers for the upgrade APK on external storage. One method builds the file path from the
 * app id and a version string. Another computes a file's MD5 as hex and compares it with a value
 * from the server. A third launches the system installer on the file. Every lookup goes through
 * getApkFile, so delete, verify and open all resolve the same path for a given version, and each
 * of them treats a null path as "no file".
 */
package com.lorlanex.android.tiku.net.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.Manifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DownloadFileHelper {
    static MessageDigest sDigest;
    static int bufferSize = DownloadConstants.DEFAULT_BUFFER_SIZE;
    public static final int REQUEST_CODE_INSTALL = 100;

    static {
        try {
            sDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when storage is unavailable or the file is absent; otherwise returns the
     * result of File.delete.
     */
    public static boolean deleteApk(String version) {
        File apkFile = getApkFile(version);
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }

        return apkFile.delete();
    }

    /**
     * For app id "abc" and version "57" the name is "abc_57.apk". Versions are passed in as
     * strings, so "57" and "057" give different files.
     */
    private static String buildFileName(String version) {
        StringBuilder sb = new StringBuilder();
        String appId = Manifest.getStringAppId(TikuApp.getInstance());
        sb.append(appId).append("_").append(version).append(".apk");
        return sb.toString();
    }

    /**
     * Returns null unless the external storage root exists and is writable. Callers rely on that
     * null to skip the file entirely.
     */
    public static File getApkFile(String version) {
        File sd = Environment.getExternalStorageDirectory();
        if (sd.exists() && sd.canWrite()) {
            return new File(sd.getAbsolutePath(), buildFileName(version));
        } else {
            return null;
        }
    }

    /**
     * Maps the whole file read-only and digests it in one update, so no buffer loop is needed.
     * Returns null on any I/O or algorithm failure.
     */
    public static String computeMd5(File file) {
        BigInteger bi;
        byte[] buffer;
        FileInputStream input = null;
        try {
            input = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            MappedByteBuffer byteBuffer = input.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            buffer = digest.digest();

            // Signum 1 makes the digest a positive number, so a first byte of 0x80 or above does
            // not turn it negative.
            bi = new BigInteger(1, buffer);
            input.close();
            // %032x pads to 32 lowercase hex digits, which restores leading zero bytes that
            // BigInteger drops; a digest starting 0x0a prints as "0a...".
            return String.format("%032x", bi);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }

        if (input != null) {
            try {
                input.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Silently ignores null, missing or non-.apk files. From Android N on, the file is exposed
     * through a FileProvider whose authority is the package name plus ".provider", with read
     * permission granted. Older versions use a plain file URI. The installer result comes back to
     * the activity with request code 100.
     */
    public static void openApkFile(Activity activity, File file) {
        if (file == null || !file.exists() || !file.getName().endsWith(".apk")) {
            return;
        }

        Log.e("DownloadFileHelper", "openApkFile, file ============== " + file.getAbsolutePath());

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //将uri中的file替换成FileProvider
            StringBuilder sb = new StringBuilder();
            sb.append(activity.getApplicationContext().getPackageName());
            sb.append(".provider");
            Uri uri = FileProvider.getUriForFile(activity, sb.toString(), file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            //授予读权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        activity.startActivityForResult(intent, DownloadConstants.REQUEST_INSTALL);
    }

    /**
     * The match is exact and case-sensitive, so a server MD5 in uppercase hex never matches the
     * lowercase value from computeMd5.
     */
    public static boolean verifyMd5(File file, String md5Server) {
        String md5 = computeMd5(file);

        if (md5 == null || md5Server == null) {
            return false;
        }

        return md5.equals(md5Server);
    }

    /**
     * Resolves the stored APK for the version and then checks its MD5. A missing file counts as a
     * failed check.
     */
    public static boolean verifyApk(String version, String server) {
        File apkFile = getApkFile(version);
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }

        return verifyMd5(apkFile, server);
    }
}
