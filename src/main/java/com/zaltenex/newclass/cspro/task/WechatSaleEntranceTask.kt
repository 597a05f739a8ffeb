package com.zaltenex.newclass.cspro.task

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.velrono.data.server.wechatsale.entity.WechatSaleBean
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes
import com.zaltenex.newclass.storage.PrefStore
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.task.Task
import com.lorlanex.android.wechatsale.widget.TeacherConsultDialog
import config.WechatConstants
import kotlinx.coroutines.CoroutineScope
import tracker.SensorsEventTracker

class WechatSaleEntranceTask(
    val context: Context,
    private val priority: Int,
    val goodsId: Long,
    val courseId: Long,
    val classId: Long,
    val mGoodsName: String,
    val goodsCategoryId: Long,
    val addTeacherRemindListener: () -> Unit
) : Task(context) {

    private fun showTeacherConsultDialog(bean: WechatSaleBean) {

        fun openOfficialAccount(mOfficialAccount: WechatSaleBean, task: WechatSaleEntranceTask, view: View) {
            mOfficialAccount.goodsID = task.goodsId.toString()
            mOfficialAccount.setGoodsCategory(task.goodsCategoryId.toString())
            mOfficialAccount.goodsTitle = task.mGoodsName
            SensorsEventTracker.trackWechatSaleClick(
                task.context, "", mOfficialAccount.name, mOfficialAccount.id,
                mOfficialAccount.getQRCodeType(), "", mOfficialAccount.secondCategoryName,
                mOfficialAccount.courseID, mOfficialAccount.courseCategory,
                mOfficialAccount.courseName, mOfficialAccount.goodsID, mOfficialAccount.goodsCategory,
                mOfficialAccount.goodsTitle
            )
            MiniProgramLauncher.launch(
                task.context,
                WechatConstants.APP_ID,
                WechatConstants.MiniProgram.USER_NAME,
                mOfficialAccount.getPllUpMiniPramaPath(
                    0,
                    true,
                    AccountUtils.getUserId()
                )
            )
        }

        fun onConsultDialogDismissed(task: WechatSaleEntranceTask, di: DialogInterface) {
            task.trigNextTask()
        }

        val teacherConsultDialog = TeacherConsultDialog(context)
        teacherConsultDialog.setOnConsultClickListener {
            openOfficialAccount(bean, this, it)
        }
        teacherConsultDialog.setOnDismissListener {
            onConsultDialogDismissed(this, it)
        }
        teacherConsultDialog.showWithData(bean, false, true)
    }

    override fun getPriority(): Int {
        return priority
    }

    override suspend fun awaitResult(): Any {
        return CSProTaskRepository.getWechatSaleEntrance(
            1,
            1,
            1,
            "9",
            goodsId,
            courseId,
            classId
        )
    }

    override fun doWork(result: Any?, coroutineScope: CoroutineScope) {
        if (result is WechatSaleEntranceRes) {
            result.data
            PrefStore.getInstance().saveWechatSaleGoodsId(goodsId.toInt())
            trigNextTask()
        } else {
            trigNextTask()
        }
    }
}
