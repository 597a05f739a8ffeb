/* Stand-in for AndroidX lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope: one main-thread
   coroutine scope per owner, cancelled when the owner's lifecycle reaches DESTROYED. */
@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

private val scopes = WeakHashMap<Lifecycle, CoroutineScope>()

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() {
        val lifecycle = lifecycle
        synchronized(scopes) {
            scopes[lifecycle]?.let { return it }
            // Uses Dispatchers.Main, not AndroidX's Main.immediate, so launches from the main
            // thread are queued, not run at once.
            val scope = MainScope()
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                scope.cancel()
            } else {
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            lifecycle.removeObserver(this)
                            scope.cancel()
                        }
                    }
                })
            }
            scopes[lifecycle] = scope
            return scope
        }
    }
