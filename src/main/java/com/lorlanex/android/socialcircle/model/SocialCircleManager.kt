package com.lorlanex.android.socialcircle.model

/** The signed-in user's place in the circles, as the publish editor reads it. */
class SocialCircleManager private constructor() {

    fun getUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? =
        SocialCircleRepository.getInstance().getUserInfo(circleId)

    companion object {
        private val INSTANCE = SocialCircleManager()

        @JvmStatic
        fun getInstance(): SocialCircleManager = INSTANCE
    }
}
