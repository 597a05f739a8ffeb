package com.zaltenex.newclass.cspro.trainingbrushquestion

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** Guided training practice (集训带学) of a CSPro course. */
class CSProTrainBrushQuestionActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: CSProParams) {
            val intent = Intent(context, CSProTrainBrushQuestionActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
