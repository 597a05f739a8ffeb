/*
 * Routes recommendCourse redirect URLs to the recommended course list with their groupIds and
 * title query values; any other URL goes to the base handler.
 */
package com.lorlanex.android.tiku.ui.mall

import android.content.Context
import android.net.Uri
import urlhandler.UrlHandler

class RecommendCourseUrlHandler : UrlHandler() {
    override fun handleUrl(context: Context?, url: String?): Boolean {
        // app://redirect/recommendCourse?groupIds=...&title=...
        if (url!!.startsWith("app://redirect/recommendCourse")) {
            val uri = Uri.parse(url)
            val groupIds = uri.getQueryParameter("groupIds")
            val title = uri.getQueryParameter("title")
            var nav = title
            // A missing or empty title falls back to a fixed default title.
            if (nav.isNullOrEmpty()) {
                nav = "推荐课程"
            }
            RecommendCourseListActivity.start(context, groupIds, nav)
            return true
        }
        return super.handleUrl(context, url)
    }
}
