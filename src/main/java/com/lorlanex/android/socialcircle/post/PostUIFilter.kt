package com.lorlanex.android.socialcircle.post

/**
 * How a list shows its post items: with [isInterceptItemClickEvent] the item body takes every tap itself (the
 * item opens as a whole, its inner views don't react), and [showComments] says whether comments show under it.
 */
class PostUIFilter(
    @JvmField val isInterceptItemClickEvent: Boolean = false,
    @JvmField val showComments: Boolean = true
)
