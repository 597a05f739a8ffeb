package com.lorlanex.android.socialcircle.user

/**
 * A circle the user belongs to, as a row of UserCircleSelectDialog; isChecked marks the selected one.
 */
class CircleUserItem(var circleId: Long = 0) {
    var isChecked: Boolean = false
}
