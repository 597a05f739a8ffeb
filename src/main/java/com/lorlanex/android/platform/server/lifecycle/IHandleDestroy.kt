package com.lorlanex.android.platform.server.lifecycle

/** Something that holds requests or resources and lets them go when its owner is destroyed. */
interface IHandleDestroy {
    fun handleDestroy()
}
