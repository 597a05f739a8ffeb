/*
 * Router interceptor that replaces the route with a launch of the course screen.
 */
package app.route2

import android.app.Activity
import android.content.Intent
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2

/**
 * 跳转到我的课程
 */
class MyCourseInterceptor : IRouterInterceptor {
    override fun handle(request: Request, result: Result) {
        val intent = Intent(request.getContext(), MyCourseActivityV2::class.java)
        // Starting an activity from a non-Activity context requires NEW_TASK, or Android throws.
        if (request.getContext() !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        request.getContext().startActivity(intent)
        // Interrupts after launching, so the router does not also handle the original target.
        request.getInterceptor().onInterrupt();
    }
}
