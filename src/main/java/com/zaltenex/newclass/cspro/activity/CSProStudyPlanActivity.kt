package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import com.velrono.data.server.cspro.response.CSProTargetRes
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The whole study plan of a CSPro category, with its targets; opened from the home's plan page. */
class CSProStudyPlanActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(
            context: Context?, categoryId: Int, categoryName: String?, secondCategoryId: Int,
            secondCategoryName: String?, goodsId: Int, goodsName: String?, productId: Long, orderId: Long,
            targetBean: CSProTargetRes.TargetBean?
        ) {
            if (context == null) return
            val intent = Intent(context, CSProStudyPlanActivity::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_category_name", categoryName)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            intent.putExtra("extra_second_category_name", secondCategoryName)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_goods_name", goodsName)
            intent.putExtra("extra_product_id", productId)
            intent.putExtra("extra_order_id", orderId)
            intent.putExtra("extra_target", targetBean)
            context.startActivity(intent)
        }
    }
}
