package com.lorlanex.android.tiku.ui.wrong.destroy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.WrongDestroyQuestionBinding
import com.lorlanex.android.tiku.common.base.AppBaseActivity

/**
 * The wrong questions a user has already wiped out for one question box, in two tabs: by chapter
 * and by question type.
 */
class WrongDestroyQuestionActivity : AppBaseActivity() {

    private lateinit var binding: WrongDestroyQuestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WrongDestroyQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mLoadingDataStatusView = binding.loadingStatusView

        val boxId = intent.getLongExtra(EXTRA_BOX_ID, 0)
        val categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        val teachId = intent.getLongExtra(EXTRA_TEACH_ID, 0)
        val boxName = intent.getStringExtra(EXTRA_BOX_NAME) ?: ""
        binding.headerLayoutWrongQuestionTitle.totalErrorCount.text = boxName

        val pages: List<Fragment> = listOf(
            WrongDestroyQuestionChapterFragment.newInstance(boxId, categoryId, boxName, teachId),
            WrongDestroyQuestionTypesFragment.newInstance(categoryId, boxId, teachId, boxName)
        )
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size

            override fun getPageTitle(position: Int): CharSequence = TAB_TITLES[position]
        }
        binding.tabs.setupWithViewPager(binding.pager)
    }

    companion object {
        private const val EXTRA_BOX_ID = "extra_box_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_TEACH_ID = "extra_teach_id"
        private const val EXTRA_BOX_NAME = "extra_box_name"
        private val TAB_TITLES = arrayOf("按章节", "按题型")

        @JvmStatic
        fun start(context: Context, boxId: Long, categoryId: Int, teachId: Long, boxName: String) {
            val intent = Intent(context, WrongDestroyQuestionActivity::class.java)
            intent.putExtra(EXTRA_BOX_ID, boxId)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_TEACH_ID, teachId)
            intent.putExtra(EXTRA_BOX_NAME, boxName)
            context.startActivity(intent)
        }
    }
}
