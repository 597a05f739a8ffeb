/*
 * Builds a multi-type homework report list in which each view type is a layout resource id, and
 * onCreateViewHolder turns that id into the matching holder. Some rows inflate through a generated
 * binding and others inflate the id directly. The add and update methods expect datas to already
 * hold an anchor item, either the accuracy row or the answer sheet row. They place or refresh AI
 * review content relative to that anchor and report the exact changed position to RecyclerView.
 * topList picks out the rows shown at the top. Row clicks go through IReportItemClick, and
 * ReportItemClick gives empty defaults so callers override only the callbacks they use.
 */
package com.zaltenex.newclass.studycenter.homework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.home.viewholder.ReportTeacherHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportAccuracyHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportAiReviewHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportAnswerSheetHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportOpenMoreHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportPaperAiReviewHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportQuestionTypeHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportRecommendCoursesHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportStudySuggestionHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportWeakKnowledgePointsHolder
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAccuracyModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAiReviewModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAnswerSheetModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportOpenMoreModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportPaperAiReviewGeneralCommentsModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportQuestionTypeModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportRecommendCoursesModel
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ReportAccuracyBinding
import com.lorlanex.android.studycenter.databinding.ReportAiReviewBinding
import com.lorlanex.android.studycenter.databinding.ReportAnswerSheetBinding
import com.lorlanex.android.studycenter.databinding.ReportPaperAiReviewBinding
import com.lorlanex.android.studycenter.databinding.ReportQuestionTypeBinding
import com.lorlanex.android.studycenter.databinding.ReportStudySuggestionBinding
import com.lorlanex.android.studycenter.databinding.ReportWeakKnowledgePointsBinding

class ReportAdapter : AbstractMultiRecycleViewAdapter<ListItemModel> {
    /**
     * Holds the constructor argument, which is also passed to super. Only the OPEN_MORE, TEACHER
     * and RECOMMEND_COURSES rows inflate with it; the other rows use mContext.
     */
    var context: Context

    /**
     * Inserts a general-comments row directly after the first accuracy row. Example: with accuracy
     * at 0 and three items, the new row goes to position 1 and the old rows at 1 and 2 shift to 2
     * and 3.
     */
    fun addAiReviewGeneralCommentsModel(generalComments: String?) {
        val index: Int = datas.indexOfFirst {
            it is ReportAccuracyModel
        }
        val existingIndex: Int = datas.indexOfFirst {
            it is ReportPaperAiReviewGeneralCommentsModel
        }
        // Does nothing if a general-comments row already exists, so repeated calls never duplicate
        // it and never change its text. Also does nothing if there is no accuracy row. A null
        // comment is stored as it is.
        if (existingIndex == -1 && index >= 0) {
            val aiReportModel = ReportPaperAiReviewGeneralCommentsModel()
            aiReportModel.generalCommentsStr = generalComments
            // When the accuracy row is last, index + 1 equals size, so appending lands at the same
            // position. Either way the new row directly follows the accuracy row.
            if (datas.size > index + 1) {
                datas.add(index + 1, aiReportModel)
                notifyItemInserted(index + 1)
            } else {
                datas.add(aiReportModel)
                notifyItemInserted(datas.size - 1)
            }
        }
    }

    /**
     * Inserts the AI review row before the first answer sheet row, not after it. Example: a sheet
     * at 2 moves to 3 and the review takes 2. It is skipped if no sheet exists or a review row is
     * already present.
     */
    fun addHomeworkReviewString(homeworkReviewString: String?) {
        val index: Int = datas.indexOfFirst {
            it is ReportAnswerSheetModel
        }
        val existingIndex: Int = datas.indexOfFirst {
            it is ReportAiReviewModel
        }
        if (existingIndex == -1 && index >= 0) {
            val aiReportModel = ReportAiReviewModel()
            aiReportModel.aiReViewString = homeworkReviewString
            datas.add(index, aiReportModel)
            notifyItemInserted(index)
        }
    }

    /**
     * Adds no row. It writes the text onto the existing accuracy model and rebinds only that
     * position, so each call overwrites the previous text. It is a no-op when no accuracy row
     * exists.
     */
    fun addHomeworkReviewStringV2(homeworkReviewString: String?) {
        val index: Int = datas.indexOfFirst() {
            it is ReportAccuracyModel
        }
        if (index >= 0) {
            val model = datas[index] as? ReportAccuracyModel
            model?.let {
                it.aiReViewString = homeworkReviewString
                notifyItemChanged(index)
            }
        }
    }

    constructor(context: Context) : super(context) {
        this.context = context
    }

    /**
     * 顶部展示的条目（正确率、试卷AI总评、答题卡）
     */
    val topList: List<ListItemModel>
        get() {
            // Returns a new list on every read and keeps the order of datas. If datas is null, the
            // list is empty.
            val beans: MutableList<ListItemModel> = ArrayList()
            if (datas != null) {
                for (bean in datas) {
                    if ((bean is ReportAccuracyModel) || (bean is ReportPaperAiReviewGeneralCommentsModel) || (bean is ReportAnswerSheetModel)) {
                        beans.add(bean)
                    }
                }
            }
            return beans
        }

    /**
     * The type value is a layout id from the companion. Any type not listed falls back to an
     * accuracy holder instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            ITEM_TYPE_REPORT_WEAK_KNOWLEDGE_POINTS -> ReportWeakKnowledgePointsHolder(
                ReportWeakKnowledgePointsBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
            ITEM_TYPE_REPORT_ACCURACY -> ReportAccuracyHolder(
                ReportAccuracyBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
            ITEM_TYPE_REPORT_ANSWER_SHEET -> ReportAnswerSheetHolder(
                ReportAnswerSheetBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
            )
            ITEM_TYPE_REPORT_QUESTION_TYPE -> ReportQuestionTypeHolder(
                ReportQuestionTypeBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
            // The view type doubles as the layout resource to inflate, so this works only while
            // the constant holds a valid layout id.
            ITEM_TYPE_REPORT_OPEN_MORE -> ReportOpenMoreHolder(
                LayoutInflater.from(context).inflate(ITEM_TYPE_REPORT_OPEN_MORE, parent, false)
            )
            ITEM_TYPE_REPORT_STUDY_SUGGESTION -> ReportStudySuggestionHolder(
                ReportStudySuggestionBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
            )
            ITEM_TYPE_REPORT_AI_REVIEW -> ReportAiReviewHolder(
                ReportAiReviewBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
            )
            ITEM_TYPE_REPORT_TEACHER -> ReportTeacherHolder(
                LayoutInflater.from(context).inflate(ITEM_TYPE_REPORT_TEACHER, parent, false)
            )
            ITEM_TYPE_REPORT_RECOMMEND_COURSES -> ReportRecommendCoursesHolder(
                LayoutInflater.from(context)
                    .inflate(ITEM_TYPE_REPORT_RECOMMEND_COURSES, parent, false)
            )
            ITEM_TYPE_REPORT_PAPER_AI_REVIEW_GENERAL_COMMENTS -> ReportPaperAiReviewHolder(
                ReportPaperAiReviewBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
            else -> ReportAccuracyHolder(
                ReportAccuracyBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )
        }
    }

    /**
     * Open, with empty bodies, so a caller can subclass it and override just the clicks it handles
     * instead of implementing the whole interface.
     */
    open class ReportItemClick() : IReportItemClick {
        override fun clickMore(model: ReportOpenMoreModel) {

        }

        override fun clickDot(model: ReportQuestionTypeModel, type: Int) {

        }

        override fun clickAudition(model: ReportRecommendCoursesModel) {

        }
    }

    interface IReportItemClick {
        /**
         * 更多
         *
         * @param model 更多
         */
        fun clickMore(model: ReportOpenMoreModel)

        /**
         * 点击小圆点
         *
         * @param model 小圆点
         */
        fun clickDot(model: ReportQuestionTypeModel, type: Int)

        /**
         * 试听
         *
         * @param model 推荐课程
         */
        fun clickAudition(model: ReportRecommendCoursesModel)
    }

    /**
     * Each view type equals a layout resource id. Types stay distinct as long as the layouts
     * differ, and some rows inflate the type value itself as their layout.
     */
    companion object {
        val ITEM_TYPE_REPORT_WEAK_KNOWLEDGE_POINTS: Int =
            StudyCenterResources.LayoutRes2.REPORT_WEAK_KNOWLEDGE_POINTS
        val ITEM_TYPE_REPORT_ACCURACY: Int = StudyCenterResources.LayoutRes2.REPORT_ACCURACY
        val ITEM_TYPE_REPORT_ANSWER_SHEET: Int =
            StudyCenterResources.LayoutRes2.REPORT_ANSWER_SHEET
        val ITEM_TYPE_REPORT_QUESTION_TYPE: Int =
            StudyCenterResources.LayoutRes2.REPORT_QUESTION_TYPE
        val ITEM_TYPE_REPORT_OPEN_MORE: Int = StudyCenterResources.LayoutRes2.REPORT_OPEN_MORE
        val ITEM_TYPE_REPORT_STUDY_SUGGESTION: Int =
            StudyCenterResources.LayoutRes2.REPORT_STUDY_SUGGESTION
        val ITEM_TYPE_REPORT_AI_REVIEW: Int = StudyCenterResources.LayoutRes2.REPORT_AI_REVIEW
        val ITEM_TYPE_REPORT_RECOMMEND_COURSES: Int =
            StudyCenterResources.LayoutRes2.REPORT_RECOMMEND_COURSES
        val ITEM_TYPE_REPORT_TEACHER: Int = StudyCenterResources.LayoutRes2.REPORT_TEACHER
        val ITEM_TYPE_REPORT_PAPER_AI_REVIEW_GENERAL_COMMENTS: Int =
            StudyCenterResources.LayoutRes2.REPORT_PAPER_AI_REVIEW_GENERAL_COMMENTS
    }
}
