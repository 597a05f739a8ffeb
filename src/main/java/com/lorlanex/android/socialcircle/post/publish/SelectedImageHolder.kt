package com.lorlanex.android.socialcircle.post.publish

import com.lorlanex.android.socialcircle.data.entity.PostImageInfo

/** The pictures picked for a post or comment, in the order they show. */
class SelectedImageHolder {
    val images: MutableList<PostImageInfo> = mutableListOf()
}
