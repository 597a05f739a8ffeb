package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** Opinion feedback on a CSPro course; opened from the home's More menu. */
class CSProFeedbackActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, goodsId: Int, categoryId: Int, productId: Long, secondCategoryId: Int) {
            val intent = Intent(context, CSProFeedbackActivity::class.java)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_product_id", productId)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            context.startActivity(intent)
        }
    }
}
