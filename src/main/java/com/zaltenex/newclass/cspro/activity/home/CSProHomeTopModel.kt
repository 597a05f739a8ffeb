package com.zaltenex.newclass.cspro.activity.home

import android.view.View

/** A row of tools on top of the CSPro home (download, question set, FAQ, note, e-book). */
class CSProHomeTopModel(tools: List<CenterTopBean?>) {
    val datas: List<CenterTopBean> = tools.filterNotNull()

    /** One tool: its name, icon, click action and whether its red dot shows. */
    class CenterTopBean(
        val name: String,
        val resId: Int,
        val onClick: (View, CenterTopBean) -> Unit
    ) {
        var isRemind: Boolean = false
    }
}
