/*
 * Shows the report of one mock exam subject. start packs the category, mock exam and application
 * ids into the intent. onCreate hides the score panel and requests the report with those ids;
 * onReportLoaded fills the panel and wires the two solution buttons once a successful response
 * with data arrives. A failed request or response only logs and shows a toast, leaving the panel
 * hidden. The request is held in disposables, which onDestroy disposes.
 */
package com.lorlanex.android.tiku.ui.dralelor.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.binding.MockReportBinding
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.dralelor.response.MyMockReportRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's report of a mock exam subject: score, accuracy, ranks and answering time, loaded
 * from the server for the category, the mock exam and the user's application to it.
 */
class MockReportActivity : AppBaseActivity() {

    private lateinit var binding: MockReportBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MockReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden until a usable report arrives, so a failed load shows no half-filled numbers.
        binding.scorePanel.visibility = View.GONE
        // The category id is stored as a Long and narrowed to Int for the request; a missing extra
        // gives 0, as does the start(context, mockId) overload.
        val categoryId = intent.getLongExtra(EXTRA_CATEGORY_ID, 0L).toInt()
        val mockId = intent.getLongExtra(EXTRA_MOCK_ID, 0L)
        val mockApplyId = intent.getLongExtra(EXTRA_MOCK_APPLY_ID, 0L)
        // Errors of the request itself are logged and toasted here; a response with a failure flag
        // goes to onReportLoaded, which does the same.
        disposables.add(
            ApiFactory.getInstance().jApi.getMyMockReport(UserHelper.getAuthorization(), categoryId, mockId, mockApplyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res -> onReportLoaded(res) }, { e ->
                    Logger.e(this, "getMyMockReport", e)
                    Toast.makeText(this, "报告加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                })
        )
    }

    private fun onReportLoaded(res: MyMockReportRes) {
        val report = res.data
        // Both an unsuccessful response and a successful one without data end here.
        if (!res.isSuccessful || report == null) {
            Logger.e(this, "getMyMockReport: " + res.message)
            Toast.makeText(this, "报告加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            return
        }
        binding.scorePanel.visibility = View.VISIBLE
        binding.tvCategoryName.text = report.categoryName
        binding.tvScore.text = formatScore(report.score)
        binding.tvTotalScore.text = formatScore(report.totalScore)
        binding.tvTopScore.text = formatScore(report.topScore)
        binding.tvAccuracy.text = "${report.accuracy}%"
        binding.tvDefeated.text = "${report.defeated}%"
        binding.tvRankForScore.text = report.rankForScore.toString()
        binding.tvRankForTime.text = report.rankForTime.toString()
        // Splits the value into whole minutes and the remainder, so 125 is shown as 2分5秒.
        binding.tvSpendTime.text = "${report.spendTime / 60}分${report.spendTime % 60}秒"
        // submitTime is read as epoch milliseconds and formatted in the China locale; a value of 0
        // or less leaves the layout's own text.
        if (report.submitTime > 0) {
            binding.tvSubmitPaperTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(report.submitTime))
        }
        // The sheet's solutions, as the paper report opens them: the wrong ones (2), all (3).
        binding.layoutBottom.tvWrongAnalysis.setOnClickListener {
            PaperSolutionActivity.startWithWrongIds(this, report.paperId.toString(), report.userAnswerId, false, 2, report.wrongQuestionIds)
        }
        binding.layoutBottom.tvAllAnalysis.setOnClickListener {
            PaperSolutionActivity.startAtPosition(this, report.paperId.toString(), report.userAnswerId, false, 3)
        }
    }

    /** 85.0 is shown as "85", 85.5 as "85.5". */
    private fun formatScore(score: Double): String =
        if (score == Math.floor(score)) score.toLong().toString() else score.toString()

    /**
     * Disposing stops the request's callbacks, which would otherwise touch the binding and show
     * toasts after the screen is gone.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_MOCK_ID = "extra_mock_id"
        private const val EXTRA_MOCK_APPLY_ID = "extra_mock_apply_id"
        private const val EXTRA_FROM_EXAM = "extra_from_exam"

        /** The report of one mock exam subject; fromExam is true right after handing the paper in. */
        @JvmStatic
        fun start(context: Context, categoryId: Long, mockId: Long, mockApplyId: Long, fromExam: Boolean) {
            val intent = Intent(context, MockReportActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_MOCK_ID, mockId)
            intent.putExtra(EXTRA_MOCK_APPLY_ID, mockApplyId)
            intent.putExtra(EXTRA_FROM_EXAM, fromExam)
            context.startActivity(intent)
        }

        /** The report of a mock exam from the user's exercise records, by the mock exam's id. */
        @JvmStatic
        fun start(context: Context, mockId: Long) {
            // With no category or application id known, both are sent as 0.
            start(context, 0L, mockId, 0L, false)
        }

        /** Opened by the paper screen once the mock exam paper is handed in. */
        @JvmStatic
        fun startReport(activity: Activity, categoryId: Long, mockId: Long, mockApplyId: Long, fromExam: Boolean) {
            // Same as start, taking an Activity as the context.
            start(activity, categoryId, mockId, mockApplyId, fromExam)
        }
    }
}
