/*
 * Shows a question-set screen with one row for the category's wrong questions and keeps that row's
 * counts current. On create, and again on each restart, load asks the server how many wrong
 * questions wait to be practised and how many are corrected, then writes both numbers into the
 * row. The last successful result is kept in counts. Tapping the row passes those counts, together
 * with the screen's params and the all-sources and all-cycles filters, to the wrong-question
 * correction page.
 */
package com.zaltenex.newclass.cspro.questionset.v7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.data.csprov7.UserErrorAndCorrectQuestionCount
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The question sets (wrong, collected, frequent errors) of a CSPro course, by category: the category's wrong-question
 * set with the server's counts, which opens the wrong-question correction page with them.
 */
class CSProV7QuestionSetCategoryActivity : StudyCenterBaseActivity() {

    /**
     * Read from the "extra_params" extra that start puts in; while it is null, CSProV7Params turns
     * every id sent to the server into 0.
     */
    private var params: CSProParams? = null
    /**
     * Null until the first successful load, so a tap that comes before it hands null counts to the
     * correction page.
     */
    private var counts: UserErrorAndCorrectQuestionCount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_study_list)
        params = intent.getParcelableExtra("extra_params")
        findViewById<TextView>(R.id.study_list_title_view).text = "题集"
        findViewById<View>(R.id.study_list_back_view).setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.study_list_container)
        val wrongRow = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
        wrongRow.findViewById<TextView>(R.id.task_title_view).text = "错题本"
        wrongRow.setOnClickListener {
            // Reads counts at tap time, not at bind time, so the page gets the latest loaded
            // numbers.
            CSProV7WrongCorrectActivity.start(this, params, SOURCE_TYPE_ALL, CYCLE_TYPE_ALL, counts)
        }
        list.addView(wrongRow)
        // The first load runs as soon as the row exists; onRestart repeats it.
        load(wrongRow.findViewById(R.id.task_status_view))
    }

    override fun onRestart() {
        super.onRestart()
        // Relies on the wrong-question row being the container's first child, as onCreate adds it.
        // Reloading on restart refreshes the numbers after the user returns from a page that may
        // have changed them.
        load(findViewById<LinearLayout>(R.id.study_list_container).getChildAt(0).findViewById(R.id.task_status_view))
    }

    /**
     * On failure the error is only logged and the row keeps whatever text it had.
     */
    private fun load(countView: TextView) {
        mCompositeSubscription.add(
            StudyCenterRepo.getInstance().cspro.getUserErrorAndCorrectQuestionCount(
                AccountUtils.getUserId(), CSProV7Params.goodsId(params), CSProV7Params.categoryId(params),
                CSProV7Params.secondCategoryId(params), CYCLE_TYPE_ALL, SOURCE_TYPE_ALL
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        // When data is null, counts becomes null and both numbers show as 0.
                        counts = res.data
                        val data = res.data
                        countView.text = "待练 ${data?.waitPracticeCount ?: 0}道  已订正 ${data?.haveBeenCorrectedCount ?: 0}道"
                    } else {
                        // An unsuccessful response shows the server's message in place of the
                        // numbers and leaves counts as it was.
                        countView.text = res.message
                    }
                }, { YLog.error(this, "getUserErrorAndCorrectQuestionCount failed", it) })
        )
    }

    companion object {
        /** Wrong questions from every source and every study cycle. */
        private const val SOURCE_TYPE_ALL = 0
        private const val CYCLE_TYPE_ALL = 0

        @JvmStatic
        fun start(context: Context, params: CSProParams) {
            val intent = Intent(context, CSProV7QuestionSetCategoryActivity::class.java)
            // The key must match the one onCreate reads.
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
