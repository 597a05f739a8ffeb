package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.task

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.velrono.data.DataManager
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads what the schedule page's start-up tasks show, off the main thread. */
object TaskDataLoader {

    /** Whether the course has a new weekly or monthly report to announce; null when the call fails. */
    suspend fun getReportRedData(courseId: Long): Any? = withContext(Dispatchers.IO) {
        try {
            StudyCenterRepo.getInstance().getReportApi()
                .getUserReportRed(AccountUtils.getUserId(), courseId)
                .blockingFirst()
        } catch (e: Exception) {
            Logger.e(this@TaskDataLoader, "getReportRedData failed", e)
            null
        }
    }

    /**
     * The WeChat sale entry of the goods (the default sale rule: resource 1, rule type 1, terminal
     * type 1, page "6"), tied to the extra id's order; null when there is none or the call fails.
     * The parent goods only travels with the entry when it is opened (WechatParam).
     */
    suspend fun getWechatSaleData(goodsId: Long, parentId: Long, extraId: Long): Any? = withContext(Dispatchers.IO) {
        try {
            val res = DataManager.getInstance().eduServerApi
                .getWechatQrWithBuyOrder(AccountUtils.getToken(), 1, goodsId.toString(), 1, 1, "6", 0, extraId)
                .blockingFirst()
            if (res != null && res.isSuccessful) res.data else null
        } catch (e: Exception) {
            Logger.e(this@TaskDataLoader, "getWechatSaleData failed", e)
            null
        }
    }
}
