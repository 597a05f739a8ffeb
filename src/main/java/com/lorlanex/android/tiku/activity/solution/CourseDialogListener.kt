/*
 * Handles the three buttons of the course recommendation dialog. Confirm closes the dialog and the
 * activity, cancel closes only the dialog, and detail opens the goods detail page for the
 * activity's goods group, passing two fixed source labels.
 */
package com.lorlanex.android.tiku.activity.solution

import android.view.View
import com.velrono.data.server.entity.GoodsGroupListBean
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity

class CourseDialogListener(private val view: View, private val activity: BaseSolutionActivity) :
    RecommendGoodsDialog.RecommendGoodsListener {
    override fun onConfirm(dialog: RecommendGoodsDialog) {
        dialog.dismiss()
        activity.finish()
    }

    override fun onDetail(dialog: RecommendGoodsDialog, goods: GoodsGroupListBean) {
        GoodsDetailActivity.start(view.context, activity.getGoodsGroupOf()!!.id, "答案解析页", "课程推荐")
    }

    override fun onCancel(dialog: RecommendGoodsDialog) {
        dialog.dismiss()
    }
}
