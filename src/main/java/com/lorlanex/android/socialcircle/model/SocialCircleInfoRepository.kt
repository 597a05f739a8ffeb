package com.lorlanex.android.socialcircle.model

import com.lorlanex.android.socialcircle.data.entity.CircleInfoSimpleModel

/** The circles loaded so far, and the user's place in each, kept for the pages that open later. */
class SocialCircleInfoRepository private constructor() {

    private val circleInfos = HashMap<Int, CircleInfoSimpleModel>()

    /** The circle [circleId]; null until it has been loaded. */
    @Synchronized
    fun getCircleInfo(circleId: Int): CircleInfoSimpleModel? = circleInfos[circleId]

    @Synchronized
    fun putCircleInfo(info: CircleInfoSimpleModel) {
        circleInfos[info.circleId] = info
    }

    /** The user's place in the circle [circleId]; null until it has been loaded. */
    fun getUserInfo(circleId: Int): SocialCircleRepository.CircleUserInfo? =
        SocialCircleRepository.getInstance().getUserInfo(circleId)

    companion object {
        private val INSTANCE = SocialCircleInfoRepository()

        @JvmStatic
        fun getInstance(): SocialCircleInfoRepository = INSTANCE
    }
}
