/*
 * Builds the two tab pages once in onCreate, wires them to the pager and the tab bar, attaches the
 * presenter and requests the chapter data; the result arrives in showResult, which hands the
 * chapters to the first page. A HomeworkEvent only sets needsRefresh and the reload waits for
 * onResume, so several events while the page is hidden cause a single reload. The presenter is
 * detached in onDestroy.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.WrongDestroyQuestionBinding
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionPageContract
import com.lorlanex.android.tiku.utils.UserHelper
import event.HomeworkEvent
import model.DestroyQuestionData

/**
 * The wrong questions a user has already wiped out for one question box, in two tabs: by chapter
 * and by question type. The chapters come from the server with the mastered ids; a mastered question deleted
 * elsewhere loads both tabs again when the page shows.
 */
class WrongDestroyQuestionActivity : AppBaseActivity(), WrongQuestionPageContract.WrongQuestionView {

    private lateinit var binding: WrongDestroyQuestionBinding
    private lateinit var pages: List<Fragment>
    private val presenter = WrongChapterPresenter<WrongQuestionPageContract.WrongQuestionView>(ApiFactory.getInstance().jApi)
    private var needsRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WrongDestroyQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mLoadingDataStatusView = binding.loadingStatusView

        // Missing extras fall back to 0 and an empty name, so the pages are still built.
        val boxId = intent.getLongExtra(EXTRA_BOX_ID, 0)
        val categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        val teachId = intent.getLongExtra(EXTRA_TEACH_ID, 0)
        val boxName = intent.getStringExtra(EXTRA_BOX_NAME) ?: ""
        binding.headerLayoutWrongQuestionTitle.totalErrorCount.text = boxName

        // After a recreation FragmentPagerAdapter has already restored its fragments under tags of
        // the form android:switcher:<pager id>:<position>; reusing them keeps pages pointing at
        // the instances actually shown instead of new copies that are never attached.
        pages = listOf(
            supportFragmentManager.findFragmentByTag("android:switcher:${binding.pager.id}:0")
                ?: WrongDestroyQuestionChapterFragment.newInstance(boxId, categoryId, boxName, teachId),
            supportFragmentManager.findFragmentByTag("android:switcher:${binding.pager.id}:1")
                ?: WrongDestroyQuestionTypesFragment.newInstance(categoryId, boxId, teachId, boxName)
        )
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // Position 0 is the chapter page and 1 the types page, in step with TAB_TITLES;
            // showResult and onResume index pages the same way.
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size

            override fun getPageTitle(position: Int): CharSequence = TAB_TITLES[position]
        }
        binding.tabs.setupWithViewPager(binding.pager)
        presenter.onAttach(this)
        loadChapters()
    }

    private fun loadChapters() {
        // Reads the ids from the intent each time, so onResume can call it without the values kept
        // in onCreate.
        presenter.getModel(UserHelper.getAuthorization(), intent.getLongExtra(EXTRA_TEACH_ID, 0),
            intent.getIntExtra(EXTRA_CATEGORY_ID, 0), 1, 1, null)
    }

    override fun showResult(data: DestroyQuestionData) {
        // A null chapter list leaves the first page as it was; pages[0] is the chapter fragment as
        // built in onCreate, so the cast holds.
        data.chapterList()?.let {
            (pages[0] as WrongDestroyQuestionChapterFragment).loadChapters(it, intent.getLongExtra(EXTRA_TEACH_ID, 0))
        }
    }

    fun onEventMainThread(event: HomeworkEvent) {
        // Other HomeworkEvent types are ignored.
        if (event.type == HomeworkEvent.Type.ON_REMOVE_DONE_WRONG_QUESTION) {
            needsRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Cleared before reloading, so the next resume does nothing unless another event
            // arrives.
            needsRefresh = false
            loadChapters()
            // the types tab asks for its types again as its view is made anew
            supportFragmentManager.beginTransaction().detach(pages[1]).commitNow()
            // commitNow applies the detach before the attach starts, so the types page's view is
            // really destroyed and then created again.
            supportFragmentManager.beginTransaction().attach(pages[1]).commitNow()
        }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * Callbacks of WrongQuestionView this page does not use; only showResult acts on data.
     */
    override fun showMaterials(teach: List<Materiale>) {}

    override fun showChapters(nodes: List<Chapter>) {}

    override fun showQuestionIds(questionIds: LongArray, action: Int, isRefresh: Boolean) {}

    override fun showError(e: Throwable) {}

    override fun onError(e: Throwable) {}

    companion object {
        private const val EXTRA_BOX_ID = "extra_box_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_TEACH_ID = "extra_teach_id"
        private const val EXTRA_BOX_NAME = "extra_box_name"
        /**
         * Tab titles in pager order: by chapter, then by question type.
         */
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
