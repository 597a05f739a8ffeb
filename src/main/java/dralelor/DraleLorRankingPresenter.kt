/*
 * Loads mock-exam ranking details and rule info through JApi and hands the results to the attached
 * view. Each load method passes its API stream to subscribeWithView, together with the presenter's
 * compositeSubscription, mvpView, and success and error lambdas that go to private handlers.
 * Ranking errors reach the view's general onError, while rule-info errors go to the separate
 * onMockRuleInfoError.
 */
package dralelor

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.dralelor.response.DraleLorRuleInfoRes
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes

class DraleLorRankingPresenter<V : DraleLorContract.View2>(private val jApi: JApi)
    : BasePresenter<V>(), DraleLorContract.Presenter<V> {

    override fun loadMockRankingListDetail(passport: String, examId: Long) {
        // JApi takes examId first and then passport, which is the reverse of this method's
        // parameter order.
        val rankingListDetail = jApi.getMockRankingListDetail(examId, passport)
        subscribeWithView(rankingListDetail, compositeSubscription, mvpView,
                { response: MockRankingListDetailRes -> onRankingListDetailLoaded(response) },
                { t: Throwable -> onRankingListDetailError(t) }
        )
    }

    public override fun loadMockRuleInfo(passport: String, examId: Long) {
        // The same reversed argument order applies here.
        val ruleInfo = jApi.getMockRuleInfo(examId, passport)
        subscribeWithView(ruleInfo, compositeSubscription, mvpView,
                { response: DraleLorRuleInfoRes -> onRuleInfoLoaded(response) },
                { t: Throwable -> onRuleInfoError(t) }
        )
    }

    private fun onRankingListDetailLoaded(response: MockRankingListDetailRes) {
        mvpView.onMockRankingListDetailLoaded(response)
    }

    private fun onRankingListDetailError(t: Throwable) {
        mvpView.onError(t)
    }

    private fun onRuleInfoLoaded(response: DraleLorRuleInfoRes) {
        mvpView.onMockRuleInfoLoaded(response)
    }

    private fun onRuleInfoError(t: Throwable) {
        mvpView.onMockRuleInfoError(t)
    }
}
