package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** The chapter and knowledge files shipped in the app's assets, imported on first run. */
public final class QuestionAssets {
    private static final String ASSET_DIR = "question";

    private QuestionAssets() {
    }

    /** The assets folder that holds the files, without a trailing separator. */
    public static String getAssetDir() {
        return ASSET_DIR;
    }

    /** The file names in the folder, without the folder; empty when there are none. */
    public static String[] listAssetFiles(Context context) throws IOException {
        String[] names = context.getAssets().list(ASSET_DIR);
        return names == null ? new String[0] : names;
    }

    /** Opens a file by its path inside the assets. */
    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }
}
