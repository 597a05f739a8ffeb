package com.zaltenex.newclass.studycenter.resource.callback

/** Told whether a resource (such as a note to edit) could be made ready. */
interface ResourceCallback {
    fun onSuccess()

    fun onFailed()
}
