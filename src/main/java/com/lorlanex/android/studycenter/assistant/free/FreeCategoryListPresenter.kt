package com.lorlanex.android.studycenter.assistant.free

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.assistant.repo.AssistantApi

/** Asks the server for the free assistant's category tabs and recommended goods. */
class FreeCategoryListPresenter(private val api: AssistantApi) :
    BasePresenter<FreeListContract.View>(), FreeListContract.Presenter<FreeListContract.View> {

    override fun getCategoryList(token: String?, secondCategoryId: Int) {
        request(api.getFreeCategoryList(token, secondCategoryId),
            { mvpView.onGetCategoryListSuccess(it.data ?: emptyList()) },
            { mvpView.onGetCategoryListFailed(it) })
    }

    override fun getFreeGoodsGroupList(token: String?, secondCategoryId: Int) {
        request(api.getFreeGoodsGroupList(token, secondCategoryId),
            { mvpView.onGetFreeGoodsGroupListSuccess(it.data ?: emptyList()) },
            { mvpView.onGetFreeGoodsGroupListFailed(it) })
    }
}
