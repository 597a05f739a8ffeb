package com.zaltenex.newclass.cspro.report

import android.content.Context
import android.content.Intent
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.cspro.report.model.CSProGeneralReportParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The general study report of a CSPro course over its categories. */
class CSProGeneralReportActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: CSProGeneralReportParams, categories: List<CSProCategoryRes.CSProCategory>?) {
            val intent = Intent(context, CSProGeneralReportActivity::class.java)
            intent.putExtra("extra_params", params)
            intent.putExtra("extra_categories", ArrayList(categories ?: emptyList()))
            context.startActivity(intent)
        }
    }
}
