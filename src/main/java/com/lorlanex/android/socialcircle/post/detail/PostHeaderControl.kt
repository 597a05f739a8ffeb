package com.lorlanex.android.socialcircle.post.detail

/** What the header of a post item shows: its publisher line ([showTop]) and the circle's name. */
class PostHeaderControl(
    val showTop: Boolean,
    val showCircleName: Boolean,
)
