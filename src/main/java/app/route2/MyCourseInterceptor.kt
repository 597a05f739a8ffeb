package app.route2

import android.app.Activity
import android.content.Intent
import com.didi.drouter.router.c_2
import com.didi.drouter.router.k_2
import com.didi.drouter.router.l_2
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2

/**
 * 跳转到我的课程
 */
class MyCourseInterceptor : c_2 {
    /**
     * Opens the course page itself and interrupts, so the original route never completes.
     */
    override fun a(request: k_2, result: l_2) {
        val intent = Intent(request.n0(), MyCourseActivityV2::class.java)
        // An Activity can start another activity in its own task; any other context needs NEW_TASK
        // or Android throws.
        if (request.n0() !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        request.n0().startActivity(intent)
        request.o0().onInterrupt();
    }
}
