package app.route2

import android.content.Intent
import com.didi.drouter.router.c_2
import com.didi.drouter.router.k_2
import com.didi.drouter.router.l_2
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity

/**
 * 切换考试
 */
class SelectExamInterceptor : c_2 {
    /**
     * Opens the exam picker in place of the requested route, then interrupts the route.
     */
    override fun a(request: k_2, result: l_2) {
        val intent = Intent(request.n0(), SelectJustExamActivity::class.java)
        intent.putExtra("isRegister", false)
        intent.putExtra("forceChooseExam", false)
        intent.putExtra("changeIntentExam", true)
        // Always adds NEW_TASK, because Android requires it when an activity is started from a
        // non-Activity context.
        intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        request.n0().startActivity(intent)
        request.o0().onInterrupt();
    }
}
