package com.lorlanex.android.socialcircle.data.entity

import java.io.Serializable

/**
 * A picture of a post or comment: the local file while it is being written ([path]), then the
 * server's copies once uploaded ([origin] and its [thumb]).
 */
class PostImageInfo : Serializable {
    var path: String = ""
    var fileName: String = ""
    var fileSize: Long = 0
    var mimeType: String? = null
    var width: Int = 0
    var height: Int = 0
    var origin: ImageUrl? = null
    var thumb: ImageUrl? = null

    /** Where the picture is loaded from: the server's copy once uploaded, else the local file. */
    val imageUrl: String get() = origin?.url ?: path

    class ImageUrl : Serializable {
        var url: String? = null
        var width: Int = 0
        var height: Int = 0
    }
}
