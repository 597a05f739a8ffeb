/*
 * Presents three energy requests (consume, query, exchange list), each bound to the view with a
 * success and an error handler. The error handlers pass null, so the view's show methods must
 * accept null. The query path adds a step before the view: unless an equity card is open, it
 * checks whether any question box in the user's category has been bought and marks the energy as
 * infinite.
 */
package com.lorlanex.android.tiku.presenter

import account.AccountManager
import android.text.TextUtils
import com.velrono.data.server.mall.response.CommonDataRes
import com.lorlanex.android.platform.kt.bindToView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean
import com.lorlanex.android.tiku.data.welsanex.WelsaNexExchangeEnergyBean
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.QuestionBoxCache
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import io.reactivex.Observable

open class EnergyPresenter<V : TikuPresenterContracts.EnergyView> : BasePresenter<V>(),
    TikuPresenterContracts.PracticeProgressView<V> {

    private fun onConsumeEnergySuccess(res: CommonDataRes<WelsaNexEnergyBean>) {
        // The cast admits a null data field, which reaches the view as null just like a failure.
        mvpView.showEnergy(res.data as WelsaNexEnergyBean?)
    }

    private fun onConsumeEnergyError(t: Throwable) {
        mvpView.showEnergy(null)
    }

    // Energy becomes unlimited when a question box of this category has been bought
    private fun markInfiniteEnergy(
        categoryId: Long, it: CommonDataRes<WelsaNexEnergyBean>): Observable<CommonDataRes<WelsaNexEnergyBean>> {
        // With an equity card open, the purchase check is skipped and the response is passed
        // through unchanged.
        if (!EquityCardManager.getInstance().isEquityCardOpened) {
            val secondCategoryIds: List<QuestionBox>? = QuestionBoxCache.getInstance().questionBoxList
            var secondIds = ""
            if (secondCategoryIds != null) {
                val stringBuilder = StringBuffer()
                // Only boxes whose second_category equals categoryId are kept, compared after
                // toInt, and their ids are joined with commas. For example, matching boxes 11 and
                // 12 give "11,12".
                secondCategoryIds.forEachIndexed { index, box ->
                    if (box.second_category.toInt() == categoryId.toInt())
                        stringBuilder.append(box.id.toLong()).append(",")
                }
                // Removes the trailing comma left by the loop.
                if (stringBuilder.isNotEmpty()) stringBuilder.deleteCharAt(stringBuilder.length - 1)
                secondIds = stringBuilder.toString()
            }
            // With no cached boxes or no match, no request is made and infinite stays as the
            // server sent it.
            if (!TextUtils.isEmpty(secondIds)) {
                val response = ApiFactory.getInstance().jApi.isBuyBoxProductSyn(AccountManager.getInstance().token, secondIds)
                    .execute()
                val res = response.body()
                // An unsuccessful or empty body leaves infinite untouched rather than clearing it.
                if (res != null && res.isSuccessful)
                    (it.data as WelsaNexEnergyBean?)?.infinite = true
            }
        }
        return Observable.just(it)
    }

    private fun onEnergyInfoSuccess(res: CommonDataRes<WelsaNexEnergyBean>) {
        mvpView.showEnergyUpdate(res.data as WelsaNexEnergyBean?)
    }

    private fun onEnergyInfoError(t: Throwable) {
        mvpView.showEnergyUpdate(null)
    }

    private fun onExchangeListSuccess(res: CommonDataRes<List<WelsaNexExchangeEnergyBean>>) {
        mvpView.showExchangeEnergies(res.data)
    }

    private fun onExchangeListError(t: Throwable) {
        mvpView.showExchangeEnergies(null)
    }

    override fun showPracticeProgress(songTimeMsec: Long, currentNumber: Long, categoryId: Int) {
        val consumeObservable = ApiFactory.getInstance()
            .jApi
            .consumeEnergy(AccountManager.getInstance()
                .token, songTimeMsec, currentNumber, categoryId)
        // Sends the song time in milliseconds, the current number and the category to consume
        // energy; the view receives the updated energy through showEnergy.
        bindToView(consumeObservable, compositeSubscription, mvpView, { this.onConsumeEnergySuccess(it) }, { this.onConsumeEnergyError(it) })
    }

    override fun showPracticeCount(categoryId: Long) {
        // The purchase check runs after getEnergyInfo emits, so the view sees the energy only once
        // that check has finished.
        val consumeObservable = ApiFactory.getInstance().jApi.getEnergyInfo(AccountManager.getInstance().token, categoryId).flatMap { this.markInfiniteEnergy(categoryId, it) }
        bindToView(consumeObservable, compositeSubscription, mvpView, { this.onEnergyInfoSuccess(it) }, { this.onEnergyInfoError(it) })
    }

    override fun showPracticeStatus(status: Int) {
        val consumeObservable = ApiFactory.getInstance()
            .jApi
            .getExchangeEnergyList(AccountManager.getInstance().token, status)
        // The status value is passed straight to the exchange-list request; the view gets the
        // list, or null on failure.
        bindToView(consumeObservable, compositeSubscription, mvpView, { this.onExchangeListSuccess(it) }, { this.onExchangeListError(it) })
    }

}
