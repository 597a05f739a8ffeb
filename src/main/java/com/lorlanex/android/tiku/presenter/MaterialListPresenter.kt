/*
 * Loads the materials of one category, caches a usable response in MaterialStorage and shows it.
 * doOnNext runs cacheMaterials before the subscribeWithView handler, so storage is written before
 * the view updates. Errors reach the view cast to ErrorView.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.MaterialListRes
import com.lorlanex.android.tiku.storage.MaterialStorage

class MaterialListPresenter<V : TikuPresenterContracts.MaterialView>(private val iJApi: JApi) : BasePresenter<V>(),
    TikuPresenterContracts.PageStatusView<V> {

    override fun showPageStatus(token: String, categoryId: Int) {
        ApiFactory.getInstance().jApi.loadMaterialList(token, categoryId).doOnNext {
            cacheMaterials(it)
        }.subscribeWithView(compositeSubscription, mvpView, { showMaterials(it) }, { handleError(it) })
    }

    private fun cacheMaterials(res: MaterialListRes?) {
        // Only a successful response with at least one item is saved, so a failed or empty load
        // leaves the stored materials as they were.
        if(res?.isSuccessful == true && res.data != null && res.data.size > 0) {
            MaterialStorage.getInstance().saveMaterials(res.data);
        }
    }

    private fun handleError(throwable: Throwable) {
        (mvpView as ErrorView).onError(throwable)
    }

    /**
     * Passes the data even for an unsuccessful response, because this path has no status check.
     */
    private fun showMaterials(materialListRes: MaterialListRes) {
        (mvpView as TikuPresenterContracts.MaterialView).showMaterials(materialListRes.data)
    }
}
