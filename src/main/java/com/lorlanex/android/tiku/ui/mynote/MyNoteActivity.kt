/*
 * Shows the user's notes (我的笔记) as a category tab screen, giving each question box its own
 * MyNoteFragment for that box's category id.
 */
package com.lorlanex.android.tiku.ui.mynote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.storage.bean.QuestionBox

/**
 * @des 我的笔记
 *
 */
class MyNoteActivity : BaseCategoryTabActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("我的笔记")
    }

    /**
     * A null box falls back to category 0, so a fragment is still created.
     */
    override fun createFragment(qb: QuestionBox?): AppScreenAutoBaseFragment =
            MyNoteFragment.newInstance(qb?.safeCategoryId ?: 0)

    override fun useWhiteTabBackground(): Boolean = true

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The launch carries no extras; the screen needs no input beyond the context.
            context.startActivity(Intent(context, MyNoteActivity::class.java))
        }
    }
}
