package files

import android.os.StatFs
import java.io.File

/**
 * Sizes of storage folders.
 */
object PathUtils {

    /**
     * The free space of the file system holding path, in units of 1024 bytes; 0 when path is null
     * or names nothing that exists.
     */
    @JvmStatic
    fun getSizeByte(path: String?): Long {
        if (path.isNullOrEmpty() || !File(path).exists()) {
            return 0L
        }
        return try {
            StatFs(path).availableBytes / 1024
        } catch (e: IllegalArgumentException) {
            0L
        }
    }
}
