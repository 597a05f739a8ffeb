/*
 * Immutable bundle of banners, trial course groups, recommend data and v2 recommendations. Every
 * list is nullable, so consumers must handle an absent section.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.entity.NewBanner
import com.velrono.data.server.mall.response.RecommendListRes
import com.lorlanex.android.tiku.data.response.RecommendV2DataBean

data class HomeStrategyDataModel(
    val bannerList : List<NewBanner>?,
    val trialCourseGroupList : List<GoodsGroupListBean>?,
    val data : List<RecommendListRes.DataBean>?,
    val recommendV2Data : List<RecommendV2DataBean>?,
    )
