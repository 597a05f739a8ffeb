/*
 * Parcelable option of a question holding its sequence label, content and two ids. Parceling
 * writes t_id, id, seq, content in that order and the parcel constructor reads them back in the
 * same order; null strings come back as empty.
 */
package com.lorlanex.android.tiku.question.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlin.jvm.JvmField

/**
 * @Description: 题选项基类
 */

class BaseOption() : Parcelable {

    var seq: String = ""
    var content: String = ""
    var t_id: Long = 0L
    var id: Long = 0L

    /**
     * Marked transient and not written to the parcel, so it is absent after unparceling and must
     * be rebuilt.
     */
    @Expose
    @Transient
    var contentProxy: CSProContentProxyV2? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(t_id)
        dest.writeLong(id)
        dest.writeString(seq)
        dest.writeString(content)
    }

    protected constructor(parcel: Parcel) : this() {
        t_id = parcel.readLong()
        id = parcel.readLong()
        // A null string in the parcel becomes "", keeping the non-null property type.
        seq = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOption> = object : Parcelable.Creator<BaseOption> {
            override fun createFromParcel(parcel: Parcel): BaseOption {
                return BaseOption(parcel)
            }

            override fun newArray(size: Int): Array<BaseOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
