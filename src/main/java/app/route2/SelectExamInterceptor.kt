/*
 * Router interceptor that opens the exam selection screen in place of the requested route.
 */
package app.route2

import android.content.Intent
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity

/**
 * 切换考试
 */
class SelectExamInterceptor : IRouterInterceptor {
    override fun handle(request: Request, result: Result) {
        val intent = Intent(request.getContext(), SelectJustExamActivity::class.java)
        // The three boolean extras are read by the selection screen to set its mode.
        intent.putExtra("isRegister", false)
        intent.putExtra("forceChooseExam", false)
        intent.putExtra("changeIntentExam", true)
        // NEW_TASK is set every time here, unlike MyCourseInterceptor, so any context can start
        // the screen.
        intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        request.getContext().startActivity(intent)
        request.getInterceptor().onInterrupt();
    }
}
