/*
 * Opens the live-channel home screen through RouteNavigator, passing the second category id as an
 * int extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import app.router.RouteNavigator
import kotlin.jvm.JvmStatic

object LiveChannelRouter {

    @JvmStatic
    fun openLiveChannel(context: Context, secondCategoryId: Int) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as an
        // application context.
        RouteNavigator.build("/liveChannelHome")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withInt("extra_second_category_id", secondCategoryId)
            .navigation(context)
    }
}
