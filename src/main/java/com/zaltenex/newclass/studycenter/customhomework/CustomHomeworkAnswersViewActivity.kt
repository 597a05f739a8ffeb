/*
 * Shows one user's answer to a custom homework, with its marking. onCreate reads the params extra,
 * wires the back button, and requests the answer detail from CustomHomeworkApi. The reply fills
 * the title, question, answer and marking views, or puts a status text in the content view. The
 * request is held in a CompositeDisposable that onDestroy disposes.
 */
package com.zaltenex.newclass.studycenter.customhomework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.velrono.data.DataManager
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerDetail
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams
import api.CSProService
import account.AccountManager
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 自定义作业批改详情: the homework's question, the user's answer, and the teacher's score and
 * comment once it is marked.
 */
class CustomHomeworkAnswersViewActivity : AppBaseActivity() {

    private val disposables = CompositeDisposable()
    private var params: CustomHomeworkAnswerParamsParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_homework_answers_view)
        // If the extra is missing or of another type, params stays null and loadAnswer returns
        // without a request, so the page stays as laid out.
        params = intent.getSerializableExtra("params") as? CustomHomeworkAnswerParamsParams
        findViewById<TextView>(R.id.custom_homework_back).setOnClickListener { finish() }
        loadAnswer()
    }

    private fun loadAnswer() {
        val p = params ?: return
        val api = DataManager.getInstance().createService(CSProService.baseUrl, CustomHomeworkApi::class.java)
        disposables.add(
            api.getUserAnswerDetail(
                AccountManager.instance().userId, p.productId, p.goodsId, p.categoryId, p.homeworkId, p.objId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful && res.data != null) {
                        bindAnswer(res.data)
                    } else {
                        // A failed reply and a successful reply without data show the same text.
                        showText(R.id.custom_homework_content, "暂无作答")
                    }
                }, {
                    Logger.e(this, "keepon getUserAnswerDetail ", it)
                    showText(R.id.custom_homework_content, "加载失败，请重试")
                })
        )
    }

    private fun bindAnswer(detail: CustomHomeworkAnswerDetail) {
        if (!TextUtils.isEmpty(detail.homeworkName)) {
            showText(R.id.custom_homework_title, detail.homeworkName)
        }
        // The question content is HTML and is shown as plain text; null gives an empty text.
        showText(R.id.custom_homework_content, Html.fromHtml(detail.content ?: "").toString())
        // Only the number of answer pictures is shown; for example, 3 pictures add "（附图3张）".
        val pics = detail.userAnswerPics?.size ?: 0
        showText(
            R.id.custom_homework_user_answer,
            "我的作答：" + (if (TextUtils.isEmpty(detail.userAnswer)) "" else detail.userAnswer) +
                    (if (pics > 0) "（附图${pics}张）" else "")
        )
        // Only correctStatus 1 shows the score and the teacher's comment; any other value shows
        // the waiting text.
        if (detail.correctStatus == 1) {
            // For example, score 8.0 and total 10.0 give "得分：8/10". Without a total the "/total"
            // part is dropped, and without a score the whole score part is empty.
            val score = detail.score?.let { "得分：" + formatScore(it) + (detail.totalScore?.let { t -> "/" + formatScore(t) } ?: "") } ?: ""
            showText(R.id.custom_homework_correct, score + "\n老师点评：" + (detail.teacherComment ?: ""))
        } else {
            showText(R.id.custom_homework_correct, "待批改")
        }
    }

    private fun formatScore(score: Double): String {
        // Whole numbers drop their decimal part: 8.0 shows as "8" and 8.5 as "8.5".
        return if (score == Math.floor(score)) score.toLong().toString() else score.toString()
    }

    private fun showText(id: Int, text: String?) {
        findViewById<TextView>(id).text = text
    }

    override fun onDestroy() {
        // Disposing ends the request, so its callbacks do not run against a destroyed page.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: CustomHomeworkAnswerParamsParams) {
            val intent = Intent(context, CustomHomeworkAnswersViewActivity::class.java)
            intent.putExtra("params", params)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
