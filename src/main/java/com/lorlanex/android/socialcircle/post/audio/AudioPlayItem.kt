/*
 * Wraps an optional audio entry as a parcelable, serializable play-list item whose equality and
 * hash come from that entry and whose play URL is the entry's URL with spaces escaped.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.os.Parcelable
import android.text.TextUtils
import base.BasePlayListItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class AudioPlayItem(var item: AudioInnerItem? = null, var itemPosition: Int = -1) : BasePlayListItem(), Parcelable {

    constructor(item: AudioInnerItem) : this() {
        this.item = item
    }

    override fun equals(o: Any?): Boolean {
        // Two distinct wrappers with null entries are never equal, while wrappers around equal
        // entries are, whatever their itemPosition.
        return this === o || (o is AudioPlayItem && item != null && item == o.item)
    }

    override fun hashCode(): Int = item?.hashCode() ?: 0

    override fun getPlayVideoUrl(): String? {
        // Only spaces are encoded, so "a b.mp3" becomes "a%20b.mp3".
        return item?.playUrl?.replace(" ", "%20")
    }

    override fun isValidVideo(): Boolean {
        return !TextUtils.isEmpty(playVideoUrl)
    }

}
