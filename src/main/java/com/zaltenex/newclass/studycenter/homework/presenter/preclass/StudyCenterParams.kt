package com.zaltenex.newclass.studycenter.homework.presenter.preclass

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class StudyCenterParams : Parcelable {
    var productId = 0L
    var goodsId = 0
    var categoryId = 0//一级分类
    var secondCategoryId = 0//二级分类
    var categoryName:String? = null//一级分类
    var secondCategoryName:String? = null//二级分类
    var orderId = 0L
    var goodsName:String? = null
}
