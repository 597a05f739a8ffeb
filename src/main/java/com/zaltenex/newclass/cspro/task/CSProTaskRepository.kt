package com.zaltenex.newclass.cspro.task

import com.velrono.data.DataManager
import account.AccountManager
import com.velrono.data.server.response.CSProKnowledgeMasterRes
import com.velrono.data.server.response.CommonRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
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

    /**
     * Whether the plan's knowledge-mastery popup is due (judgeOrderGoodsKnowledgeMasterPopup): the
     * study plan stands for the goods and its plan type for the order the server judges.
     */
    @JvmStatic
    fun getKnowledgeMaster(planType: Int, studyPlanId: Long): SCBaseResponseRes<CSProKnowledgeMasterRes>? {
        return try {
            DataManager.getInstance().csProService
                .getKnowledgeMasterPopup(AccountManager.getInstance().passport, studyPlanId.toInt(), planType).blockingFirst()
        } catch (e: Exception) {
            Logger.e(this, "getKnowledgeMaster failed planType=$planType planId=$studyPlanId", e)
            null
        }
    }

    /**
     * Whether the goods' sale entry shows (/op/sale/getEntrance), with the resource, rule, terminal
     * and page the entry is asked for, as the CRM entry query names them. A failed call gives its
     * error, which the task passes over.
     */
    @JvmStatic
    fun getWechatSaleEntrance(resource: Int, ruleType: Int, terminalType: Int, terminalPage: String,
                              goodsId: Long, courseId: Long, classId: Long): Any {
        val params = HashMap<String, String>()
        params["passport"] = AccountManager.getInstance().passport ?: ""
        params["resource"] = resource.toString()
        params["ruleType"] = ruleType.toString()
        params["terminalType"] = terminalType.toString()
        params["terminalPage"] = terminalPage
        params["goodsId"] = goodsId.toString()
        params["courseId"] = courseId.toString()
        params["classId"] = classId.toString()
        return try {
            DataManager.getInstance().wechatSaleApi.getWechatSaleEntrance(params).blockingFirst()
        } catch (e: Exception) {
            Logger.e(this, "getWechatSaleEntrance failed goodsId=$goodsId", e)
            e
        }
    }
}
