package app.route2

import com.didi.drouter.router.c_2
import com.didi.drouter.router.k_2
import com.didi.drouter.router.l_2
import com.lorlanex.android.platform.utils.ToastUtils2

/**
 * 数据为空的拦截器
 */

class EmptyDataInterceptor : c_2 {
    /**
     * Shows the notice and then interrupts, so the route never reaches a target page.
     */
    override fun a(request: k_2, result: l_2) {
        ToastUtils2.showToast(request.n0(), "暂无更多资料")
        request.o0().onInterrupt();
    }
}
