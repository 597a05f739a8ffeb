package com.zaltenex.newclass.integration

import android.content.Context

/**
 * A coupon of the points mall (id) with what it costs in points; the points mall's Flutter page at the coupon's route.
 */
class IntegrationCouponDetailActivity : IntegrationMallActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int) {
            IntegrationMallActivity.start(context, IntegrationCouponDetailActivity::class.java, "/integration_coupon_detail?id=$id")
        }
    }
}
