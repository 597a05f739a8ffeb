package app.router

import android.content.Context
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.Request

/** Builds a route with its extras and flags, then starts it through the router (and its interceptors). */
class RouteBuilder private constructor(private val request: Request) {

    fun putInt(key: String, value: Int) = apply { request.putExtra(key, value) }

    fun putLong(key: String, value: Long) = apply { request.putExtra(key, value) }

    fun putString(key: String, value: String?) = apply { request.putExtra(key, value) }

    fun addFlags(flags: Int) = apply { request.setActivityFlags(flags) }

    fun start(context: Context) {
        request.start(context)
    }

    companion object {
        @JvmStatic
        fun build(path: String) = RouteBuilder(DRouter.build(path))
    }
}
