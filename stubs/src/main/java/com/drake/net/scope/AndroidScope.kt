/* Stand-in for drake Net's AndroidScope: a coroutine scope (main thread by default) that is cancelled at the
   given lifecycle event, hands an uncaught error to its catch block (else to the error handler) and runs its
   finally block when done. */
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

open class AndroidScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> catch(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        startBlock(block).invokeOnCompletion { finally(it) }
        return this
    }

    private fun startBlock(block: suspend CoroutineScope.() -> Unit): Job =
        (this as CoroutineScope).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    protected open fun start() {}

    protected open fun catch(e: Throwable) {
        val block = catch
        if (block != null) block(e) else handleError(e)
    }

    protected open fun finally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    /** Called for an error that no catch block takes. */
    open fun handleError(e: Throwable) {
        NetConfig.errorHandler.onError(e)
    }

    fun catch(block: AndroidScope.(e: Throwable) -> Unit = {}): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(e: Throwable?) -> Unit = {}): AndroidScope {
        finally = block
        return this
    }

    fun cancel(cause: CancellationException? = null) {
        (this as CoroutineScope).cancel(cause)
    }
}

/** A scope for requests: its uncaught errors go to NetConfig.errorHandler. */
open class NetCoroutineScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {
    override fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        super.launch(block)
        return this
    }
}
