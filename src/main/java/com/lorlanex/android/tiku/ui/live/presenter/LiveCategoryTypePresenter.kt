package com.lorlanex.android.tiku.ui.live.presenter

import com.lorlanex.android.platform.mvp.ListMvpView
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean

/**
 * Pages through the lives of an exam (secondCategoryId), narrowed to one of its question boxes
 * (categoryId; 0: all of them).
 */
class LiveCategoryTypePresenter(secondCategoryId: Int, categoryId: Int) :
    HomeLiveListPresenter<ListMvpView<GoodsLiveDetailBean?>?>(secondCategoryId, categoryId)
