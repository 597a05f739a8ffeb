package paths;

import java.io.File;

/** Checks on storage folders. */
public class PathUtils {

    /** Whether path names a folder that exists (or can be made) and can be written to. */
    public static boolean isAvailable(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }

    /** Deletes the file at path, if there is one; for files only needed while a screen shows them. */
    public static void cleanUp(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
