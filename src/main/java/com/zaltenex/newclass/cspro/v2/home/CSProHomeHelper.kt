package com.zaltenex.newclass.cspro.v2.home

import account.AccountManager
import com.lorlanex.android.studycenter.data.csprov7.showinfo.ShowInfoApi
import com.lorlanex.android.studycenter.data.csprov7.showinfo.ShowInfoRes
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.net.NetClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The CSPro home's show info: whether the AI assistant's entry shows for the goods. */
object CSProHomeHelper {

    private var showInfoApi: ShowInfoApi? = null

    /** Creates the show-info client now, for a caller about to ask for the show info with other requests. */
    @JvmStatic
    @Synchronized
    fun prepare(): ShowInfoApi {
        return showInfoApi ?: ApiFactory.newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), ShowInfoApi::class.java)
            .also { showInfoApi = it }
    }

    /** The show info of the goods, as the signed-in user; it arrives on the main thread. */
    @JvmStatic
    fun getShowInfo(goodsId: Int, categoryId: Int?): Observable<ShowInfoRes> =
        prepare().getShowInfo(AccountManager.getInstance().getAuthToken(), goodsId, categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
