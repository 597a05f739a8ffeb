/*
 * Supplies the home page's data by overriding hooks of HomePagePresenter with fixed local values
 * or RxJava sources. The exercise-statistic, clock-in and estimate-score fetchers emit one
 * prebuilt empty result straight away. Estimate-category status is answered from
 * TestPredictionCategoryManager, and that manager is asked for prediction data only for a subject
 * it has not yet requested. The feature grid is built as a fixed ordered list that three flags can
 * extend, and is then interleaved in pairs. Live lists come from jApi and are turned into an empty
 * list on failure or empty data.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import com.android.tiku.fireman.R
import com.velrono.data.server.IServerApi
import com.velrono.data.server.impl.EduServerApi
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.estimatescore.data.response.LatestAdEstimateScoreRes
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePairsModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeStateHolderImpl
import com.lorlanex.android.tiku.ui.testprediction.TestPredictionCategoryManager
import com.lorlanex.android.tiku.ui.testprediction.response.TestPredictionInfo
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 首页DataSource，用来获取各数据
 */
class HomeIndexDataSource(
    context: Context,
    jApi: JApi,
    iTikuApi: ITikuApi,
    iServerApi: IServerApi,
    otherJApi: EduServerApi,
    iRetrofitKjApi: IRetrofitKjApi,
    simpleDiskLruCache: SimpleDiskLruCache
) : HomePagePresenter<HomeContract.HomeViewContract>(
    context, jApi, iTikuApi, iServerApi, otherJApi, iRetrofitKjApi, simpleDiskLruCache
) {

    /**
     * Each call returns a new HomeStateHolderImpl, so no state is shared between models that are
     * built separately.
     */
    override fun newHomeDataModel(): HomePairsModel {
        return HomeStateHolderImpl()
    }

    /**
     * All arguments are ignored, and the observable emits once and completes without any network
     * call.
     */
    override fun fetchUserExerciseStatistic(
        passport: String,
        sid: Long,
        sbjId: Int,
        chptId: Long
    ): Observable<HomeChapterRecordModel> {
        // 直接构造一个空模型返回
        return Observable.just(HomeChapterRecordModel())
    }

    /**
     * Emits true at once when the manager already knows the category; otherwise the answer may
     * depend on a prediction request.
     */
    override fun defaultEstimateCategoryStatus(subjectId: Int, categoryId: Int): Observable<Boolean> {
        return if (TestPredictionCategoryManager.judgeCategoryContains(subjectId, categoryId)) {
            // 如果包含该分类，说明支持预测
            Observable.just(true)
        } else {
            // Locking on the HomePagePresenter class object makes the "already requested" check
            // and the building of the request observable one step for every instance. The request
            // itself runs later, when the result is subscribed.
            synchronized(HomePagePresenter::class.java) {
                if (!TestPredictionCategoryManager.isCurrentSecondRequested(subjectId)) {
                    // The emitted TestPredictionInfo is not read; once the request emits,
                    // containment is checked again against the manager. Errors from the request
                    // reach the subscriber unchanged.
                    TestPredictionCategoryManager.getTestPredictionObservable(subjectId)
                        .flatMap { testPredictionRes: TestPredictionInfo ->
                            Observable.just(
                                TestPredictionCategoryManager
                                    .judgeCategoryContains(subjectId, categoryId)
                            )
                        }
                } else {
                    // 已经预加载拿过数据，直接判断
                    Observable.just(
                        TestPredictionCategoryManager.judgeCategoryContains(
                            subjectId, categoryId
                        )
                    )
                }
            }
        }
    }

    /**
     * Like the statistic fetch, this ignores its arguments and emits one empty clock-in model.
     */
    override fun fetchDayExerciseModel(
        passport: String,
        sid: Long,
        sbjId: Int,
        chptId: Int,
        extraId: Long
    ): Observable<HomeClockInModel> {
        // 直接构造一个空模型返回
        return Observable.just(HomeClockInModel())
    }

    /**
     * The trial course count is fixed at 3 here.
     */
    override fun getTrialCourseCount(): Int {
        return 3
    }

    /**
     * Builds the entries in a fixed order: seven that are always present, then up to three
     * controlled by hasEstimate, hasEssence and hasForecast, then two more that are always
     * present. The list therefore holds 9 to 12 entries before it is reordered.
     */
    override fun buildDayExerciseFeatures(
        appId: String,
        hasEssence: Boolean,
        hasEstimate: Boolean,
        hasForecast: Boolean,
        clockInData: HomeClockInModel?
    ): List<HomeFeatureModel> {
        // 初始化所有功能入口
        val features: MutableList<HomeFeatureModel> = ArrayList<HomeFeatureModel>()

        // 1. 章节练习
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_chapter_exercise_economist)
            setTitle("章节练习")
            setSubTitle("")
        })

        // 2. 每日一练
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_day_exercise_economist)
            setTitle("每日一练")
            setSubTitle("")
        })

        // 3. 真题模考
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_real_econnomist)
            setTitle("真题模考")
            setSubTitle("历年真题")
        })

        // 4.AI 答疑
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_ai_answer_economist)
            setTitle("AI答疑")
            setSubTitle("")
        })

        // 5.精选好题
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_selected_good_economist)
            setTitle("精选好题")
            setSubTitle("")
        })

        // 6.错题本
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_wrong_economist)
            setTitle("错题本")
            setSubTitle("错题合集")
        })
        // 7.刷题挑战
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_challenge_economist)
            setTitle("刷题挑战")
            setSubTitle("挑战对手")
        })

        // 8 真题估分
        if (hasEstimate) {
            // When an optional entry is missing, every later entry moves up one index, and that
            // changes which entries end up paired below.
            features.add(HomeFeatureModel().apply {
                setIconRes(R.mipmap.home_ic_feature_estimate_score_economist)
                setTitle("真题估分")
                setSubTitle("")
            })
        }

        // 9 精讲考点
        if (hasEssence) {
            features.add(HomeFeatureModel().apply {
                setIconRes(R.mipmap.home_ic_feature_essence_economist)
                setTitle("精讲考点")
                setSubTitle("更多精讲")
            })
        }

        // 10 考题预测
        if (hasForecast) {
            features.add(HomeFeatureModel().apply {
                setIconRes(R.mipmap.home_ic_feature_forcast_economist)
                setTitle("考题预测")
                setSubTitle("")
            })
        }

        // 11 练习记录
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_record_economist)
            setTitle("练习记录")
            setSubTitle("练习合集")
        })
        // 12 我的报告
        features.add(HomeFeatureModel().apply {
            setIconRes(R.mipmap.home_ic_feature_my_report_economist)
            setTitle("我的报告")
            setSubTitle("")
        })

        // 重新排序：每个入口后面紧跟它之后第4个入口
        val reordered: MutableList<HomeFeatureModel> = ArrayList<HomeFeatureModel>()
        // Places each entry with the entry four positions after it. With all 12 entries the order
        // becomes 0,4,1,5,2,6,3,7,8,9,10,11, because indexes 4 to 7 were already placed as
        // partners and 8 to 11 have no partner. With 9 entries it becomes 0,4,1,5,2,6,3,7,8.
        features.forEachIndexed { index, feature ->
            if (!reordered.contains(feature)) {
                reordered.add(feature)
                val pairIndex = index + 4
                if (pairIndex < features.size) {
                    // This contains check, like the one above, skips an entry already placed as a
                    // partner, so no entry appears twice.
                    if (!reordered.contains(features.get(pairIndex))) {
                        reordered.add(features.get(pairIndex))
                    }
                }
            }
        }
        return reordered
    }


    /**
     * Returns a list with exactly one element, the whole input list; an empty input still gives a
     * one-element list.
     */
    override fun wrapGoodsIdList(goodsIdList: List<Long>): List<*> {
        return listOf(goodsIdList)
    }

    /**
     * Trial ids come first and recommended ids after them, with duplicates kept.
     */
    override fun mergeGoodsIds(
        trialGoodsIds: List<Long>,
        recommendGoodsIds: List<Long>
    ): List<Long> {
        val res: MutableList<Long> = ArrayList<Long>()
        res.addAll(trialGoodsIds)
        res.addAll(recommendGoodsIds)

        // Keeps at most the first six ids; for example, 4 trial ids plus 5 recommended ids give
        // all 4 trial ids and the first 2 recommended ones. A shorter list is returned whole.
        return res.take(6)
    }

    /**
     * Emits a response wrapping null rather than an error or an empty stream.
     */
    override fun fetchLatestAdEstimateScore(subjectId: Int): Observable<LatestAdEstimateScoreRes> {
        // 返回空结果
        return Observable.just(LatestAdEstimateScoreRes(null))
    }
    override fun fetchLiveDetailList(
        token: String,
        type: Int,
        categoryId: Int
    ): Observable<List<GoodsLiveDetailBean>> {
        // Calls the live-list endpoint with 0 and 6 as its last two arguments. Any error from the
        // request or the mapping is replaced by an empty list, so subscribers never get onError.
        // The work is subscribed on the IO scheduler.
        return jApi.getHomeLiveList(token, type, categoryId, 0, 6)
            .flatMap { liveListRes: CategoryLiveListItemRes ->
                var data: List<GoodsLiveDetailBean> = emptyList()
                // The list is used only when the response is successful, data is non-null and the
                // list is non-null and non-empty; every other case emits the empty list.
                if (liveListRes.isSuccessful() && liveListRes.data != null) {
                    if (liveListRes.data.list != null && liveListRes.data.list.size > 0) {
                        data = liveListRes.data.list
                    }
                }
                Observable.just<List<GoodsLiveDetailBean>>(data)
            }
            .onErrorResumeNext(Observable.just<List<GoodsLiveDetailBean>>(
                ArrayList<GoodsLiveDetailBean>()
            ))
            .subscribeOn(Schedulers.io())
    }

}
