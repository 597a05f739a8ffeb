package com.zaltenex.newclass.cspro.activity.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment

/**
 * A question page of the CSPro v7 screens: the shared question page with the goods, product and
 * category it was met in. A tap on the question is handed to the screen (the pre-class screen
 * seeks its video there), and the screen is told whenever the page comes to the front.
 */
class CSProV7QuestionViewFragment : BaseQuestionViewFragment() {

    interface QuestionFragmentCallBack {
        fun onQuestionPageShown(questionInfo: QuestionInfo?)
    }

    private var questionTextClickListener: View.OnClickListener? = null
    private var questionFragmentCallBack: QuestionFragmentCallBack? = null

    fun setQuestionTextClickListener(listener: View.OnClickListener?) {
        questionTextClickListener = listener
    }

    fun setQuestionFragmentCallBack(callBack: QuestionFragmentCallBack?) {
        questionFragmentCallBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view.setOnClickListener { questionTextClickListener?.onClick(it) }
        return view
    }

    override fun onResume() {
        super.onResume()
        questionFragmentCallBack?.onQuestionPageShown(questionInfo)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            categoryId: Int,
            goodsId: Int,
            productId: Long,
            secondCategoryId: Int,
            lessonId: Int,
            knowledgeId: Int,
            knowledgeName: String?,
            isPreHomework: Boolean
        ): CSProV7QuestionViewFragment {
            val fragment = CSProV7QuestionViewFragment()
            val args = Bundle()
            args.putInt("category_id", categoryId)
            args.putInt("goodsId", goodsId)
            args.putLong("productId", productId)
            args.putInt("second_category_id", secondCategoryId)
            args.putInt("lessonId", lessonId)
            args.putInt("knowledgeId", knowledgeId)
            args.putString("knowledgeName", knowledgeName)
            args.putBoolean("isPreHomework", isPreHomework)
            fragment.arguments = args
            return fragment
        }
    }
}
