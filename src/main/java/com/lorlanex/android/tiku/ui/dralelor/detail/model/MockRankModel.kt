/*
 * Pairs a mock activity id with its list of ranking entries.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail.model

import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListRes

data class MockRankModel(
    val mockActivityId: Long,
    val data: List<MockRankingListRes.DataBean>
)
