/*
 * Hosts one question-set page per category in a tabbed pager, taking the categories from the
 * params in the intent rather than asking for them. onCreate reads the params before handing their
 * list to the base class, so the categoryParams getter and createCategoryFragment work only after
 * that point. Each tab's fragment gets the same params plus its own category, and coming back to
 * the screen refreshes only the fragment on the current tab.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.studycenter.R
import com.velrono.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.category.base.StudyCenterBaseCategoryTabActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.schooltimetable.pruduct.widget.StudyCenterTabContainer

/**
 * 题集 of a bought course: one question-set page a category (subject) of the goods, the categories being the ones
 * the params carry.
 */
class QuestionSetCategoryActivity : StudyCenterBaseCategoryTabActivity() {

    private lateinit var params: QuestionSetParams

    override val viewPager: ViewPager
        get() = findViewById(R.id.question_set_view_pager)

    override val categoryTabContainer: StudyCenterTabContainer
        get() = findViewById(R.id.question_set_tab_container)

    /**
     * Built afresh on each read from the current params; both the category type and the source
     * type use the question-set constant, and subjectId is fixed at 0.
     */
    override val categoryParams: CategoryRequestParams
        get() = object : CategoryRequestParams {
            override val categoryType = CATEGORY_TYPE_QUESTION_SET
            override val subjectId = 0
            override val categoryId = params.categoryId.toLong()
            override val goodsId = params.goodsId
            override val sourceType = CATEGORY_TYPE_QUESTION_SET
        }

    override fun createCategoryFragment(category: SCGoodsProductCategory): Fragment =
        QuestionSetFragment.newInstance(params, category)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_set_category)
        findViewById<View>(R.id.question_set_back_view).setOnClickListener { finish() }
        // A missing extra falls back to empty params, whose null category list becomes an empty
        // one, so no tabs are shown.
        params = intent.getParcelableExtra(EXTRA_PARAMS) ?: QuestionSetParams()
        onCategoriesLoaded(params.categoryList ?: emptyList())
    }

    /** Back from practising: the shown category's counts and last record are asked again. */
    override fun onRestart() {
        super.onRestart()
        (pageAdapter?.getItem(viewPager.currentItem) as? QuestionSetFragment)?.refreshCounts()
    }

    companion object {
        /** The question sets' source, as the question-set page sends it with its FAQ count. */
        private const val CATEGORY_TYPE_QUESTION_SET = 2
        private const val EXTRA_PARAMS = "extra_question_set_params"

        @JvmStatic
        fun start(context: Context, params: QuestionSetParams) {
            val intent = Intent(context, QuestionSetCategoryActivity::class.java)
            // The cast picks the Parcelable overload of putExtra; the params are also
            // Serializable, so without it the call would be ambiguous.
            intent.putExtra(EXTRA_PARAMS, params as android.os.Parcelable)
            context.startActivity(intent)
        }
    }
}
