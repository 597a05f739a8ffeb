package com.lorlanex.android.socialcircle.base

/** What a post item's views call on the list they are in (the item bindings' event handler). */
interface PostListItemHandler {

    fun openUserProfile(userId: Long)
}
