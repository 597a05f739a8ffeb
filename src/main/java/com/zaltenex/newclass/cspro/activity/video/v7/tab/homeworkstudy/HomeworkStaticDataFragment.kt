package com.zaltenex.newclass.cspro.activity.video.v7.tab.homeworkstudy

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.android.tiku.fireman.R
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.data.csprov7.video.HomeworkKnowledgeStatisticRes
import com.lorlanex.android.studycenter.databinding.LayoutPreClassStudyHeaderBinding
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter.IBaseHomeworkContract
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter.SCHomeworkBasePresenter
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Base of the CSPro video page's homework tabs: the course ids from the "intent_params" CSProParams,
 * the lesson last loaded, the local answer record check and the knowledge-point statistic of the
 * lesson's homework shown in the study header.
 */
abstract class HomeworkStaticDataFragment : StudyCenterBaseFragment(), IBaseHomeworkContract.View {

    open var mParams: CSProParams? = null
    open var productId: Long = 0L
    open var goodsId: Int = 0
    open var categoryId: Int = 0

    /** The lesson whose data was last loaded; 0 before any. */
    private var lastLessonId: Long = 0L

    private var presenter: IBaseHomeworkContract.Presenter<IBaseHomeworkContract.View>? = null

    abstract fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = onCreateFragmentView(inflater, container)
        arguments?.let { initIntentData(it) }
        initView()
        createPresenter()
        return view
    }

    open fun initIntentData(bundle: Bundle) {
        mParams = bundle.getParcelable<Parcelable>("intent_params") as? CSProParams
        productId = mParams?.productId ?: productId
        goodsId = mParams?.goodsId ?: goodsId
        categoryId = mParams?.categoryId ?: categoryId
    }

    open fun initView() {}

    fun getLastLessonId(): Long = lastLessonId

    fun setLastLessonId(lessonId: Long) {
        lastLessonId = lessonId
    }

    /** Whether the user left an unfinished answer of the homework. */
    open fun hasLocalRecordFromHomework(): Boolean = false

    /** The key of the local answer record to look for; null when there is none to look for. */
    open fun getDBQuestionRecord(): DBQuestionRecord? = null

    fun checkQuestionRecordLocal() {
        val dbQuestionRecord = getDBQuestionRecord()
        if (dbQuestionRecord == null) {
            onGetQuestionRecordSuccess(false)
        } else {
            presenter?.getQuestionRecord(dbQuestionRecord)
        }
    }

    /** 4 continues the unfinished answer, 1 starts anew. */
    open val assignOpenType: Int
        get() = if (hasLocalRecordFromHomework()) 4 else 1

    override fun onGetQuestionRecordSuccess(hasRecord: Boolean) {
        Logger.info(this, "keepon onGetQuestionRecordSuccess hasRecord=$hasRecord")
    }

    open fun createPresenter() {
        presenter = SCHomeworkBasePresenter()
        presenter?.onAttach(this)
    }

    open fun detachPresenter() {
        presenter?.onDetach()
    }

    open fun showEmptyView() {
        mLoadingStatusView?.visibility = View.VISIBLE
        mLoadingStatusView?.showEmptyView(R.mipmap.ic_empty_content, "暂无内容")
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

    override fun onDestroyView() {
        super.onDestroyView()
        detachPresenter()
    }
}
