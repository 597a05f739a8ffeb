package com.zaltenex.newclass.utils

import android.content.Context
import com.zaltenex.newclass.faq.FaqListActivity
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean

/** Opens the FAQ (试题答疑) list of a course period. */
object FaqHelper {

    /**
     * Opens the list on the given category among [categories]; [from] says which screen opened it
     * (2 = the study centre's question sets). Nothing opens without a context.
     */
    @JvmStatic
    fun openFaqList(
        context: Context?,
        periodId: Long,
        categories: ArrayList<FaqCategoryBean>,
        categoryId: Int,
        categoryName: String,
        from: Int
    ) {
        context ?: return
        FaqListActivity.start(context, periodId, categories, categoryId, categoryName, from)
    }
}
