package deeplink

import android.content.Context
import android.net.Uri
import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity
import com.lorlanex.android.tiku.storage.sp.SpStorage
import urlhandler.UrlHandler

class EstimateCategoryUrlHandler : UrlHandler() {
    override fun handle(context: Context, url: String): Boolean {
        // Stays 0 when the query has no categoryId or the value fails to parse, so categoryId=abc
        // still opens the list, with 0.
        var categoryId = 0
        if (url.startsWith("app://estimate/categorylist")) {
            try {
                val uri = Uri.parse(url)
                val idStr = uri.getQueryParameter("categoryId")
                if (idStr != null) {
                    categoryId = idStr.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after the try block, so a parse failure still opens the screen and the url
            // is still claimed.
            val examId = SpStorage.getInstance().getExamId(context).toInt()
            EstimateCategoryActivity.startActivity(context, examId, categoryId)

            return true
        }

        return super.handle(context, url)
    }
}
