package com.lorlanex.android.socialcircle.post.publish.upload

/** Where the upload of a post's or comment's pictures stands. */
enum class UploadState {
    Init,
    Success,
    Fail
}
