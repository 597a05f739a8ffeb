/*
 * Decorates another CategoryModel2 by fetching the categories and the show info together.
 * Observable.zip waits until both requests have emitted. The show info is then handed to the
 * optional view as a side effect. The category response passes through unchanged. If either
 * request fails, the combined observable fails.
 */
package com.zaltenex.newclass.cspro.category

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.cspro.v2.home.CSProHomeHelper
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantPresenter
import com.lorlanex.android.studycenter.data.csprov7.showinfo.ShowInfoRes

import io.reactivex.Observable

import categorymvp.CategoryModel2
import showinfo.ShowInfoContract

class CategoryWithShowInfoFetcher(
    val getter: CategoryModel2,
    val showInfoCallback: ShowInfoContract.ShowInfoView? = null
) : CategoryModel2 {

    override fun fetchCategories(token: String?, goodsId: Int): Observable<CSProCategoryRes> {
        val categoryObservable = getter.fetchCategories(token, goodsId)
        // Runs the home helper preparation before the show info request is built.
        CSProHomeHelper.prepare()
        val showInfoObservable = AssistantPresenter.getShowInfo(goodsId, null)
        return Observable.zip(
            categoryObservable,
            showInfoObservable,
        ) { categoryRes: CSProCategoryRes, showInfoRes: ShowInfoRes ->
            combine(categoryRes, showInfoRes)
        }
    }

    private fun combine(categoryRes: CSProCategoryRes, showInfoRes: ShowInfoRes): CSProCategoryRes {
        // The show info is used only here: it is forwarded to the view, and it is dropped when no
        // view was given.
        showInfoCallback?.onGetShowInfo(showInfoRes.data)
        return categoryRes
    }
}
