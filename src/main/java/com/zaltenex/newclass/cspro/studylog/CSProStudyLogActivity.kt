package com.zaltenex.newclass.cspro.studylog

import android.content.Context
import android.content.Intent
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The study log of a CSPro course, by category. */
class CSProStudyLogActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: CSProParams, categories: ArrayList<CSProCategoryRes.CSProCategory>) {
            val intent = Intent(context, CSProStudyLogActivity::class.java)
            intent.putExtra("extra_params", params)
            intent.putExtra("extra_categories", categories)
            context.startActivity(intent)
        }
    }
}
