package com.zaltenex.newclass.cspro.activity.video.v7.tab.homeworkstudy

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.android.tiku.fireman.R
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.data.csprov7.video.HomeworkKnowledgeStatisticRes
import com.lorlanex.android.studycenter.databinding.LayoutPreClassStudyHeaderBinding
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.SCHomeworkStaticDataFragment
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Base of the CSPro video page's homework tabs: the study-centre homework tab base with the course
 * ids from the "intent_params" CSProParams, the lesson last loaded and the knowledge-point statistic
 * of the lesson's homework shown in the study header.
 */
abstract class HomeworkStaticDataFragment : SCHomeworkStaticDataFragment() {

    var csProParams: CSProParams? = null

    /** The lesson whose data was last loaded; 0 before any. */
    private var lastLessonId: Long = 0L

    /** How the answer page opens: 4 continues the unfinished answer, 1 starts anew. */
    val assignOpenType: Int
        @JvmName("getAssignOpenTypeValue") get() = getAssignOpenType()

    override fun initIntentData(bundle: Bundle) {
        super.initIntentData(bundle)
        csProParams = bundle.getParcelable<Parcelable>("intent_params") as? CSProParams
        productId = csProParams?.productId ?: productId
        goodsId = csProParams?.goodsId ?: goodsId
        categoryId = csProParams?.categoryId ?: categoryId
    }

    fun getLastLessonId(): Long = lastLessonId

    fun setLastLessonId(lessonId: Long) {
        lastLessonId = lessonId
    }

    /**
     * Asks for the knowledge-point statistic of a homework (by its id and answer id) or of a paper
     * (by its id and answer id); the answer arrives in onHomeworkKnowledgeStatistic.
     */
    fun requestHomeworkStatistic(homeworkId: Long?, homeworkAnswerId: Long?, questionIds: List<Long>?,
                                 paperId: Long?, paperAnswerId: Long?) {
        mCompositeSubscription.add(
            DataManager.getInstance().studyCenterApi
                .getHomeworkKnowledgeStatistic(AccountUtils.getToken(), homeworkId, homeworkAnswerId,
                    questionIds?.joinToString(","), paperId, paperAnswerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<HomeworkKnowledgeStatisticRes>() {
                    override fun onNext(res: HomeworkKnowledgeStatisticRes) {
                        val data = res.data
                        if (res.isSuccessful && data != null) {
                            onHomeworkKnowledgeStatistic(data)
                        } else {
                            onKnowledgeStatisticFailed(res.hqException)
                        }
                    }

                    override fun onError(e: Throwable) {
                        onKnowledgeStatisticFailed(e)
                    }

                    override fun onComplete() {}
                })
        )
    }

    open fun onHomeworkKnowledgeStatistic(data: HomeworkKnowledgeStatisticRes.HomeworkKnowledgeStatistic) {
        Logger.info(this, "keepon onHomeworkKnowledgeStatistic questionNum=${data.questionNum}")
    }

    abstract fun onKnowledgeStatisticFailed(throwable: Throwable)

    /** The number in the accent colour and larger, followed by its unit, e.g. "12 道". */
    fun showStaticColorText(number: String, unit: String): CharSequence {
        val text = SpannableString(number + unit)
        val context = context ?: return text
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_blue)), 0, number.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(AbsoluteSizeSpan(20, true), 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** Shows the count of questions and the share answered right (e.g. 8 of 10 gives "80%"). */
    fun updateCorrectRate(header: LayoutPreClassStudyHeaderBinding, statistic: HomeworkKnowledgeStatisticRes.HomeworkKnowledgeStatistic) {
        header.clQuestionCount.visibility = View.VISIBLE
        header.tvQuestionCount.text = showStaticColorText(statistic.questionNum.toString(), " 道")
        if (statistic.questionNum > 0) {
            header.clAccuracy.visibility = View.VISIBLE
            header.tvAccuracy.text = showStaticColorText((statistic.rightNum * 100 / statistic.questionNum).toString(), "%")
        } else {
            header.clAccuracy.visibility = View.INVISIBLE
        }
    }
}
