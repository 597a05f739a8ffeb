/*
 * Immutable holder for one non-null list of v2 recommendation beans.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import com.lorlanex.android.tiku.data.response.RecommendV2DataBean

data class HomeRecommendListModel(
    val list: List<RecommendV2DataBean>,
    )
