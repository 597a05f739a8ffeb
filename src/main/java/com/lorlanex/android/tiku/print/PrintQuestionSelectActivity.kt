/*
 * Shows the question box kept in PrintSession as a single pager page, so questions can be chosen
 * for printing. onCreate inflates the binding and then calls initData, which reads the box from
 * the session and attaches a PageAdapter to the pager. The adapter builds that page's fragment
 * from the box id. The box must be stored in PrintSession before start is called, because it is
 * read only once, in onCreate.
 */
package com.lorlanex.android.tiku.print

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.PrintActQuestionSelectBinding
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.tiku.print.fragment.BaseFragmentPagerAdapter
import com.lorlanex.android.tiku.print.fragment.PrintQuestionSelectFragment
import com.lorlanex.android.tiku.storage.bean.QuestionBox

class PrintQuestionSelectActivity: ModuleBaseActivity() {

    companion object {
        /**
         * 启动
         *
         * @param context 当前Context
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PrintQuestionSelectActivity::class.java))
        }
    }

    /**
     * Taken from PrintSession in initData; while it is null the pager has no pages.
     */
    private var questionBox: QuestionBox? = null
    private var pageAdapter: PageAdapter? = null

    private lateinit var mBinding: PrintActQuestionSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PrintActQuestionSelectBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initListener()
        initData()
    }

    private fun initData() {
        questionBox = PrintSession.getInstance().questionBox
        pageAdapter = PageAdapter(supportFragmentManager)
        mBinding.questionPager.adapter = pageAdapter
    }

    private fun initListener() {

    }

    private inner class PageAdapter(fm: FragmentManager) :
        BaseFragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // There is one page per box: a loaded box gives a count of 1, so the pager asks only
            // for position 0, and getItem and getPageTitle rely on the box being non-null.
            return if (questionBox == null) 0 else 1
        }

        override fun getItem(position: Int): Fragment {
            return PrintQuestionSelectFragment.newInstance(questionBox!!.id.toLong())
        }

        override fun getItemId(position: Int): Long {
            // The box id serves as the item id, which FragmentPagerAdapter uses to tag the cached
            // fragment; -1 stands for the empty case.
            return if (questionBox == null) -1L else questionBox!!.id.toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager rebuild the page on every notifyDataSetChanged instead
            // of keeping it.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return questionBox!!.pageTitle
        }

        fun updateFragment(boxId: Long) {
            // Reads the fragment cached by BaseFragmentPagerAdapter.instantiateItem, which is
            // missing until position 0 has been instantiated or after destroyItem has removed it.
            val fragment = fragments[0]
            if (null != fragment) {
                val cacheFragment = fragment as PrintQuestionSelectFragment
                cacheFragment.loadQuestionBox(questionBox!!.id.toLong())
            }
        }
    }

}
