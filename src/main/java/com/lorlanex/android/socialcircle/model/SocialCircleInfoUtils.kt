package com.lorlanex.android.socialcircle.model

/** The user's place in a circle, as the editors read it. */
class SocialCircleInfoUtils private constructor() {

    fun getCircleUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? =
        SocialCircleRepository.getInstance().getUserInfo(circleId)

    companion object {
        private val INSTANCE = SocialCircleInfoUtils()

        @JvmStatic
        fun getInstance(): SocialCircleInfoUtils = INSTANCE
    }
}
