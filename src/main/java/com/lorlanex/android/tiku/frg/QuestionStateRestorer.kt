/*
 * Holds answer states and a pager position saved elsewhere, then puts them back once the question
 * list has been rebuilt. Callers queue states with the add methods and may set restorePosition.
 * restoreQuestionWrappers then copies saved answers into matching unfinished wrappers and scrolls
 * the pager. After a 300 ms delay it asks the visible question fragment to restore itself. The
 * queue is cleared at the end of each restore pass, so a queued state is used in at most one pass.
 */
package com.lorlanex.android.tiku.frg

import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter as HqFragmentStatePagerAdapter
import com.lorlanex.android.tiku.model.wrapper.QuestionStoreState
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.yy.android.educommon.log.Logger

object QuestionStateRestorer {

    /**
     * Target page for the next restore. It only triggers a scroll when above 0, so page 0 is never
     * scrolled to. It goes back to -1 only after a scroll actually happens.
     */
    var restorePosition: Int = -1
    /**
     * Pending states accumulate across add calls until a restore pass gets past both early
     * returns.
     */
    private val restoreStateList: MutableList<QuestionStoreState> = ArrayList()

    @JvmStatic
    fun addRestoreState(questionStoreState: QuestionStoreState) {
        restoreStateList.add(questionStoreState)
    }

    @JvmStatic
    fun addRestoreStates(questionStoreState: List<QuestionStoreState>) {
        restoreStateList.addAll(questionStoreState)
    }

    @JvmStatic
    fun restoreQuestionWrappers(viewPager: ViewPager, questionWrappers: List<QuestionWrapper?>?) {
        Logger.info(this, "keepon handleRestoreQuestionWrappers restoreStateList.size ${restoreStateList.size}")
        if (restoreStateList.size == 0) return
        // With no queued states, or a null or empty wrapper list, the pass ends here and the
        // queued states are kept for a later call.
        if (questionWrappers == null || questionWrappers.isEmpty()) return
        for (restoreState in restoreStateList) {
            for (questionWrapper in questionWrappers) {
                if (questionWrapper == null) continue

                if (restoreState.questionId == questionWrapper.questionId) {
                    // A saved state is applied only when it is finished and its wrapper is not.
                    // The break stops at the first such wrapper for this state, so one state never
                    // fills two wrappers.
                    if (restoreState.isFinish && !questionWrapper.isFinish) {
                        questionWrapper.answers = restoreState.answers
                        questionWrapper.handleUserAnswer()
                        break
                    }
                }
            }
        }
        // 恢复 Fragment 状态，需要先跳转到 position
        if (restorePosition > 0 && viewPager.currentItem != restorePosition ) {
            // The scroll happens only when the saved position is above 0 and differs from the
            // current page, and it runs before the delayed fragment restore is posted.
            Logger.info(this,"keepon handleRestoreQuestionWrappers scroll to restorePosition =$restorePosition")
            viewPager.currentItem = restorePosition
            restorePosition = -1
        }

        // The 300 ms delay gives the pager time to settle on the new page before the adapter's
        // current item is read. Only a TrackedFragmentPagerAdapter holding a QuestionFragment gets
        // restoreQuestion called.
        viewPager.postDelayed(object : Runnable {
            override fun run() {
                val adapter = viewPager.adapter
                if (adapter is HqFragmentStatePagerAdapter) {
                    val item = adapter.currentItemObject
                    val currentItem = viewPager.currentItem

                    Logger.info(
                        this,
                        "keepon handleRestoreQuestionWrappers currentItemObject $item currentItem=$currentItem"
                    )
                    if (item is QuestionFragment) {
                        item.restoreQuestion()
                    }
                }
            }
        }, 300)

        // Clearing runs immediately, before the delayed runnable fires, so a later pass never
        // reapplies these states.
        restoreStateList.clear()
    }

}
