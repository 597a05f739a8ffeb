package com.lorlanex.android.tiku.ui.wrong

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.cspro.entity.CSProParams

/**
 * The wrong-question book opened on the subject (category) the caller names: the same tabs as
 * [MyWrongQuestionActivity], starting on the first box of that category.
 */
class WrongQuestionSetCategoryActivity : MyWrongQuestionActivity() {

    companion object {
        private const val EXTRA_PARAMS = "extra_params"

        @JvmStatic
        fun start(context: Context, params: CSProParams) {
            val intent = Intent(context, WrongQuestionSetCategoryActivity::class.java)
            intent.putExtra(EXTRA_PARAMS, params)
            context.startActivity(intent)
        }
    }

    override fun restoreSelectedBox() {
        val params = intent.getParcelableExtra<CSProParams>(EXTRA_PARAMS)
        val boxes = questionBoxes
        if (params != null && params.categoryId > 0 && boxes != null) {
            for (i in boxes.indices) {
                if (boxes[i].safeCategoryId == params.categoryId) {
                    viewPager.currentItem = i
                    return
                }
            }
        }
        super.restoreSelectedBox()
    }
}
