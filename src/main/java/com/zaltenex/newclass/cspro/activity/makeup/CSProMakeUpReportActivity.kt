package com.zaltenex.newclass.cspro.activity.makeup

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The make-up (remediation) report of a CSPro category. */
class CSProMakeUpReportActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Int, goodsId: Int, productId: Int) {
            val intent = Intent(context, CSProMakeUpReportActivity::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_product_id", productId)
            context.startActivity(intent)
        }
    }
}
