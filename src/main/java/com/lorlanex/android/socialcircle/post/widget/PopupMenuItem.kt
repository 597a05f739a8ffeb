package com.lorlanex.android.socialcircle.post.widget

/** One entry of an action menu: its [id], the [title] shown and what a tap on it does. */
class PopupMenuItem(val id: Int, val title: String, val action: () -> Unit)
