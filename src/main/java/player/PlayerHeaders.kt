package player

/**
 * HTTP headers the video players send with every stream request (user agent, referer); filled in
 * at start-up.
 */
object PlayerHeaders {
    val headers: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}
