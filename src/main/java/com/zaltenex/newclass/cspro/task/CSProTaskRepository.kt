package com.zaltenex.newclass.cspro.task

import com.velrono.data.DataManager
import com.velrono.data.server.response.CommonRes
import com.yy.android.educommon.log.Logger

/**
 * What the CSPro queued tasks load before they show. Called from the task queue's background
 * thread, so each call waits for its answer; a failed call gives null and the task just moves on.
 */
object CSProTaskRepository {

    /** Whether the user has not planned the course's study yet (CommonRes.isFirstPlanning). */
    @JvmStatic
    fun checkFirstPlanning(token: String?, goodsId: Long, secondCategoryId: Int, planId: Long, categoryId: Int): CommonRes? {
        return try {
            DataManager.getInstance().csProService.isFirstPlanning(token, goodsId).blockingFirst()
        } catch (e: Exception) {
            Logger.e(this, "checkFirstPlanning failed goodsId=$goodsId planId=$planId", e)
            null
        }
    }
}
