/*
 * Router interceptor that stops navigation and tells the user there is nothing more to show.
 */
package app.route2

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.lorlanex.android.platform.utils.ToastUtils2

/**
 * 数据为空的拦截器
 */

class EmptyDataInterceptor : IRouterInterceptor {
    override fun handle(request: Request, result: Result) {
        // The toast comes first; then the interrupt ends the request, so its target is never
        // opened.
        ToastUtils2.showToast(request.getContext(), "暂无更多资料")
        request.getInterceptor().onInterrupt();
    }
}
