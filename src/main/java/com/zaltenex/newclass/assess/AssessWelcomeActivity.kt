package com.zaltenex.newclass.assess

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.assess.model.AssessQuestionParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The welcome page of the admission assessment of a course. */
class AssessWelcomeActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: AssessQuestionParams) {
            val intent = Intent(context, AssessWelcomeActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
