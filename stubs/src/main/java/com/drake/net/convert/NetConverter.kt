/* Stand-in for drake Net's NetConverter: turns a response into the type a request asks for. DEFAULT gives
   String, ByteArray, ResponseBody or the Response itself from a successful response. */
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import okhttp3.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (!response.isSuccessful) {
                throw ResponseException(response, "HTTP ${response.code}: ${response.message}")
            }
            return when (succeed) {
                String::class.java -> response.body?.string() as R
                ByteArray::class.java -> response.body?.bytes() as R
                ResponseBody::class.java -> response.body as R
                Response::class.java -> response as R
                Unit::class.java -> Unit as R
                else -> throw ConvertException(response, "NetConverter.DEFAULT cannot convert to $succeed")
            }
        }
    }
}
