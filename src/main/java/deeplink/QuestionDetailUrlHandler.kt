package deeplink

import android.content.Context
import android.net.Uri
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.utils.URLUtils
import com.yy.android.educommon.log.Logger
import urlhandler.UrlHandler

class QuestionDetailUrlHandler : UrlHandler() {
    override fun handle(context: Context, url: String?): Boolean {
        // The prefix is checked on the raw string, so a null url goes straight to false.
        if (url != null && url.startsWith("app://question/questionDetail")) {
            val uri = Uri.parse(url)
            val questionId = URLUtils.getLongQueryParameter(uri, "questionId")
            Logger.info(this, "keepon redirect questionId=$questionId")
            // Only positive ids open the screen; a zero or negative id is logged and the link is
            // still reported as handled.
            if (questionId > 0) {
                CollectionActivityV2.startWithCsPro(
                    context,
                    longArrayOf(questionId),
                    0,
                    null,
                    null,
                    0,
                    null,
                    true, false
                )
            }
            return true
        }

        // Unmatched urls are not passed on to the base handler
        return false
    }
}
