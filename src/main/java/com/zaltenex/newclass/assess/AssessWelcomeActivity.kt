/*
 * Shows the assessment's welcome page in the study-list layout: a title, a back button, a short
 * description and one start row. Tapping the row hands the Parcelable params from the intent to
 * CSProAdmissionAssessmentActivity and closes this page. When the params are missing, the page
 * still shows but the row does nothing.
 */
package com.zaltenex.newclass.assess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.assess.model.AssessQuestionParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** The welcome page of the admission assessment of a course: what it is for, and the start of its paper. */
class AssessWelcomeActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        // Can be null if the activity was opened without start. The click handler checks for this.
        val params = intent.getParcelableExtra<AssessQuestionParams>("extra_params")
        findViewById<TextView>(R.id.study_list_title_view).text = "入学测评"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        findViewById<TextView>(R.id.study_list_summary_view).text =
            "完成入学测评，了解你对各科知识的掌握情况，为你推荐学习内容。"
        val list = findViewById<LinearLayout>(R.id.study_list_container)
        // Inflated with the list as parent but not attached, so it gets the container's layout
        // params. It is added after its texts and click handler are set.
        val start = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
        start.findViewById<TextView>(R.id.task_title_view).text = "开始测评"
        start.setOnClickListener {
            if (params != null) {
                CSProAdmissionAssessmentActivity.start(this, params)
                // This page closes once the assessment opens, so pressing back from the paper does
                // not return to the welcome page.
                finish()
            }
        }
        list.addView(start)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: AssessQuestionParams) {
            val intent = Intent(context, AssessWelcomeActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
