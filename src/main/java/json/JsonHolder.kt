package json

import kotlinx.serialization.json.Json

/** One shared Json instance for the app's cached data; unknown keys of older caches are skipped. */
object JsonHolder {

    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun getJson(): Json = json
}
