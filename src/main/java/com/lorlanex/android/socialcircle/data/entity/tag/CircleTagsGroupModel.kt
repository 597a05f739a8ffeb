package com.lorlanex.android.socialcircle.data.entity.tag

/**
 * A group of tags shown together: type 0 the selected tags, 1 the admins' tags, 2 the user's
 * recent ones, 3 the tags a search found.
 */
class CircleTagsGroupModel(
    var tagList: MutableList<CircleTagModel> = mutableListOf(),
    var circleId: Int = 0,
    var type: Int = 0
)
