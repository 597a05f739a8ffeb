package com.lorlanex.android.socialcircle.data.net.converter

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Turns social circle answers (status {code, msg}, data) into the requested type. A code other
 * than 0 fails with the server's message. A type that holds the whole answer (it has a data
 * field) gets the whole answer; any other type gets what is inside data.
 */
class SocialConverter : NetConverter {

    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        if (succeed == String::class.java || succeed == Response::class.java || succeed == Unit::class.java) {
            return NetConverter.onConvert(succeed, response)
        }
        if (!response.isSuccessful) {
            throw ResponseException(response, "HTTP ${response.code}: ${response.message}")
        }
        val text = response.body?.string() ?: throw ConvertException(response, "empty answer")
        val json: JsonElement = try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            throw ConvertException(response, "not JSON", e)
        }
        val status = (json as? JsonObject)?.getAsJsonObject("status")
        val code = status?.get("code")?.asInt ?: 0
        if (code != 0) {
            throw ResponseException(response, status?.get("msg")?.asString ?: "code $code")
        }
        val target = if (holdsWholeAnswer(succeed)) json else (json as? JsonObject)?.get("data")
        return gson.fromJson(target, succeed) as R?
    }

    private fun holdsWholeAnswer(type: Type): Boolean {
        var raw: Class<*>? = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as? Class<*>
            else -> null
        }
        while (raw != null && raw != Any::class.java) {
            if (raw.declaredFields.any { it.name == "data" }) {
                return true
            }
            raw = raw.superclass
        }
        return false
    }
}
