package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.task

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.velrono.data.server.wechatsale.entity.WechatSaleBean
import com.zaltenex.newclass.storage.PrefStore
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.task.Task
import com.lorlanex.android.wechatsale.WechatParam
import com.lorlanex.android.wechatsale.widget.TeacherConsultDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import miniprogram.MiniProgramConstants
import wechatsale.WechatSaleLauncher
import kotlinx.coroutines.CoroutineScope
import tracker.SensorsEventTracker

class WechatSaleTask(context: Context,
                     private val priority: Int,
                     val goodsId: Long,
                     val parentId: Long,
                     val extraId: Long,
                     val mGoodsName: String,
                     val goodsCategory: Long,
                     val saleCallback: (ISaleBean?, Boolean) -> Unit,
                     val fromPage: Int) : Task(context) {

    val saleContext: Context = context
    override suspend fun awaitResult(): Any? {
        return TaskDataLoader.getWechatSaleData(goodsId, parentId, extraId)
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun doWork(result: Any?, scope: CoroutineScope) {
        if (result is ISaleBean) {
            val isCrmSale = result is CrmSaleCodeBean
            saleCallback(result, isCrmSale)
            val isTopUpGuideShown = PrefStore.getInstance().isTopUpGuideShownFor(goodsId.toInt())
            if (result is WechatSaleBean && result.isOfficialAccount && !isTopUpGuideShown) {
                showTeacherConsultDialog(result)
                PrefStore.getInstance().markTopUpGuideShownFor(goodsId.toInt())
            } else if (isCrmSale) {
                if (goodsId > 0 && PrefStore.getInstance().isScGoodsDetailActivityShown(goodsId.toInt())) {
                    val crmSaleCodeBean = result as CrmSaleCodeBean
                    if (!TextUtils.isEmpty(crmSaleCodeBean.getQrCodeUrl())) {
                        PrefStore.getInstance().clearScGoodsDetailGuide(goodsId.toInt())
                        openWechatSale(crmSaleCodeBean)
                    } else {
                        Logger.d(this, "二维码链接为null")
                    }
                }
                trigNextTask()
            } else {
                trigNextTask()
            }
        } else {
            trigNextTask()
        }
    }

    private fun showTeacherConsultDialog(result: WechatSaleBean) {
        val dialog = TeacherConsultDialog(saleContext)
        dialog.setOnConsultClickListener { view -> onTeacherConsultClick(result, this, view) }
        dialog.setOnDismissListener { dialog -> onTeacherConsultDismissed(this, dialog) }
        dialog.bindAndShow(result, false, true)
    }

    private fun openWechatSale(result: CrmSaleCodeBean) {
        var resource = 1
        var ruleType = 1
        var terminalType = 1
        var terminalPage = "6"
        if (result != null && result.resource > 0) {
            resource = result.resource
            ruleType = result.ruleType
            terminalType = result.terminalType
            terminalPage = result.terminalPage
        }
        val saleParam = WechatParam(resource,
            ruleType,
            terminalType,
            terminalPage,
            goodsId,
            parentId,
            extraId.toInt(),
            "",
            "学习中心课表页")
        result.fromPage = fromPage
        WechatSaleLauncher.launch(saleContext, result.getJsonString(), saleParam)
    }

    companion object {

        @SensorsDataInstrumented
        private fun onTeacherConsultClick(result: WechatSaleBean, task: WechatSaleTask, view: View) {
            result.goodsID = "" + task.goodsId
            result.goodsCategory = task.goodsCategory.toString()
            result.goodsTitle = task.mGoodsName
            SensorsEventTracker.track(task.saleContext,
                "",
                result.name,
                result.id,
                result.qrCodeType,
                "",
                result.secondCategoryName,
                result.courseID,
                result.courseCategory,
                result.courseName,
                result.goodsID,
                result.goodsCategory,
                result.goodsTitle)

            MiniProgramLauncher.launch(task.saleContext,
                MiniProgramConstants.USER_NAME,
                MiniProgramConstants.Type.MAIN,
                result.getPllUpMiniPramaPath(0, true, AccountUtils.getToken()))

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        private fun onTeacherConsultDismissed(task: WechatSaleTask, dialog: DialogInterface) {
            task.trigNextTask()
        }

    }
}
