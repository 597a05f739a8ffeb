package com.lorlanex.android.socialcircle.my.foot

/** Which of the user's post lists a page shows; the ordinal is the list type sent to the server. */
enum class ListType {
    MY_COLLECT_LIST
}
