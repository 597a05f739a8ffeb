/* Stand-in for drake Net's RequestInterceptor: changes every request (headers, params) before it is sent. */
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
