/* Stand-in for drake Net's UrlRequest: a request whose params go into the URL's query (GET, HEAD...). */
package com.drake.net.request

import okhttp3.RequestBody

open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        if (value != null) httpUrl.setQueryParameter(name, value)
    }

    override fun body(): RequestBody? = null
}
