package com.zaltenex.newclass.studycenter.resource

/** A request to make a lesson resource ready, answered through its [ResourceCallback]. */
interface ResourceRequest {
    interface ResourceCallback : com.zaltenex.newclass.studycenter.resource.callback.ResourceCallback
}
