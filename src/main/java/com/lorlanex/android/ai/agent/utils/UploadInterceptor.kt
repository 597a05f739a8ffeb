package com.lorlanex.android.ai.agent.utils

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.lorlanex.android.tiku.utils.UserHelper

/** Adds the signed-in user's id to a file sent to an agent (the form already carries the passport). */
class UploadInterceptor : RequestInterceptor {

    override fun interceptor(request: BaseRequest) {
        if (UserHelper.isLogined()) {
            request.param("uid", UserHelper.getUserId())
        }
    }
}
