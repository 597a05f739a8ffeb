package com.lorlanex.android.studycenter.assistant.free

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.velrono.data.server.entity.GoodsGroupListBean

/** The free assistant's page: its category tabs and the course goods it recommends. */
interface FreeListContract {

    interface View : MvpView {
        fun onGetCategoryListSuccess(dataList: List<CSProCategoryRes.CSProCategory>)

        fun onGetCategoryListFailed(throwable: Throwable)

        fun onGetFreeGoodsGroupListSuccess(dataList: List<GoodsGroupListBean>)

        fun onGetFreeGoodsGroupListFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /** The subjects of the exam secondCategoryId, one tab each. */
        fun getCategoryList(token: String?, secondCategoryId: Int)

        fun getFreeGoodsGroupList(token: String?, secondCategoryId: Int)
    }
}
