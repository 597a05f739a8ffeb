package com.lorlanex.android.socialcircle.model

/** What the signed-in user is in each circle, kept once a circle's page has loaded it. */
class SocialCircleRepository private constructor() {

    /** The user's place in one circle: role (member, admin, ...) and special tag (e.g. teacher). */
    class CircleUserInfo(val role: Int, val specialTag: String?) : java.io.Serializable {
        /** Admins (role 1) and the circle's owner (role 2) may attach courses, agents and schedules to posts. */
        fun canMangerPostContent(): Boolean = role == 1 || role == 2

        /** The circle's owner (role 2), who may pin comments. */
        val isMainManager: Boolean get() = role == 2
    }

    private val userInfos = HashMap<Int, CircleUserInfo>()

    /** The user's place in the circle [circleId]; null until it has been loaded. */
    @Synchronized
    fun getUserInfo(circleId: Int): CircleUserInfo? = userInfos[circleId]

    /** Keeps the user's place in the circle [circleId] as the circle's answer names it. */
    @Synchronized
    fun putUserInfo(circleId: Int, info: CircleUserInfo) {
        userInfos[circleId] = info
    }

    companion object {
        private val INSTANCE = SocialCircleRepository()

        @JvmStatic
        fun getInstance(): SocialCircleRepository = INSTANCE
    }
}
