/*
 * Takes the result of a history error-question check for one goods and category and applies it to
 * a QuestionSetFragment. A failure is only logged. A success stores hasRecord on the fragment and
 * shows or hides its history tip.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import androidx.fragment.app.FragmentActivity
import account.AccountManager
import com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate.HistoryErrorQuestionChecker
import com.zaltenex.newclass.utils.CSProSpHelper
import com.yy.android.educommon.log.Logger

class HistoryCheckCallback(
    private val categoryId: Int,
    private val fragment: QuestionSetFragment,
    private val activity: FragmentActivity,
    private val goodsId: Int
) : HistoryErrorQuestionChecker.Callback {
    override fun onCheckHistoryFailed(throwable: Throwable) {
        Logger.e(this,
            "keepon onCheckHistoryErrorQuestionFailed ", throwable)
    }

    override fun onCheckHistorySuccess(hasRecord: Boolean, categoryId: Int) {
        Logger.info(this,
            "keepon onCheckHistoryErrorQuestionSuccess curCategoryId=${this.categoryId} hasRecord=$hasRecord")
        fragment.setHasHistoryRecord(hasRecord)
        // With no record, the per-user, goods and category flag is saved, so the fragment's
        // checkHistoryErrorQuestion returns early next time. The key uses the categoryId given to
        // the constructor.
        if (!fragment.hasHistoryRecord()) {
            CSProSpHelper.setHasCheckHistoryErrorQuestion(
                activity,
                AccountManager.getInstance().uid,
                goodsId,
                this.categoryId,
                true
            )
        }

        QuestionSetFragment.updateHistoryWrongView(fragment, hasRecord)
    }

}
