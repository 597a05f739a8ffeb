/* Stand-in for drake Net's NetDeferred: a Deferred whose await() gives the request's converted result. */
package com.drake.net

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
