/* Stand-in for drake Net's PageCoroutineScope: a scope for a PageRefreshLayout's page load; an error shows the
   error layout before content was shown, else just ends the refresh or load-more as failed. */
package com.drake.net.scope

import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PageCoroutineScope(
    val page: PageRefreshLayout,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(page.context as? LifecycleOwner, dispatcher = dispatcher) {

    override fun catch(e: Throwable) {
        super.catch(e)
        if (page.loaded) page.finish(false) else page.showError(e)
    }

    override fun handleError(e: Throwable) {
        NetConfig.errorHandler.onStateError(e, page)
    }
}
