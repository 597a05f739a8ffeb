/*
 * Builds the mock exam detail screen and registers the user for a subject. The detail path fetches
 * cover info first, then runs up to seven requests in parallel and folds their results into one
 * MockDetailModel of keyed sections. The apply path updates the chosen subject bean in place and
 * hands it back to the view. Every subscription joins the presenter's compositeSubscription, and
 * results or errors reach mvpView only through the show and handle methods. Most parallel requests
 * turn their errors into empty responses, so one failed request only drops its section.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail

import android.content.Context
import android.text.Html
import androidx.core.util.Pair
import exception.ApiException
import com.velrono.data.server.impl.EduServerApi
import com.velrono.data.server.response.GoodsGroupRes
import com.velrono.data.server.response.LongRes
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes
import com.lorlanex.android.platform.kt.subscribeSafely
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.PackageUtils
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean.MockSubjectListBean
import com.lorlanex.android.tiku.data.dralelor.response.MockCoverInfoRes
import com.lorlanex.android.tiku.data.dralelor.response.DraleLorAwardInfoRes
import com.lorlanex.android.tiku.data.dralelor.response.MockExplanationInfoRes
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListRes
import com.lorlanex.android.tiku.data.dralelor.response.MockSubjectListRes
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes
import com.lorlanex.android.tiku.data.response.MockGoodsLiveDetailRes
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockDetailModel
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockHeaderModel
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockRankModel
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.studycenter.memorycard.htmlspanner.HtmlSpanner
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import launcher.ChapterUnlockLauncher
import account.AccountManager

/**
 * 模考详情页 Presenter
 */
class DraleLorDetailPresenter<V : MockDetailContract.MockDetailView>(
    private val context: Context,
    private val jApi: JApi,
    private val otherjApi: EduServerApi
) : BasePresenter<V>(), MockDetailContract.MockDetailPresenter<V> {

    /**
     * An unsuccessful or empty cover response becomes an error inside buildMockDetail, so it
     * reaches showLoadError instead of producing a partial model.
     */
    override fun loadMockSubjectList(passport: String, secondCategory: Int, areaId: Int?, mockId: Long?, appointMockId: Int?) {
        val coverInfo = jApi.getMockCoverInfo(secondCategory, passport, areaId, mockId)
        val model: Observable<MockDetailModel> = coverInfo
            .flatMap {
                buildMockDetail(passport, secondCategory, appointMockId, it)
            }
        model.subscribeSafely(this.compositeSubscription, mvpView, ::showMockModel, ::showLoadError)
    }

    override fun loadMockDetail(token: String, mockSubjectListBean: MockSubjectListBean) {
        // status is 1 once the current time is past mockEndTime, otherwise 0; for example, with an
        // end time of 1000 ms and a current time of 1500 ms, status is 1.
        val status: Int = if (System.currentTimeMillis() > mockSubjectListBean.mockEndTime) 1 else 0
        val observable: Observable<LongRes> = jApi.updateMockApply(
            token, mockSubjectListBean.categoryId.toInt(), mockSubjectListBean.id, mockSubjectListBean.draleLorId,
            mockSubjectListBean.secondCategory, 1, status,
            null, null, null
        )
        // The bean is passed along with the response so handleApplyResult can change the same
        // object the view already holds.
        observable.subscribeWithView(
            this.compositeSubscription,
            mvpView, { handleApplyResult(mockSubjectListBean, it) }, ::handleApplyError
        )
    }

    /**
     * Changes the passed bean instead of building a new one: it marks the bean applied, adds one
     * to totalApply and stores the returned apply id before redisplaying it. An unsuccessful
     * response becomes an ApiException with the server message and uses the same error display as
     * a transport failure.
     */
    private fun handleApplyResult(mockSubjectListBean: MockSubjectListBean, res: LongRes) {
        if (res.isSuccessful) {
            mockSubjectListBean.applyStatus = 1
            mockSubjectListBean.totalApply = mockSubjectListBean.totalApply + 1
            mockSubjectListBean.mockApplyId = res.data
            mvpView.showMockSubject(mockSubjectListBean)
        } else {
            mvpView.showSubjectListError(ApiException(res.message))
        }
    }

    /**
     * Transport failures share showSubjectListError with unsuccessful apply responses.
     */
    private fun handleApplyError(it: Throwable) {
        mvpView.showSubjectListError(it)
    }

    /**
     * @param type           模考类型
     * @param appointMockId  指定模考科目分类
     */
    private fun buildMockDetail(
        passport: String,
        secondCategory: Int,
        appointMockId: Int?,
        mockCoverInfoRes: MockCoverInfoRes
    ): Observable<MockDetailModel> {
        // This error ends the flatMap in loadMockSubjectList with the server status code and
        // message, so no partial model is shown.
        if (!mockCoverInfoRes.isSuccessful || mockCoverInfoRes.data == null) {
            return Observable.error(ApiException(mockCoverInfoRes.mStatus.code, mockCoverInfoRes.message))
        }
        val detailModel = MockDetailModel()
        detailModel.bindCover(mockCoverInfoRes.data)
        val mockId: Long = mockCoverInfoRes.data.id
        val goodsGroupId = mockCoverInfoRes.data.goodsGroupId
        // headerModel is added as a section before the zip runs, and the combiner later sets the
        // subject on this same object.
        val headerModel = MockHeaderModel(
            mockCoverInfoRes.data.mockName,
            mockCoverInfoRes.data.totalApply,
            mockCoverInfoRes.data.beginTime,
            mockCoverInfoRes.data.endTime
        )
        detailModel.addPair(Pair(9, listOf(headerModel)))
        val areaName = mockCoverInfoRes.data.areaName
        // The area section (key 1) is added only when the cover has a non-empty areaName, and its
        // bean is built from the cover's area id and name.
        if (!areaName.isNullOrEmpty()) {
            val bean = MockSysAreaRes.DataBean()
            bean.id = mockCoverInfoRes.data.areaId
            bean.fullName = mockCoverInfoRes.data.areaName
            detailModel.addPair(Pair(1, listOf(bean)))
        }
        // Without a positive mock id, none of the dependent requests run and the model holds only
        // the header and optional area sections.
        if (mockId > 0) {
            // Each source below subscribes on the io scheduler, so zip runs the requests
            // concurrently. Most also resume with an empty response, so zip still gets one value
            // from each.
            val mockSubjectListByClsType: Observable<MockSubjectListRes> = jApi.getMockExams(mockId, passport)
                .onErrorResumeNext(Observable.just(MockSubjectListRes()))
                .subscribeOn(Schedulers.io())
            val unlockType: Int = ChapterUnlockLauncher.getUnlockType(context)
            val isHqWx: Boolean = PackageUtils.isTargetPackage(context.packageName)
            // The value chosen by the package check is passed in two argument positions of the
            // sale request.
            val adFromPlatform: String = if (isHqWx) "42" else "43"
            val wechatSaleRes: Observable<CrmSaleCodeRes> = otherjApi.getWechatQrWithBuyOrder(
                AccountManager.getInstance().getToken(),
                4,
                adFromPlatform,
                2,
                unlockType,
                adFromPlatform,
                secondCategory,
                0L
            )
                .onErrorResumeNext(Observable.just(CrmSaleCodeRes()))
                .subscribeOn(Schedulers.io())
            // goodsGroup has no fallback. An exception fails the whole detail load. A null body
            // emits an empty result, so the combiner falls back to the live lesson list.
            val goodsGroup = Observable.create { emitter: ObservableEmitter<GoodsGroupRes> ->
                try {
                    // execute() blocks, and the subscribeOn(Schedulers.io()) below keeps that
                    // blocking call on an io thread.
                    val res: GoodsGroupRes? = otherjApi.getGoodsGroupByIds(goodsGroupId.toString()).execute().body()
                    emitter.onNext(res ?: GoodsGroupRes())
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
                .subscribeOn(Schedulers.io())

            val rankingList: Observable<MockRankingListRes> = jApi.getMockRankingList(mockId, passport)
                .onErrorResumeNext(Observable.just(MockRankingListRes()))
                .subscribeOn(Schedulers.io())
            // The award HTML is first flattened by Html.fromHtml, and its plain text is then fed
            // to HtmlSpanner. A failed, empty or missing award yields an empty string, which the
            // combiner treats as absent.
            val awardInfo: Observable<CharSequence> = jApi
                .getMockAwardInfo(mockId, passport)
                .flatMap { it: DraleLorAwardInfoRes ->
                    if (it.isSuccessful && it.data != null && it.data.mockAward?.isNotEmpty() == true) {
                        // Parsing runs when flatMap subscribes to this inner observable, on the
                        // upstream io thread, not when it is created.
                        return@flatMap Observable.create<CharSequence> { subscribe ->
                            val text = Html.fromHtml(it.data.mockAward)
                            val span = HtmlSpanner().fromHtml(text.toString())
                            subscribe.onNext(span)
                            subscribe.onComplete()
                        }
                    }
                    return@flatMap Observable.just("")
                }
                .onErrorResumeNext(Observable.just(""))
                .subscribeOn(Schedulers.io())

            // The explanation follows the same parse-and-fallback pattern as the award text, with
            // an empty string meaning no section.
            val explanation: Observable<CharSequence> = jApi.getMockExplanationInfo(mockId, passport)
                .flatMap { it: MockExplanationInfoRes ->
                    if (it.isSuccessful && it.data != null && it.data.explanation?.isNotEmpty() == true) {
                        val appId: String = Manifest.getAppId(context)
                        var explanationText = it.data.explanation
                        // Only for this app id is one fixed phrase replaced before parsing; for
                        // other app ids the text is unchanged.
                        if (appId == "tk_linghang") {
                            explanationText = explanationText.replace("示例学堂", "样例学堂")
                        }
                        return@flatMap Observable.create<CharSequence> { subscribe ->
                            val text = Html.fromHtml(explanationText)
                            val span = HtmlSpanner().fromHtml(text.toString())
                            subscribe.onNext(span)
                            subscribe.onComplete()
                        }
                    }
                    return@flatMap Observable.just("")
                }
                .onErrorResumeNext(Observable.just(""))
                .subscribeOn(Schedulers.io())
            // The cover's firstLiveLessonId drives the seventh zip source, which falls back to an
            // empty live course response on error.
            val liveLessonIds = mockCoverInfoRes.data.firstLiveLessonId
            //zip操作可以将多个无序的互不依赖的请求整合起来，都完成后返回
            return Observable.zip(
                mockSubjectListByClsType,
                wechatSaleRes,
                goodsGroup,
                rankingList,
                awardInfo,
                explanation,
                jApi.getLiveCourseListByIds(liveLessonIds, passport)
                    .onErrorResumeNext(Observable.just(MockGoodsLiveDetailRes()))
                    .subscribeOn(Schedulers.io())
            ) { t1: MockSubjectListRes, wechatSaleRes: CrmSaleCodeRes, t3: GoodsGroupRes,
                t4: MockRankingListRes, t5: CharSequence, t6: CharSequence, t7: MockGoodsLiveDetailRes ->
                // 刷新到指定分类的模考
                if (t1.isSuccessful && t1.data != null) {
                    // The subject whose categoryId equals appointMockId goes into the header, and
                    // the rest form section 2. With no match or a null appointMockId, the first
                    // subject becomes the header subject. Example: categories [5, 7, 9] with
                    // appointMockId 7 give header 7 and section [5, 9]; with a null appointMockId
                    // they give header 5 and section [7, 9].
                    if (!t1.data.mockSubjectList.isNullOrEmpty()) {
                        val items: List<MockSubjectListBean> = t1.data.mockSubjectList
                        val multiList = mutableListOf<MockSubjectListBean>()
                        var spetial: MockSubjectListBean? = null
                        for (mockModel in items) {
                            if (appointMockId != null && appointMockId.toLong() == mockModel.categoryId) {
                                spetial = mockModel
                            } else {
                                multiList.add(mockModel)
                            }
                        }
                        spetial?.let { headerModel.setMockBean(it) } ?: headerModel.setMockBean(multiList.removeAt(0))
                        // Section 2 is added only when subjects remain after the header has taken
                        // one.
                        if (multiList.size > 0) {
                            detailModel.addPair(Pair(2, multiList))
                        }
                    }
                }
                // The sale section (key 10) is skipped when addFlag is 1.
                if (wechatSaleRes.isSuccessful && wechatSaleRes.data != null && wechatSaleRes.data.addFlag != 1) {
                    detailModel.addPair(Pair(10, listOf(wechatSaleRes.data)))
                }
                // Goods group (key 3) and live lessons (key 8) exclude each other: live lessons
                // appear only when the goods group response is unsuccessful or has no data.
                if (t3.isSuccessful && t3.data != null) {
                    detailModel.addPair(Pair(3, t3.data))
                } else if (t7.isSuccessful && t7.data != null) {
                    detailModel.addPair(Pair(8, t7.data))
                }
                // The ranking (key 4) takes priority, and the award text (key 5) is shown only
                // when there is no non-empty ranking.
                if (t4.isSuccessful && t4.data != null && t4.data.isNotEmpty()) {
                    val rankModel = MockRankModel(mockId, t4.data)
                    detailModel.addPair(Pair(4, listOf(rankModel)))
                } else if (t5.isNotEmpty()) {
                    detailModel.addPair(Pair(5, listOf(t5)))
                }
                // The explanation section (key 6) does not depend on the other sections and
                // appears whenever its text is non-empty.
                if (t6.isNotEmpty()) {
                    detailModel.addPair(Pair(6, listOf(t6)))
                }
                detailModel
            }
        } else {
            // The result is wrapped in an observable so this branch has the same return type as
            // the zip branch.
            return Observable.just(detailModel)
        }
    }

    private fun showMockModel(model: MockDetailModel) {
        mvpView.showMockDetail(model)
    }

    /**
     * Cover and detail-load errors use showMockDetailError, kept apart from the subject-list error
     * display used by the apply path.
     */
    private fun showLoadError(it: Throwable) {
        mvpView.showMockDetailError(it)
    }

}
