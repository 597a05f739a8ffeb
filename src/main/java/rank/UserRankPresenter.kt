/*
 * Requests a user's rank for one sheet and index, then reports the rank or an error to the view.
 */
package rank

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.rank.UserRankInfoRes

class UserRankPresenter<V : RankContract.RankView>(val api: JApi) :
        BasePresenter<V>(), RankContract.RankViewRef<V> {

    private fun onUserRankLoaded(sheetId: Int, res: UserRankInfoRes){
        // A successful response with null data is also turned into an ApiException, built from its
        // status code and message.
        if (res.isSuccessful && res.getData() != null) {
            mvpView.onGetUserRankSuccess(sheetId,res.data)
        }else {
            mvpView.onError(ApiException(res.statusCode, res.message))
        }
    }

    private fun onUserRankError(it: Throwable) {
        // Stream errors reach the same onError callback as failed responses.
        mvpView.onError(it)
    }

    override fun loadUserRank(passport: String, sheetId: Int, index: Int){
        api.getUserRankInfo(passport, sheetId, index)
                .subscribeWithView(compositeSubscription, mvpView, { res ->  onUserRankLoaded(sheetId,res)},
                        {     onUserRankError(it)  })
    }
}
