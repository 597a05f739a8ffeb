package interceptor

import android.app.Activity
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result

/** A route that shows over a screen goes on only from a screen still open. */
class CommonRouterInterceptor : IRouterInterceptor {
    override fun handle(request: Request, result: Result) {
        val context = request.getContext()
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            request.getInterceptor().onInterrupt()
            return
        }
        request.getInterceptor().onContinue()
    }
}
