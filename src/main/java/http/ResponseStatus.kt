/*
 * Maps an HTTP status code to its reason phrase, from a fixed table of common codes or else by the
 * code's class.
 */
package http

/**
 * The standard reason phrase of an HTTP status code.
 */
object ResponseStatus {

    private val phrases = mapOf(
        200 to "OK", 201 to "Created", 204 to "No Content", 206 to "Partial Content",
        301 to "Moved Permanently", 302 to "Found", 304 to "Not Modified", 307 to "Temporary Redirect",
        400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden", 404 to "Not Found",
        405 to "Method Not Allowed", 408 to "Request Timeout", 429 to "Too Many Requests",
        500 to "Internal Server Error", 502 to "Bad Gateway", 503 to "Service Unavailable",
        504 to "Gateway Timeout"
    )

    @JvmStatic
    fun reasonPhrase(code: Int): String = phrases[code] ?: when (code / 100) {
        2 -> "OK"
        3 -> "Redirect"
        4 -> "Client Error"
        else -> "Server Error"
    }
}
