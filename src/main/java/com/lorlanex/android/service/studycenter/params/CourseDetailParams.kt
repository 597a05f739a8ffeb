/*
 * Extends the goods params with the lesson, resource, class and goods group, all longs that
 * default to 0. In a parcel these four follow the six fields GoodsParams writes. writeToParcel
 * calls super first, and the private parcel constructor reads through super(parcel) first, so both
 * sides keep the same order. CREATOR builds this subclass from a parcel.
 */
package com.lorlanex.android.service.studycenter.params

import android.os.Parcel
import android.os.Parcelable

/**
 * What a course detail page opens: the goods and product, the lesson to start at and, for live and
 * combined courses, the resource (channel) and the class.
 */
class CourseDetailParams : GoodsParams {
    var lessonId: Long = 0
    var resourceId: Long = 0
    var classId: Long = 0
    var goodsGroupId: Long = 0

    constructor() : super()

    /**
     * Java callers also get overloads without orderId, or without both orderId and goodsGroupId,
     * which then stay 0; resourceId and classId are never set here.
     */
    @JvmOverloads
    constructor(
        productId: Long,
        categoryId: Int,
        goodsId: Int,
        productName: String?,
        secondCategory: Int,
        lessonId: Long,
        orderId: Long = 0,
        goodsGroupId: Long = 0
    ) : super() {
        this.productId = productId
        this.categoryId = categoryId
        this.goodsId = goodsId
        this.productName = productName
        this.secondCategory = secondCategory
        this.lessonId = lessonId
        this.orderId = orderId
        this.goodsGroupId = goodsGroupId
    }

    /**
     * Reads in the order writeToParcel writes, so a new field must go in at the same spot on both
     * sides.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        lessonId = parcel.readLong()
        resourceId = parcel.readLong()
        classId = parcel.readLong()
        goodsGroupId = parcel.readLong()
    }

    /** Takes every field of other, which stays unchanged. */
    fun copyFrom(other: CourseDetailParams) {
        // All ten fields, inherited ones included, are copied one by one, so a new field is left
        // behind unless it is listed here.
        productId = other.productId
        categoryId = other.categoryId
        goodsId = other.goodsId
        productName = other.productName
        secondCategory = other.secondCategory
        orderId = other.orderId
        lessonId = other.lessonId
        resourceId = other.resourceId
        classId = other.classId
        goodsGroupId = other.goodsGroupId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(lessonId)
        dest.writeLong(resourceId)
        dest.writeLong(classId)
        dest.writeLong(goodsGroupId)
    }

    override fun toString(): String {
        return super.toString() + " lessonId=$lessonId resourceId=$resourceId classId=$classId"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailParams> = object : Parcelable.Creator<CourseDetailParams> {
            override fun createFromParcel(parcel: Parcel): CourseDetailParams = CourseDetailParams(parcel)
            override fun newArray(size: Int): Array<CourseDetailParams?> = arrayOfNulls(size)
        }
    }
}
