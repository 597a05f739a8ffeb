package webcache

import android.content.Context
import java.io.File

/**
 * Web resources kept on disk by cache key: each key has its body file and a small file with the
 * content type. Pages delete the keys they loaded when they close.
 */
class WebCacheStore private constructor(context: Context) {

    private val dir = File(context.applicationContext.cacheDir, "web_cache").apply { mkdirs() }

    @Synchronized
    fun put(key: String, contentType: String?, body: ByteArray) {
        File(dir, key).writeBytes(body)
        File(dir, "$key.type").writeText(contentType ?: "")
    }

    /** The stored body, or null. */
    @Synchronized
    fun get(key: String): ByteArray? = File(dir, key).takeIf { it.isFile }?.readBytes()

    @Synchronized
    fun contentType(key: String): String? = File(dir, "$key.type").takeIf { it.isFile }?.readText()?.ifEmpty { null }

    @Synchronized
    fun deleteCache(keys: Collection<String>) {
        for (key in keys) {
            File(dir, key).delete()
            File(dir, "$key.type").delete()
        }
    }

    companion object {
        @Volatile
        private var instance: WebCacheStore? = null

        @JvmStatic
        fun getInstance(context: Context): WebCacheStore =
            instance ?: synchronized(this) {
                instance ?: WebCacheStore(context).also { instance = it }
            }
    }
}
