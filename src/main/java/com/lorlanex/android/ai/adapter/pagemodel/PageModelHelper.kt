package com.lorlanex.android.ai.adapter.pagemodel

/** Names by which a chat page takes the [PageModel]'s part. */
object PageModelHelper {
    /** The page showing the chat's messages: [PageModel.ViewHost]. */
    interface ViewHost : PageModel.ViewHost
}
