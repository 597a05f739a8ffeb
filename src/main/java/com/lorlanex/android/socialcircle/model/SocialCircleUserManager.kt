package com.lorlanex.android.socialcircle.model

/** The signed-in user's place in the circles, as the column pages read it. */
class SocialCircleUserManager private constructor() {

    fun getUser(circleId: Int): SocialCircleRepository.CircleUserInfo? =
        SocialCircleRepository.getInstance().getUserInfo(circleId)

    fun getUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? = getUser(circleId)

    fun getCircleUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? = getUser(circleId)

    companion object {
        @JvmStatic
        val instance: SocialCircleUserManager = SocialCircleUserManager()
    }
}
