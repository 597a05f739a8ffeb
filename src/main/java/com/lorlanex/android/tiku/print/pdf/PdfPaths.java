/*
 * Resolves the folder and file paths where PDFs are stored, and loads asset fonts for iText.
 * getStorageDirectory prefers the root from StorageLocator and falls back to the app's external
 * Downloads directory. getPdfDirectory and getPdfFilePath add a pdf subfolder to whichever root
 * wins. Both possible roots end with a separator, so names are appended directly.
 */
package com.lorlanex.android.tiku.print.pdf;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.print.pdf.storage.StorageLocator;
import com.tanodxyz.itext722g.kernel.font.PdfFont;
import com.tanodxyz.itext722g.kernel.font.PdfFontFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import paths.PathUtils;

public class PdfPaths {

    @NonNull
    private static String getDownloadDirectory(Context context) {
        // Builds the path from the app-specific external Downloads directory and adds a trailing
        // separator.
        return (new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator)).getAbsolutePath() + File.separator;
    }

    public static String getPdfDirectory(Context context) {
        String storageDirectory = getStorageDirectory(context);
        return storageDirectory + "pdf" + File.separator;
    }

    public static String getPdfFilePath(Context context, String fileName) {
        String storageDirectory = getStorageDirectory(context);
        // For example, fileName "exam" gives <root>pdf/exam.pdf.
        return storageDirectory + "pdf" + File.separator + fileName + ".pdf";
    }

    /**
     * rootPath starts empty, so the first check always passes and StorageLocator is always asked.
     * Its root is kept only if PathUtils reports it available, and it then gets a trailing
     * separator. A null root or an unavailable path falls back to getDownloadDirectory.
     */
    public static String getStorageDirectory(Context context) {
        String rootPath = "";
        if (TextUtils.isEmpty(rootPath) || !PathUtils.isAvailable(rootPath)) {
            File file = StorageLocator.getInstance(context, context.getPackageName()).getRootDir(context);
            if (file != null) {
                rootPath = file.getPath();
            }

        }

        if (!TextUtils.isEmpty(rootPath) && PathUtils.isAvailable(rootPath)) {
            rootPath = rootPath + File.separator;
        } else {
            rootPath = null;
        }

        return TextUtils.isEmpty(rootPath) || !PathUtils.isAvailable(rootPath) ? getDownloadDirectory(context) : rootPath;
    }

    /**
     * Reads the whole asset into memory and builds a font with Identity-H encoding, which
     * addresses glyphs by two-byte codes so Unicode text can be drawn. The font is embedded in the
     * PDF when possible.
     */
    public static PdfFont loadFont(Context context, String fontPath) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(fontPath);
        byte[] bytes = new byte[inputStream.available()];
        inputStream.read(bytes);
        inputStream.close();
        return PdfFontFactory.createFont(bytes, "Identity-H", PdfFontFactory.EmbeddingStrategy.PREFER_EMBEDDED);
    }

}
