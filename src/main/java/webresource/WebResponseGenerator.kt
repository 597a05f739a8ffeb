package webresource

import android.webkit.WebResourceResponse

/**
 * Makes the web view's response from resource data; mimeType is used when the headers name none.
 */
interface WebResponseGenerator {
    fun generate(data: WebResourceData?, mimeType: String?): WebResourceResponse?
}
