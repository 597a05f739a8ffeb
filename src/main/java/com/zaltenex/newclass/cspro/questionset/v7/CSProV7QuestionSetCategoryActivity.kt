package com.zaltenex.newclass.cspro.questionset.v7

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The question sets (wrong, collected, frequent errors) of a CSPro course, by category. */
class CSProV7QuestionSetCategoryActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: CSProParams) {
            val intent = Intent(context, CSProV7QuestionSetCategoryActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
