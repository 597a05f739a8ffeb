/*
 * Base fragment for in-class homework screens. onCreateView inflates through the subclass's
 * onCreateFragmentView, reads StudyCenterParams from the arguments, calls initView, then creates
 * and attaches an SCHomeworkBasePresenter, which onDestroyView detaches. checkQuestionRecordLocal
 * uses the subclass's getDBQuestionRecord. With no record it reports false straight to
 * onGetQuestionRecordSuccess; otherwise it hands the record to the presenter. getAssignOpenType
 * picks an open type from the homework info's local-record flag.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo
import com.velrono.data.server.studycenter.preclass.PreClassExerciseInfo
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter.IBaseHomeworkContract
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter.SCHomeworkBasePresenter
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.Logger

/**
 *  课中作业 页面
 */
abstract class SCHomeworkStaticDataFragment : StudyCenterBaseFragment(),IBaseHomeworkContract.View {
    /**
     * intent Data
     */
    open var mParams: StudyCenterParams? = null
    /**
     * These defaults stay in place unless initIntentData finds params. lessonId is never filled in
     * by initIntentData.
     */
    open var productId: Long = 0L
    open var goodsId: Int = 0
    open var lessonId: Int = 0
    open var categoryId: Int = 0//一级分类

    var preClassExerciseInfo: PreClassExerciseInfo? = null
    var cSProTaskHomeworkInfo: HomeworkInfo? = null //作业信息

    /**
     * Null until createPresenter runs inside onCreateView. Calls made through it before then are
     * skipped.
     */
    private var presenter: IBaseHomeworkContract.Presenter<IBaseHomeworkContract.View>? = null


    abstract fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = onCreateFragmentView(inflater, container)
        // Arguments are parsed before initView and createPresenter, so both can use the ids.
        arguments?.let { initIntentData(it) }
        initView()

        //初始化Presenter
        createPresenter()
        return view
    }

    open fun initIntentData(bundle: Bundle) {
        // as? yields null when "intent_params" is missing or of another type. mParams then stays
        // null and the ids keep their current values.
        mParams = bundle.getParcelable<Parcelable>("intent_params") as? StudyCenterParams
        productId = mParams?.productId ?: productId
        goodsId = mParams?.goodsId ?: goodsId
        categoryId = mParams?.categoryId ?: categoryId

    }

    open fun initView() {}

    /**
     * 判断是否有未完成作答
     */
    open fun hasLocalRecordFromHomework():Boolean{
        // A null homework info counts as having no local record.
        return cSProTaskHomeworkInfo?.hasLocalRecord ?: false
    }

    open fun getDBQuestionRecord(): DBQuestionRecord? {
        return null
    }

    fun checkQuestionRecordLocal(){
        val dbQuestionRecord :DBQuestionRecord? = getDBQuestionRecord()
        Logger.p(this,"keepon checkQuestionRecordLocal" +
                "    dbQuestionRecord=  $dbQuestionRecord")
        // With no record the presenter is bypassed and the callback receives false.
        if (dbQuestionRecord == null){
            onGetQuestionRecordSuccess(false)
        }else{
            presenter?.getQuestionRecord(dbQuestionRecord)
        }
    }

    open fun getAssignOpenType() :Int{
        val hasLocalRecord :Boolean = hasLocalRecordFromHomework()
        Logger.p(this,"keepon getAssignOpenType hasLocalRecordFromHomework=$hasLocalRecord")
    // A true hasLocalRecord gives 4; false or no homework info gives 1.
    return  if (hasLocalRecord) 4 else 1
    }

    /**
     * The base version only logs; subclasses override it to react to the result.
     */
    override fun onGetQuestionRecordSuccess(hasRecord: Boolean) {
        Logger.p(this,"keepon onGetQuestionRecordSuccess   hasRecord=$hasRecord")
    }
    open fun createPresenter(){
        presenter = SCHomeworkBasePresenter()
        presenter?.onAttach(this)
    }
    open fun detachPresenter(){
        presenter?.onDetach()
    }
    open fun showEmptyView(){
        // Clears the exercise info so later reads see no data.
        preClassExerciseInfo = null
        Logger.p(this,"keepon showEmptyView ")
        mLoadingStatusView?.visibility = View.VISIBLE
        mLoadingStatusView?.showEmptyView(R.mipmap.ic_empty_content, "暂无内容")
     }

    override fun onDestroyView() {
        super.onDestroyView()
        detachPresenter()
    }
}
