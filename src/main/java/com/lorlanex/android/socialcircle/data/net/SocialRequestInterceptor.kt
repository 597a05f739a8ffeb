package com.lorlanex.android.socialcircle.data.net

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * Adds the signed-in user's token and id to every social circle request; requests of a signed-out
 * user go without them.
 */
class SocialRequestInterceptor : RequestInterceptor {

    override fun interceptor(request: BaseRequest) {
        if (UserHelper.isLogined()) {
            request.param("passport", UserHelper.getAuthorization())
            request.param("uid", UserHelper.getUserId())
        }
    }
}
