package com.lorlanex.android.socialcircle.post.audio

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One audio file of a post as the play list keeps it; fileId keys the saved play position.
 */
@Keep
@Serializable
@Parcelize
data class AudioInnerItem(
    var fileId: String = "",
    var fileName: String? = null,
    var playUrl: String? = null,
    var avatar: String? = null
) : Parcelable, java.io.Serializable
