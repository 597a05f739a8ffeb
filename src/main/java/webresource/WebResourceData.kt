package webresource

import java.io.InputStream

/**
 * A web resource's body and response facts, from which a WebResourceResponse is made.
 */
interface WebResourceData {
    fun stream(): InputStream?

    fun headers(): Map<String, String>?

    fun statusCode(): Int

    fun reasonPhrase(): String?
}
