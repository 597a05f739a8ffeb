/*
 * Loads a ranking screen by requesting the rank list and the user's own rank together, then
 * zipping both responses into one RankingModel. The model carries data for each successful
 * response and an ApiException for a failed one. The view then receives either success with the
 * model or failure. Stream errors skip the zip and go straight to the failure callback.
 */
package rank

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.rank.RankListRes
import com.lorlanex.android.tiku.data.rank.RankingModel
import com.lorlanex.android.tiku.data.rank.UserRankInfoRes
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RankingPresenter<V : RankingContract.RankingView>(val api: JApi) :
        BasePresenter<V>(), RankingContract.RankingPresenter<V> {

    // A failed user rank response overrides a failure of the rank list.
    private fun zipRankingResults(rankListRes: RankListRes, userRankInfoRes: UserRankInfoRes): RankingModel {
        // Fields of a failed part stay at RankingModel's defaults.
        val model = RankingModel()

        if (!rankListRes.isSuccessful) {
            model.exception = ApiException(rankListRes.statusCode, rankListRes.message)
        } else {
            model.rankingBeanList = rankListRes.data
        }

        if (!userRankInfoRes.isSuccessful) {
            model.exception = ApiException(userRankInfoRes.statusCode, userRankInfoRes.message)
        } else {
            model.userRank = userRankInfoRes.data
        }

        return model
    }

    private fun onRankingLoaded(sheetId: Int, model: RankingModel) {
        // A recorded exception wins even when the other response held data.
        if (model.exception != null) {
            mvpView.onGetRankingFailure(model.exception)
        } else {
            mvpView.onGetRankingSuccess(sheetId, model)
        }
    }

    private fun onRankingError(it: Throwable) {
        mvpView.onGetRankingFailure(it)
    }

    override fun loadRankingList(passport: String, sheetId: Int, index: Int) {
        // zip emits only after both requests emit, pairing their first results; if either request
        // errors, onRankingError receives the error.
        Observable.zip(api.getRankList(passport, sheetId, index),
                api.getUserRankInfo(passport, sheetId, index),
                BiFunction<RankListRes, UserRankInfoRes, RankingModel> { rankListRes, userRankInfoRes -> zipRankingResults(rankListRes, userRankInfoRes) })
                .subscribeWithView(compositeSubscription, mvpView, { model ->  onRankingLoaded(index,model)},
                        {     onRankingError(it)  })
    }
}
