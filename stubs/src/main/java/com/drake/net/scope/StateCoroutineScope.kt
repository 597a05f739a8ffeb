/* Stand-in for drake Net's StateCoroutineScope: a scope for a StateLayout's load; an error shows the error
   layout, and a load that ends while loading shows still shows the content. */
package com.drake.net.scope

import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.cancellation.CancellationException

class StateCoroutineScope(
    val state: StateLayout,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(state.context as? LifecycleOwner, dispatcher = dispatcher) {

    override fun catch(e: Throwable) {
        super.catch(e)
        state.showError(e)
    }

    override fun handleError(e: Throwable) {
        NetConfig.errorHandler.onStateError(e, state)
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        if ((e == null || e is CancellationException) && state.status == Status.LOADING) state.showContent()
    }
}
