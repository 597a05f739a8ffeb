package com.lorlanex.android.socialcircle.model

/** The circle data the search pages read: the user's place in a circle. */
class SocialCircleDataManager private constructor() {

    fun getUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? =
        SocialCircleRepository.getInstance().getUserInfo(circleId)

    companion object {
        private val INSTANCE = SocialCircleDataManager()

        @JvmStatic
        fun getInstance(): SocialCircleDataManager = INSTANCE
    }
}
