/*
 * Makes the selected tab's text bold and restores the normal typeface when the tab loses
 * selection; reselecting a tab changes nothing.
 */
package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.widget

import android.graphics.Typeface
import android.widget.TextView
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout

/** Shows the selected tab's text in bold and the others in the normal style. */
class StudyCenterTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        setBold(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setBold(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
        // Only tabs whose custom view is a TextView are styled; tabs without one are left as they
        // are.
        val textView = tab.customView as? TextView ?: return
        textView.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
