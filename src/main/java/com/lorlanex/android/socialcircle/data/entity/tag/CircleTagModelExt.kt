package com.lorlanex.android.socialcircle.data.entity.tag

/** Whether the tag may be used in the circle [circleId]: switched on, and the circle's own or common. */
fun CircleTagModel.isTagEnable(circleId: Int): Boolean =
    status == 0 && (this.circleId == 0 || this.circleId == circleId)
