package jsonconfig

import kotlinx.serialization.json.Json

/** The Json the app encodes and decodes its cached models with. */
object JsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true
    }
}
