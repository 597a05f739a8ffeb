/*
 * Builds the content for CSProDeleteBaseDialog: a fixed message column from the base holder's
 * createColumn with no tip, then a row with one button added through addButton with a null action.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.view.View
import android.widget.LinearLayout
import com.velrono.data.server.cspro.response.CSProCategoryTips

/** The platform's suggestion about the user's exam category, with one button that closes it. */
class CategoryReminderHolder : DeleteContentHolder() {
    private var csProCategoryTips: CSProCategoryTips? = null

    fun setCsProCategoryTips(tips: CSProCategoryTips?) {
        csProCategoryTips = tips
    }

    override fun createView(dialog: CSProDeleteBaseDialog): View {
        val column = createColumn(dialog.context, "学习平台为你推荐了更适合的考试科目", null)
        val buttons = LinearLayout(dialog.context)
        addButton(dialog, buttons, "我知道了", null)
        column.addView(buttons)
        return column
    }
}
