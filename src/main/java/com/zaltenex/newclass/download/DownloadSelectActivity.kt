/*
 * Lists a course's downloadable materials, one tab per category passed in the intent. Only the
 * selected tab's MaterialSelectListFragment exists at any time, and `page` points to it. A
 * headless CSProAddDownloadFragment holds the download queue. The page reports taps through
 * addDownloads and file counts through showEmpty. The 管理 control toggles the current page's edit
 * mode and mirrors it in its label.
 */
package com.zaltenex.newclass.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.bean.MaterialDownloadBean
import com.zaltenex.newclass.download.fragment.CSProAddDownloadFragment
import com.zaltenex.newclass.download.fragment.MaterialSelectListFragment
import com.zaltenex.newclass.download.fragment.material.downloadlist.MaterialDownloadListNavigator
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/**
 * Choosing what to download of a course, by category: a tab for each category with its material files; a file
 * tapped goes to the download queue (CSProAddDownloadFragment, which finds its address and starts it); 管理 selects
 * files to delete their downloads.
 */
class DownloadSelectActivity : StudyCenterBaseActivity() {

    /**
     * Kept across tab switches, so queued downloads outlive the page that added them.
     */
    private var addDownloadFragment: CSProAddDownloadFragment? = null
    private var page: MaterialSelectListFragment? = null
    /**
     * Tab index is the index in this list.
     */
    private var categories: List<DownloadCategoryBean> = emptyList()
    private val tabs = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_select)
        val good = intent.getParcelableExtra<DownloadGood>("extra_download_good")
        // Missing extras leave an empty list, which shows the empty view instead of any page.
        categories = intent.getParcelableArrayListExtra<DownloadCategoryBean>("extra_categories") ?: emptyList()
        if (good?.goodsName != null) {
            findViewById<TextView>(R.id.download_select_title_view).text = "下载 · " + good.goodsName
        }
        findViewById<View>(R.id.download_select_back_view).setOnClickListener { finish() }
        val manage = findViewById<TextView>(R.id.download_select_manage_view)
        manage.setOnClickListener {
            // Taps before the first page exists do nothing.
            val current = page ?: return@setOnClickListener
            current.toggleEditMode()
            // Read after the toggle, so the label shows the new mode: 完成 while editing.
            manage.text = if (current.isEditMode) "完成" else "管理"
        }

        // After the activity is recreated the existing queue fragment is found by its tag and
        // reused, so no second queue is added.
        addDownloadFragment = supportFragmentManager.findFragmentByTag(TAG_ADD_DOWNLOAD) as? CSProAddDownloadFragment
        if (addDownloadFragment == null) {
            val fragment = CSProAddDownloadFragment.newInstance()
            // commitNow makes the fragment attached before the first tap can call addDownloads.
            supportFragmentManager.beginTransaction().add(fragment, TAG_ADD_DOWNLOAD).commitNow()
            addDownloadFragment = fragment
        }

        val tabRow = findViewById<LinearLayout>(R.id.download_select_tabs)
        for ((index, category) in categories.withIndex()) {
            val tab = TextView(this)
            // Alias first, then the plain category name.
            tab.text = category.categoryAlias ?: category.categoryName
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { showCategory(index) }
            // Zero width with weight 1 splits the row evenly among the tabs.
            tabRow.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
        }
        if (categories.isEmpty()) {
            showEmpty(true)
        } else {
            showCategory(0)
        }
    }

    /**
     * Highlights tab `index` in blue and the others in grey. It then replaces the page with a new
     * fragment, so the old page and its record of added downloads are dropped.
     */
    private fun showCategory(index: Int) {
        for ((i, tab) in tabs.withIndex()) {
            tab.isSelected = i == index
            tab.setTextColor(if (i == index) 0xFF4A8CFF.toInt() else 0xFF666666.toInt())
        }
        // Resets the label because the page whose edit mode it showed is replaced.
        findViewById<TextView>(R.id.download_select_manage_view).text = "管理"
        val fragment = MaterialSelectListFragment.newInstance(categories[index])
        // Committed at once so that `page` only ever names an added fragment.
        supportFragmentManager.beginTransaction().replace(R.id.download_select_page_container, fragment).commitNow()
        page = fragment
    }

    /** No material files in the category shown. */
    fun showEmpty(empty: Boolean) {
        findViewById<View>(R.id.download_select_empty_view).visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** Hands the materials to the download queue and tells the download lists. */
    fun addDownloads(beans: List<MaterialDownloadBean>, category: DownloadCategoryBean) {
        // Does nothing if the queue fragment is absent.
        addDownloadFragment?.addDownloads(beans)
        MaterialDownloadListNavigator.onMaterialDownload(
            category.goodsId, category.categoryId, category.productId, category.goodsName
        )
    }

    companion object {
        private const val TAG_ADD_DOWNLOAD = "add_download"

        @JvmStatic
        fun start(context: Context, good: DownloadGood, source: String?, categories: ArrayList<DownloadCategoryBean>) {
            val intent = Intent(context, DownloadSelectActivity::class.java)
            intent.putExtra("extra_download_good", good)
            intent.putExtra("extra_source", source)
            intent.putParcelableArrayListExtra("extra_categories", categories)
            context.startActivity(intent)
        }
    }
}
