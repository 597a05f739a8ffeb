package rank

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.rank.UserRankInfoRes
import com.lorlanex.android.tiku.presenter.ErrorView

class UserRankPresenter<V : RankContract.RankView>(val api: JApi) :
        BasePresenter<V>(), RankContract.RankViewRef<V> {

    /**
     * Failures cast mvpView to ErrorView, so the view must also implement it or the cast throws.
     */
    private fun onUserRankLoaded(sheetId: Int, res: UserRankInfoRes){
        // A successful response without data also counts as a failure.
        if (res.isSuccessful && res.getData() != null) {
            (mvpView as RankContract.RankView).onGetUserRankSuccess(sheetId,res.data)
        }else {
            (mvpView as ErrorView).onError(ApiException(res.statusCode, res.message))
        }
    }

    private fun onUserRankError(it: Throwable) {
        (mvpView as ErrorView).onError(it)
    }

    override fun loadUserRank(passport: String, sheetId: Int, index: Int){
        api.getUserRankInfo(passport, sheetId, index)
                .subscribeWithView(compositeSubscription, mvpView, { res ->  onUserRankLoaded(sheetId,res)},
                        {     onUserRankError(it)  })
    }
}
