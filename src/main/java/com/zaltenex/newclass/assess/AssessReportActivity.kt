package com.zaltenex.newclass.assess

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.assess.model.AssessReportParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The report of an admission assessment. */
class AssessReportActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: AssessReportParams) {
            val intent = Intent(context, AssessReportActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
