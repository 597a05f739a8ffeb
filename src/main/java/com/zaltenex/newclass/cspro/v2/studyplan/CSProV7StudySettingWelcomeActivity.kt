package com.zaltenex.newclass.cspro.v2.studyplan

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The welcome to planning a CSPro course's study, shown before the first plan is made. */
class CSProV7StudySettingWelcomeActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(
            context: Context, categoryId: Int, categoryName: String?, secondCategoryId: Int,
            secondCategoryName: String?, goodsId: Int, goodsName: String?, planId: Long
        ) {
            val intent = Intent(context, CSProV7StudySettingWelcomeActivity::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_category_name", categoryName)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            intent.putExtra("extra_second_category_name", secondCategoryName)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_goods_name", goodsName)
            intent.putExtra("extra_plan_id", planId)
            context.startActivity(intent)
        }
    }
}
