package com.lorlanex.android.socialcircle.serialize.config

import com.lorlanex.android.account.util.AccountUtils

/**
 * Names the circle's cached data per signed-in user, so one user's drafts never show for another.
 */
object SocialCircleSerializeConfig {

    @JvmStatic
    fun getCacheId(): String = AccountUtils.getUidString()
}
