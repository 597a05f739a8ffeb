package files;

import java.io.File;

/** Names of files on disk. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The last part of path, e.g. "a.pdf" for "/x/pdf/a.pdf"; "" for a null path. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return new File(path).getName();
    }
}
