/*
 * Parcelable set of product, goods, category and order ids and names that the homework fragment
 * reads from the "intent_params" argument. Every field defaults to zero or null.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class StudyCenterParams(
    var productId: Long = 0L,
    var goodsId: Int = 0,
    var categoryId: Int = 0,//一级分类
    var secondCategoryId: Int = 0,//二级分类
    var categoryName:String? = null,//一级分类
    var secondCategoryName:String? = null,//二级分类
    var orderId: Long = 0L,
    var goodsName:String? = null
) : Parcelable
