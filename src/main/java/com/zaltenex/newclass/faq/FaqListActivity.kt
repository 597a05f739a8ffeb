package com.zaltenex.newclass.faq

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean

/**
 * The FAQ (试题答疑) list of a course period: one tab row per subject, the chosen one marked;
 * a tap on another subject chooses it.
 */
class FaqListActivity : AppBaseActivity() {

    companion object {
        private const val EXTRA_PERIOD_ID = "period_id"
        private const val EXTRA_CATEGORIES = "categories"
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_CATEGORY_NAME = "category_name"
        private const val EXTRA_FROM = "from"

        fun start(
            context: Context,
            periodId: Long,
            categories: ArrayList<FaqCategoryBean>,
            categoryId: Int,
            categoryName: String,
            from: Int
        ) {
            val intent = Intent(context, FaqListActivity::class.java)
            intent.putExtra(EXTRA_PERIOD_ID, periodId)
            intent.putParcelableArrayListExtra(EXTRA_CATEGORIES, categories)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_CATEGORY_NAME, categoryName)
            intent.putExtra(EXTRA_FROM, from)
            context.startActivity(intent)
        }
    }

    private var categoryId = 0
    private var listLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "试题答疑"
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        val scrollView = ScrollView(this)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        listLayout = list
        setContentView(scrollView)
        showCategories()
    }

    private fun showCategories() {
        val list = listLayout ?: return
        list.removeAllViews()
        val categories: List<FaqCategoryBean> =
            intent.getParcelableArrayListExtra<FaqCategoryBean>(EXTRA_CATEGORIES) ?: emptyList()
        // Without the subjects, the one the caller named is the only row.
        val rows = categories.ifEmpty {
            listOf(FaqCategoryBean(intent.getStringExtra(EXTRA_CATEGORY_NAME), categoryId))
        }
        rows.forEach { category ->
            val textView = TextView(this)
            textView.text = category.categoryName ?: ""
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val chosen = category.categoryId == categoryId
            textView.setTextColor(Color.parseColor(if (chosen) "#2A7BF6" else "#333333"))
            textView.setPadding(48, 30, 48, 30)
            textView.setOnClickListener {
                categoryId = category.categoryId
                showCategories()
            }
            list.addView(textView)
        }
    }
}
