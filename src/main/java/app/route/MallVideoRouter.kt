/*
 * Opens the mall video home screen through RouteNavigator. It passes the video extra as an object
 * and a comment article id as an int.
 */
package app.route

import android.content.Context
import android.content.Intent
import app.router.RouteNavigator
import com.lorlanex.android.service.mall.video.MallVideoExtra
import kotlin.jvm.JvmStatic

object MallVideoRouter {

    @JvmStatic
    fun openMallVideo(context: Context, mallVideoExtra: MallVideoExtra) {
        // Passes 0, the same value the default argument supplies.
        openMallVideoAt(context, mallVideoExtra, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun openMallVideoAt(context: Context, mallVideoExtra: MallVideoExtra, commentArticleId: Int = 0) {
        // The extra keys must match those the target screen reads. The new-task flag allows
        // starting from a non-activity context.
        RouteNavigator.build("/mallVideoHomeAct")
            .withObject("extra_mall_video", mallVideoExtra)
            .withInt("extra_comment_article_id", commentArticleId)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context)
    }
}
