package com.zaltenex.newclass.studycenter.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.tiku.fireman.R
import com.google.gson.Gson
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.cspro.category.CSProBaseCategoryTabFragment

/**
 * A course's notes by category (subject): one tab a category, each showing the page
 * [createCategoryFragment] builds. The course comes as [NoteCategoryParams] JSON in the
 * "note_category_json" argument.
 */
abstract class CSProBaseCategoryCourseNoteFragment : CSProBaseCategoryTabFragment() {

    private var noteCategoryParams: NoteCategoryParams? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    abstract fun createCategoryFragment(item: CSProCategoryRes.CSProCategory): Fragment

    /** Null when the argument is missing or is not valid JSON. */
    fun getNoteCategoryParams(): NoteCategoryParams? = noteCategoryParams

    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        noteCategoryParams = try {
            Gson().fromJson(bundle.getString("note_category_json"), NoteCategoryParams::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cspro_category_course_note, container, false)
        viewPager = view.findViewById(R.id.category_note_view_pager)
        tabLayout = view.findViewById(R.id.category_note_tab_layout)
        // Categories that arrived before the view existed are laid out now.
        if (categories.isNotEmpty() && pageItems.isEmpty()) {
            setupViewPager()
        }
        return view
    }

    override fun setupViewPager() {
        // Without a view yet, onCreateView lays the pages out once it has one.
        if (viewPager == null) return
        pageItems.clear()
        super.setupViewPager()
    }

    override fun getViewPager(): ViewPager = viewPager!!

    override fun getTabLayout(): TabLayout? = tabLayout

    override fun createFragment(category: CSProCategoryRes.CSProCategory): Fragment = createCategoryFragment(category)

    /** The categories are the course's (its goods id); none is chosen beforehand. */
    override fun getTabConfig(): CategoryTabConfig = object : CategoryTabConfig {
        override fun getCourseId(): Int = noteCategoryParams?.goodsId ?: 0

        override fun getClassId(): Int = noteCategoryParams?.goodsId ?: 0

        override fun getSelectedCategoryId(): Int = 0
    }
}
