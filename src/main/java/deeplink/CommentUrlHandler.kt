package deeplink

import android.content.Context
import android.net.Uri
import com.lorlanex.android.tiku.comment.detail.CommentDetailActivity
import urlhandler.UrlHandler

class CommentUrlHandler : UrlHandler() {
    override fun handle(context: Context, url: String?): Boolean {
        if (url != null && url.startsWith("app://question/comment")) {
            try {
                val uri = Uri.parse(url)
                val idStr = uri.getQueryParameter("id")
                // A link without an id is still claimed and returns true without opening anything,
                // while a non-numeric id throws, is printed, and lets the url fall through to
                // super.
                if (idStr != null) {
                    val id = idStr.toLong()
                    val pushMsgId = uri.getQueryParameter("appPushMessageId")
                    CommentDetailActivity.showActivity(context, id, true, pushMsgId)
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return super.handle(context, url)
    }
}
