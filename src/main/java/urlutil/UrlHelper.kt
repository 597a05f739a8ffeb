package urlutil

import java.security.MessageDigest

/**
 * Cache keys for web resources: the same URL, with or without its #fragment, gives the same key.
 */
object UrlHelper {

    @JvmStatic
    fun getCacheKey(url: String): String {
        val withoutFragment = url.substringBefore('#')
        val digest = MessageDigest.getInstance("MD5").digest(withoutFragment.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
