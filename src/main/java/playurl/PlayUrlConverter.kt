package playurl

import android.net.Uri

/** Makes a play URL one that a renderer on the network can fetch. */
object PlayUrlConverter {

    /**
     * The URL with its spaces and non-ASCII characters percent-encoded (what renderers accept), or
     * null when it needs no change or is blank.
     */
    @JvmStatic
    fun convert(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val encoded = Uri.encode(url.trim(), ":/?&=#%@+,;~!*'()[]$-._")
        return if (encoded == url) null else encoded
    }
}
