package com.lorlanex.android.socialcircle.model

/** The signed-in user's place in the circles, for the editors that publish under the user's name. */
class SocialCircleUserRepository private constructor() {

    /** The user's role and tag in the circle [circleId]; null until the circle has been loaded. */
    fun getUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? =
        SocialCircleRepository.getInstance().getUserInfo(circleId)

    companion object {
        private val INSTANCE = SocialCircleUserRepository()

        @JvmStatic
        fun getInstance(): SocialCircleUserRepository = INSTANCE
    }
}
