/*
 * Hosts the exercise-record screen on a category-tab base: createFragment turns a QuestionBox into
 * an ExerciseRecordFragment keyed by its id and category id, and onCreate sets the title 练习记录 once
 * the base setup has run. Both static entries open it with a plain Intent that carries no extras.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.storage.bean.QuestionBox

class ExerciseRecordActivity : BaseCategoryTabActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ExerciseRecordActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context) {
            start(context)
        }
    }

    override fun useWhiteTabBackground(): Boolean {
        return true
    }

    override fun createFragment(questionBox: QuestionBox): AppScreenAutoBaseFragment {
        val fragment: AppScreenAutoBaseFragment
        
        // category_id is narrowed with toInt to match the Int argument that newInstance expects.
        fragment = ExerciseRecordFragment.newInstance(questionBox.id, questionBox.category_id.toInt())
        
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("练习记录")
    }
}
