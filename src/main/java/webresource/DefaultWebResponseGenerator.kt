/*
 * Builds a WebResourceResponse from WebResourceData, taking the mime type and charset from its
 * Content-Type header and falling back to the given mimeType. A missing stream, a missing mime
 * type or any exception yields null, and the exception is logged. An empty reason phrase is filled
 * in from ResponseStatus by status code.
 */
package webresource

import android.text.TextUtils
import android.webkit.WebResourceResponse
import com.yy.android.educommon.log.Logger
import http.ResponseStatus
import java.util.Locale

class DefaultWebResponseGenerator : WebResponseGenerator {
    companion object {
        private const val TAG = "DefaultWebResponseGener"

        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private fun getHeaderIgnoreCase(
            headerMap: Map<String, String>?,
            headerKey: String
        ): String? {
            // Only the given key and its lowercase form are tried, so a key such as CONTENT-TYPE
            // is not found.
            if (headerMap != null) {
                var value = headerMap[headerKey]
                if (value == null) {
                    value = headerMap[headerKey.lowercase(Locale.getDefault())]
                }
                return value
            }
            return null
        }
    }

    override fun generate(data: WebResourceData?, mimeType: String?): WebResourceResponse? {
        try {
            if (data == null || data.stream() == null) {
                return null
            }
            val headers = data.headers()
            var mime: String? = null
            var charset: String? = null
            if (headers != null) {
                val contentType = getHeaderIgnoreCase(headers, CONTENT_TYPE_HEADER)
                if (!TextUtils.isEmpty(contentType)) {
                    // For text/html; charset=utf-8, the mime is text/html and the charset becomes
                    // utf-8. A second part without = is kept whole, leading space included.
                    val strings = contentType!!.split(";").toTypedArray()
                    if (strings.isNotEmpty()) {
                        mime = strings[0]
                    }
                    if (strings.size >= 2) {
                        charset = strings[1]
                        val split = charset.split("=").toTypedArray()
                        if (split.size >= 2) {
                            charset = split[1]
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(mime)) {
                mime = mimeType
            }
            if (TextUtils.isEmpty(mime)) {
                return null
            }
            val stream = data.stream() ?: return null
            val statusCode = data.statusCode()
            var reasonPhrase = data.reasonPhrase()
            // WebResourceResponse's status constructor rejects an empty reason phrase by throwing,
            // which would land in the catch below.
            if (TextUtils.isEmpty(reasonPhrase)) {
                reasonPhrase = ResponseStatus.reasonPhrase(statusCode)
            }
            // The full header map from data is passed on unchanged, not only Content-Type.
            return WebResourceResponse(
                mime, charset, statusCode, reasonPhrase,
                data.headers(), stream
            )
        } catch (e: Exception) {
            Logger.e(this, "keepon DefaultWebResponseGenerator  generate ", e)
        }
        return null
    }
}
