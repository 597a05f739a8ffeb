package com.zaltenex.newclass.cspro.listener

import com.lorlanex.android.task.Task

/** What the CSPro home's category pages ask of the home screen that hosts them. */
interface HomeFragmentListener {

    interface HostCallback {
        /** The page's tab bar has been filled; hasData is false when it has nothing to show. */
        fun onTabsReady(hasData: Boolean)

        fun hideMakeUpTips(categoryId: Int)

        /** Clears or sets the red dot of a top tool: 2 = downloads, 3 = FAQ. */
        fun setRemindById(type: Int, remind: Boolean)

        fun isCurrentProduct(productId: Long): Boolean

        fun onPageScrolled(oldScrollX: Int, oldScrollY: Int)
    }

    interface TaskCallback {
        /** Puts a changed task back into the home's task queue and runs the queue again. */
        fun updateTask(task: Task, syncUI: Boolean)

        fun cancelTasks()
    }
}
