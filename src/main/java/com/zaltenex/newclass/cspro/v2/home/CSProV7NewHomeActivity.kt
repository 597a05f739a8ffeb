package com.zaltenex.newclass.cspro.v2.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity

/**
 * The CSPro course home of the v7 study flow; screens of that flow return to it with the category
 * to show, which the home reads as its new intent.
 */
class CSProV7NewHomeActivity : CSProNewHomeActivity() {

    companion object {
        /** The same as [start]. */
        @JvmStatic
        fun launch(context: Context, categoryId: Int) = start(context, categoryId)

        /** Brings the open home back to the front (or opens it) on categoryId. */
        fun start(context: Context, categoryId: Int) {
            val intent = Intent(context, CSProV7NewHomeActivity::class.java)
            intent.putExtra("category_id", categoryId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
