/*
 * Parcelable base holding the goods, product, categories and order, each zero or null until set.
 * Subclasses extend it and append their own fields after the six written here.
 */
package com.lorlanex.android.service.studycenter.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Which goods a study-centre page belongs to: the goods, its exam category and second category,
 * the product inside it and the order it was bought with.
 */
open class GoodsParams() : Parcelable {
    var productId: Long = 0
    var categoryId: Int = 0
    var goodsId: Int = 0
    var productName: String? = null
    var secondCategory: Int = 0
    var orderId: Long = 0

    /**
     * The read order must match writeToParcel exactly: long, int, int, string, int, long. A
     * subclass's parcel constructor relies on this read finishing first.
     */
    protected constructor(parcel: Parcel) : this() {
        productId = parcel.readLong()
        categoryId = parcel.readInt()
        goodsId = parcel.readInt()
        productName = parcel.readString()
        secondCategory = parcel.readInt()
        orderId = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeInt(categoryId)
        dest.writeInt(goodsId)
        dest.writeString(productName)
        dest.writeInt(secondCategory)
        dest.writeLong(orderId)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "productId=$productId categoryId=$categoryId goodsId=$goodsId productName=$productName " +
            "secondCategory=$secondCategory orderId=$orderId"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsParams> = object : Parcelable.Creator<GoodsParams> {
            override fun createFromParcel(parcel: Parcel): GoodsParams = GoodsParams(parcel)
            override fun newArray(size: Int): Array<GoodsParams?> = arrayOfNulls(size)
        }
    }
}
