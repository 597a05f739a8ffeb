/*
 * Builds a scrolling list in code and fills it with the questions for one lesson of the course
 * named by the CourseDetailParams argument. The first load uses the params' lessonId once the view
 * exists. Each later catalogue selection loads the questions for the selected lesson's hq lesson
 * id. Every request uses the goods and product ids of the stored params and the second category id
 * from the arguments. Replies are shown only while isActive is true, and each reply rebuilds the
 * list.
 */
package com.zaltenex.newclass.faq.fragment.course

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import account.AccountManager
import api.CSProService
import catalogue.CatalogueItemChangeListener
import com.lorlanex.android.studycenter.model.product.IProductRecord
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.velrono.data.DataManager
import com.velrono.data.server.faq.FaqCourseApi
import com.velrono.data.server.faq.entity.FAQQuestion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The FAQ tab of a recorded or combined course: the questions asked about its lessons, each with
 * its answer once there is one.
 */
class RecordFAQCourseListFragment : FAQCourseListFragment(), CatalogueItemChangeListener {

    companion object {
        private const val ARG_PARAMS = "faq_params"
        private const val ARG_SECOND_CATEGORY_ID = "second_category_id"

        @JvmStatic
        fun newInstance(params: CourseDetailParams, secondCategoryId: Int): RecordFAQCourseListFragment {
            val fragment = RecordFAQCourseListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PARAMS, params)
                putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId)
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView. showQuestions does nothing while it is null.
     */
    private var listLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(inflater.context)
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        listLayout = list
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without loading when the arguments or the params are missing.
        loadQuestions(arguments?.getParcelable<CourseDetailParams>(ARG_PARAMS)?.lessonId ?: return)
    }

    /** The page plays another lesson: its questions. */
    override fun onRecordCatalogueItemSelectedChanged(iProductLesson: IProductRecord) {
        // Only the lesson id changes here. The goods and product ids still come from the params in
        // the arguments.
        loadQuestions(iProductLesson.hqLessonIdForLesson)
    }

    private fun loadQuestions(lessonId: Long) {
        val params = arguments?.getParcelable<CourseDetailParams>(ARG_PARAMS) ?: return
        // 0 when there are no arguments. getInt also gives 0 when the key is absent.
        val secondCategoryId = arguments?.getInt(ARG_SECOND_CATEGORY_ID) ?: 0
        compositeSubscription.add(DataManager.getInstance().createService(CSProService.baseUrl, FaqCourseApi::class.java)
            .getCourseQuestions(AccountManager.getInstance().passport, params.goodsId, params.productId, lessonId, secondCategoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> if (isActive) showQuestions(if (res.isSuccessful) res.data else null) },
                { if (isActive) showQuestions(null) }))
    }

    private fun showQuestions(questions: List<FAQQuestion>?) {
        val list = listLayout ?: return
        list.removeAllViews()
        // Null covers both a failed response and an error.
        if (questions.isNullOrEmpty()) {
            list.addView(createText("暂无答疑", 14f))
            return
        }
        for (question in questions) {
            list.addView(createText(question.title ?: question.content?.text ?: "", 15f))
            val answer = question.question_answer?.content?.text
            // A missing or empty answer shows 待老师解答. Otherwise the answer follows the 答： prefix.
            list.addView(createText(if (answer.isNullOrEmpty()) "待老师解答" else "答：$answer", 13f))
        }
    }

    private fun createText(text: String, sizeSp: Float): TextView {
        val textView = TextView(requireContext())
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor("#333333"))
        // Padding values are pixels, not dp, and every line uses the same dark colour.
        textView.setPadding(36, 12, 36, 12)
        return textView
    }
}
