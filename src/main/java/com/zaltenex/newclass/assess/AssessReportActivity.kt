/*
 * Shows one admission-assessment report as a title and a single summary text. The params arrive as
 * a Serializable intent extra through start. Their source and evaluation id, with the passport,
 * select the result on the server. The reply becomes either a failure message, a no-report notice
 * or the subject with the right count, total and score.
 */
package com.zaltenex.newclass.assess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import account.AccountManager
import com.lorlanex.android.studycenter.R
import com.velrono.data.DataManager
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.assess.model.AssessReportParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The report of an admission assessment, as the server marked it: the subject, the questions answered right and
 * the score (the evaluation's own answer id, else the user's newest assessment).
 */
class AssessReportActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        // A missing extra, or one of another type, falls back to default params, so the request
        // still goes out with source 0 and evaluation id 0 rather than crashing.
        val params = intent.getSerializableExtra("extra_params") as? AssessReportParams ?: AssessReportParams()
        findViewById<TextView>(R.id.study_list_title_view).text = "测评报告"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        val summary = findViewById<TextView>(R.id.study_list_summary_view)
        // The request is added to the activity's composite subscription, which lets it be cleared
        // with the screen. The service takes the source as a long and the evaluation id as a
        // string.
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService()
                .getAssessmentResult(AccountManager.getInstance().passport, params.source.toLong(), params.evaluationId.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val result = res.data
                    // The checks run in order: a failed reply shows its message or a fallback, and
                    // a success without data shows the no-report text. Otherwise, with
                    // categoryName "Math", 8 right of 10 and score 80, the text reads "Math" on
                    // one line and then "答对 8/10 题，得分 80".
                    summary.text = when {
                        !res.isSuccessful -> res.message ?: "加载失败"
                        result == null -> "暂无测评报告"
                        else -> "${result.categoryName}\n答对 ${result.rightCount}/${result.totalCount} 题，得分 ${result.score}"
                    }
                }, {
                    // A network or parsing error is logged, and the summary shows the same
                    // fallback text as a failed reply without a message.
                    YLog.error(this, "getAssessmentResult failed", it)
                    summary.text = "加载失败"
                })
        )
    }

    companion object {
        /**
         * Puts the params under the key that onCreate reads, so a caller needs only the context
         * and the params.
         */
        @JvmStatic
        fun start(context: Context, params: AssessReportParams) {
            val intent = Intent(context, AssessReportActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
