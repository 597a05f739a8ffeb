/*
 * Drives the exam-practice home page. It issues many API calls through RxJava, gives many of them
 * their own error fallback, and zips the results into a HomePairsModel made of (section key,
 * items) pairs for the view. loadHomeData is the main path: it builds one Observable per section
 * and joins them with combineHomeData and buildHomeData. It then writes a Gson copy of the result
 * to the disk cache and, when readCache is false, emits the cached copy before the fresh one. The
 * smaller load, reserve and submit methods each make one request and report the outcome to
 * mvpView. Open methods act as hooks a subclass can override, and many branches depend on
 * AppVariantChecker.isEconomistApp; shared state lives in ExamChannelModel, EstimateCategoryCache,
 * TikuPrefs, SpStorage and the disk cache.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import androidx.core.util.Pair
import com.android.tiku.fireman.R
import com.velrono.data.server.IServerApi
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.entity.NewBanner
import com.velrono.data.server.impl.EduServerApi
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.bean.StrategyBean
import com.velrono.data.server.mall.response.RecommendListRes
import com.velrono.data.server.mall.response.StrategyRes
import com.velrono.data.server.response.BooleanRes
import com.velrono.data.server.response.GoodsGroupRes
import com.velrono.data.server.response.LongRes
import com.velrono.data.server.response.NewBannerRes
import com.velrono.data.server.wechatsale.entity.EmptySaleBean
import com.google.gson.Gson
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.kt.subscribeRes
import com.lorlanex.android.platform.kt.subscribeBooleanRes
import com.lorlanex.android.platform.kt.subscribeModel
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.RandomIndexUtils
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentRes
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.data.dayexercise.response.UserClockInfoRes
import com.lorlanex.android.tiku.data.response.CountDownRes
import com.lorlanex.android.tiku.data.response.RecommendListResV2
import com.lorlanex.android.tiku.data.response.RecommendV2DataBean
import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryCache
import com.lorlanex.android.tiku.estimatescore.data.response.LatestAdEstimateScoreRes
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeCacheModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFooterModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePairsModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeRecommendListModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeStrategyDataModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeTopFeatureListModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardRes
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes
import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.ui.material.data.WxAppOpenIdRes
import com.lorlanex.android.tiku.utils.FileUtil
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.utils.getStrategyObservable
import com.yy.android.educommon.log.Logger
import exception.ApiException
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.NoSuchElementException

/**
 * Generic over the view contract so a subclass can bind a wider view interface; jApi and otherJApi
 * are kept as properties directly, and the other constructor arguments are copied into the private
 * fields below.
 */
open class HomePagePresenter<V : HomeContract.HomeViewContract>(
    private val context: Context,
    protected val jApi: JApi,
    iTikuApi: ITikuApi,
    iServerApi: IServerApi,
    private val otherJApi: EduServerApi,
    iRetrofitKjApi: IRetrofitKjApi,
    simpleDiskLruCache: SimpleDiskLruCache
) : BasePresenter<V>(), HomeContract.HomePresenterContract<V> {

    /**
     * These four fields only rename constructor arguments; the rest of the class uses these names
     * rather than the parameters.
     */
    private val tikuApi: ITikuApi = iTikuApi
    private val serverApi: IServerApi = iServerApi
    private val retrofitKjApi: IRetrofitKjApi = iRetrofitKjApi
    private val diskCache: SimpleDiskLruCache = simpleDiskLruCache

    /**
     * Sends a mock-exam application and, on success, updates the passed bean in place so the view
     * can redraw it without reloading.
     */
    override fun submitMockApply(token: String, mockSubjectListBean: MockSubjectBean) {
        // Fixed application type sent with every call made from this method.
        val applyType = 1

        //是否已过考试时间
        val examFinished = if (System.currentTimeMillis() > mockSubjectListBean.mockEndTime) 1 else 0
        // Both category ids are converted with toInt before sending, and the three trailing
        // request arguments are always null from this path.
        val observable: Observable<LongRes> = jApi.updateMockApply(
            token, mockSubjectListBean.categoryId.toInt(), mockSubjectListBean.id, mockSubjectListBean.draleLorId,
            mockSubjectListBean.secondCategory.toInt(), applyType, examFinished, null, null, null
        )
        subscribeRes(observable, compositeSubscription, mvpView, { mockApplyRes: LongRes ->
            if (mockApplyRes.isSuccessful) {
                // Marks the bean as applied and stores the id from the server, so the object given
                // to onApplyDraleLorSuccess already reflects the new state.
                mockSubjectListBean.applyStatus = 1
                mockSubjectListBean.mockApplyId = mockApplyRes.data
                mvpView.onApplyDraleLorSuccess(mockSubjectListBean)
            } else {
                // A response the server reports as unsuccessful is turned into an ApiException
                // carrying the server message, so the view handles it through the same failure
                // path as a thrown error.
                mvpView.onApplyWeeklyExamFailure(ApiException(mockApplyRes.message))
            }
        }, { throwable: Throwable -> mvpView.onApplyWeeklyExamFailure(throwable) })
    }

    /**
     * Reserves the paper type of the given exam card and reports the outcome with the same card,
     * so the view knows which card to update.
     */
    override fun reserveExamPaper(passport: String, categoryId: Int, secondCategoryId: Int, homeExamCardBean: HomeExamCardBean) {
        val observable: Observable<BooleanRes> = jApi.reservePaper(
            passport, categoryId, secondCategoryId, homeExamCardBean.paperType
        )
        subscribeBooleanRes(observable, compositeSubscription, mvpView, { reserveRes: BooleanRes ->
            if (reserveRes.isSuccessful && reserveRes.data) {
                mvpView.onReservationSuccess(homeExamCardBean)
            } else {
                mvpView.onReservationFailure(ApiException(reserveRes.message))
            }
        }, { throwable: Throwable -> mvpView.onReservationFailure(throwable) })
    }

    /**
     * Standalone reload of the exam-card section; the same bean processing and preference update
     * as in loadHomeData run before the view is told.
     */
    override fun loadHomeExamCard(passport: String, categoryId: Int, secondCategoryId: Int) {
        // The server arguments go in the order passport, secondCategoryId, categoryId;
        // loadHomeData sends its type argument in the middle slot instead.
        val observable: Observable<HomeExamCardRes> = jApi.getHomeExamCard(
            passport, secondCategoryId, categoryId
        )
        subscribeRes(observable, compositeSubscription, mvpView, { homeExamCardRes: HomeExamCardRes ->
            if (homeExamCardRes.isSuccessful) {
                val data: HomeClassifyExamModel =
                    buildExamCardModel(homeExamCardRes, categoryId)
                // Preferences are refreshed before the view callback, so anything the view reads
                // from TikuPrefs during onClassifyExamLoaded already holds the new mock and
                // weekly-test status.
                saveExamCardState(context, data)
                mvpView.onClassifyExamLoaded(data)
            } else {
                mvpView.onFailure(ApiException(homeExamCardRes.message))
            }
        }, { throwable: Throwable -> mvpView.onFailure(throwable) })
    }

    /**
     * Builds one Observable per home-page section, zips them into a single HomePairsModel, caches
     * it, and delivers either the cached copy only or the cached copy followed by the fresh one,
     * depending on readCache.
     */
    override fun loadHomeData(
        passport: String, userId: Long, type: Int,
        categoryId: Int, subjectId: Long, appId: String, readCache: Boolean
    ) {
        // A fresh, empty clock-in model; the clock-in data the page shows reaches buildHomeData
        // through the day-exercise feature built in fetchHomeFeatures.
        val dayExerciseObservable = Observable
            .just(HomeClockInModel())

        //是否可作答入学考试
        val entranceExamObservable = jApi
            .getEntranceAssessment(passport, categoryId.toString())
            .flatMap(object : Function<EntranceAssessmentRes, ObservableSource<HomeEntranceExamModel>> {
                // The entrance exam counts as available only when the response is successful and
                // its data list exists with at least one item; a null or empty list gives false.
                override fun apply(
                    response: EntranceAssessmentRes
                ): ObservableSource<HomeEntranceExamModel> {
                    return Observable.just(
                        HomeEntranceExamModel(
                            response.isSuccessful && response.data != null && response.data.size > 0
                        )
                    )
                }
            }
            )
            .onErrorResumeNext(Observable.just(HomeEntranceExamModel(false)))
            .subscribeOn(Schedulers.io())
        // loadHomeData passes userId as the student id and subjectId as the class id.
        val chapterRecordObservable =
            fetchUserExerciseStatistic(passport, userId, categoryId, subjectId)
        val classifyExamObservable: Observable<HomeClassifyExamModel> = jApi
            .getHomeExamCard(passport, type, categoryId)
            .flatMap(object :
                Function<HomeExamCardRes, ObservableSource<HomeClassifyExamModel>> {
                override fun apply(
                    res: HomeExamCardRes
                ): ObservableSource<HomeClassifyExamModel> {
                    // Building the model also refreshes the mock and weekly-test flags in
                    // TikuPrefs as a side effect, just as in loadHomeExamCard.
                    val data: HomeClassifyExamModel =
                        buildExamCardModel(res, categoryId)
                    saveExamCardState(context, data)
                    return Observable.just(data)
                }
            }
            )
            .onErrorResumeNext(object : Function<Throwable, ObservableSource<HomeClassifyExamModel>> {
                override fun apply(
                    throwable: Throwable
                ): ObservableSource<HomeClassifyExamModel> {
                    Logger.e("TAG", "getPageModel: ", throwable)
                    // On failure an empty exam-card model is emitted; buildFeatureModels and
                    // buildHomeData both accept a model without a card list.
                    return Observable.just(HomeClassifyExamModel())
                }
            }
            )
            .subscribeOn(Schedulers.io())
        val featureModelsObservable: Observable<List<HomeFeatureModel>> =
            fetchHomeFeatures(passport, appId, userId, subjectId, type, categoryId)
        // The type argument is passed in the categoryId position, so strategies, banners and
        // recommendations are looked up by type.
        val strategyObservable = fetchStrategyModel(passport, type)
        // Always an empty list; combineHomeData passes it on in the paper-list position.
        val smartClassObservable = Observable.just(ArrayList<PaperInfo>())
        // Two chained requests: first the app open id, then the activity list that depends on it.
        val activityObservable: Observable<List<ActivityListRes.DataBean.ListBean>> = tikuApi
            .getWxAppOpenId(passport)
            .flatMap(
                object :
                    Function<WxAppOpenIdRes, ObservableSource<ActivityListRes>> {
                    override fun apply(
                        openIdRes: WxAppOpenIdRes
                    ): ObservableSource<ActivityListRes> {
                        // Stays null unless the open-id call succeeds with data, in which case the
                        // activity list is requested without an open id.
                        var openId: String? = null
                        if (openIdRes.isSuccessful && openIdRes.data != null) {
                            openId = openIdRes.data.openid
                            //获取到openId回调到主页
                            if (mvpView.isActive) {
                                mvpView.onGetOpenId(openId!!)
                            }
                        }
                        return tikuApi.getAppActivityList(type, passport, openId)
                    }
                }
            )
            .flatMap(
                object :
                    Function<ActivityListRes, ObservableSource<List<ActivityListRes.DataBean.ListBean>>> {
                    override fun apply(
                        res: ActivityListRes
                    ): ObservableSource<List<ActivityListRes.DataBean.ListBean>> {
                        var list: List<ActivityListRes.DataBean.ListBean> = res.data.list
                        //只展示三个
                        if (list.size > 2) {
                            list = list.subList(0, 3)
                        }
                        return Observable.just(list)
                    }
                }
            ).onErrorResumeNext(
                object :
                    Function<Throwable, ObservableSource<List<ActivityListRes.DataBean.ListBean>>> {
                    override fun apply(
                        throwable: Throwable
                    ): ObservableSource<List<ActivityListRes.DataBean.ListBean>> {
                        Logger.e(this@HomePagePresenter, "materialListObservable: ", throwable)
                        // Any failure in either request or in the trimming yields an empty
                        // activity list, which buildHomeData then leaves out.
                        return Observable.just(ArrayList<ActivityListRes.DataBean.ListBean>())
                    }
                }).subscribeOn(Schedulers.io())

        //获取直播课最近的一次回放记录
        val liveDetailListObservable: Observable<List<GoodsLiveDetailBean>> =
            fetchLiveDetailList(passport, type, categoryId)

        //获取最近的模考报告
        val latestAdEstimateScoreObservable = fetchLatestAdEstimateScore(type)

        //缓存数据
        var cachedPairs = Observable
            .create(object :
                ObservableOnSubscribe<HomePairsModel> {
                override fun subscribe(it: ObservableEmitter<HomePairsModel>) {
                    loadHomeDataFromCache(it)
                }
            })
            .onErrorResumeNext(Observable.just(HomePairsModel()))
        // zipArray waits until each of the ten sources has emitted once, then passes the values,
        // in the order listed below, to combineHomeData; that order must match the indexes read
        // there. With delayError false, an error from any source not covered by its own fallback
        // ends the whole chain and reaches onGetPageModelFailure.
        val rxDataObservable = Observable.zipArray<Any, HomePairsModel>(
            object : Function<Array<Any>, HomePairsModel> {
                override fun apply(it: Array<Any>): HomePairsModel {
                    return combineHomeData(it)
                }
            },
            false,
            Flowable.bufferSize(),
            dayExerciseObservable,
            entranceExamObservable,
            chapterRecordObservable,
            classifyExamObservable,
            featureModelsObservable,
            strategyObservable,
            activityObservable,
            smartClassObservable,
            liveDetailListObservable,
            latestAdEstimateScoreObservable
        )
            .doOnNext(object : Consumer<HomePairsModel> {
                override fun accept(data: HomePairsModel) {
                    //写入缓存
                    if (data.getCacheModel() != null) {
                        val gson = Gson()
                        // The key must match the one read in loadHomeDataFromCache; the stored
                        // JSON is the HomeCacheModel, not the whole HomePairsModel.
                        diskCache.set("key_home_tab_cache", gson.toJson(data.getCacheModel()))
                    }
                }
            }
            )
        // When readCache is true only the cache source is subscribed, so no network request runs
        // and the view gets just the cached model. When false, concat subscribes to the network
        // zip only after the cache source completes, so the view receives the cached model first
        // and the fresh one second.
        if (!readCache) {
            //先发射缓存数据，再发射网络数据
            cachedPairs = Observable.concat(
                cachedPairs,
                rxDataObservable
            )
                .switchIfEmpty(Observable.create(object :
                    ObservableOnSubscribe<HomePairsModel> {
                    override fun subscribe(it: ObservableEmitter<HomePairsModel>) {
                        //没有任何数据时报错
                        it.onError(NoSuchElementException())
                    }
                }
                ))
        }
        // onHomeDataLoaded can run twice for one call when readCache is false; the readCache flag
        // is forwarded so the view can tell which kind of load this was.
        subscribeModel(cachedPairs, compositeSubscription, mvpView, { data: HomePairsModel ->
            mvpView.onHomeDataLoaded(data, readCache)
        }, { throwable: Throwable -> mvpView.onGetPageModelFailure(throwable) })
    }

    /**
     * Factory hook used by buildHomeData, so a subclass can return its own HomePairsModel subtype.
     */
    open fun newHomeDataModel(): HomePairsModel {
        return HomePairsModel()
    }

    /**
     * 获取每日做题流水数据
     */
    open fun fetchUserExerciseStatistic(
        passport: String,
        studentId: Long,
        categoryId: Int,
        classId: Long
    ): Observable<HomeChapterRecordModel> {
        // The server arguments go in the order classId, studentId, categoryId, passport.
        val chapterRecordObservable: Observable<UserLastWelsaNexRes> =
            jApi.getUserExerciseStatisticByCategory(classId, studentId, categoryId, passport)
        return chapterRecordObservable
            .flatMap(object :
                Function<UserLastWelsaNexRes, ObservableSource<HomeChapterRecordModel>> {
                override fun apply(
                    res: UserLastWelsaNexRes
                ): ObservableSource<HomeChapterRecordModel> {
                    // Builds the model from whatever comes back without checking isSuccessful; the
                    // local-record check and the data copy run on every response.
                    val data: HomeChapterRecordModel =
                        buildChapterRecordModel(categoryId, res)
                    return Observable.just(data)
                }
            }
            )
            .onErrorResumeNext(object : Function<Throwable, ObservableSource<HomeChapterRecordModel>> {
                override fun apply(
                    throwable: Throwable
                ): ObservableSource<HomeChapterRecordModel> {
                    Logger.warn(
                        this@HomePagePresenter,
                        "chapterRecordObservable: ",
                        throwable
                    )
                    // On error an empty chapter-record model is emitted; it has no data, so
                    // buildHomeData skips section 3 for it.
                    return Observable.just(HomeChapterRecordModel())
                }
            }
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * 估分科目分类
     */
    open fun defaultEstimateCategoryStatus(
        type: Int,
        categoryId: Int
    ): Observable<Boolean> {
        // Base behaviour reports false; this value reaches buildDayExerciseFeatures as
        // hasAiScores. Subclasses may override it with a real lookup.
        return Observable.just(false)
    }

    /**
     * 战略页面 banner 图
     */
    open fun fetchStrategyBanners(token: String, categoryId: Int): Observable<List<NewBanner>> {
        // Looks up strategy type 4 for the category, the same type buildStrategyModel reads for
        // banners, then requests the banner list with it.
        val strategySW: Observable<StrategyBean> = ExamChannelModel.getInstance().getStrategyObservable(
            categoryId, 4, otherJApi, token
        )
        return strategySW
            .flatMap(object : Function<StrategyBean, ObservableSource<List<NewBanner>>> {
                override fun apply(strategyBean: StrategyBean): ObservableSource<List<NewBanner>> {
                    val strategyId: Int?
                    val strategyTop: Int
                    // An id of 0 is treated as no strategy: the banner request then goes out with
                    // a null strategy id and a strategyTop of 1.
                    if (strategyBean.id != 0) {
                        strategyId = strategyBean.id
                        strategyTop = strategyBean.strategyTop
                    } else {
                        strategyId = null
                        strategyTop = 1
                    }
                    return jApi.getBannerList(categoryId, strategyId, strategyTop)
                        .flatMap(object : Function<NewBannerRes, ObservableSource<List<NewBanner>>> {
                            override fun apply(res: NewBannerRes): ObservableSource<List<NewBanner>> {
                                // A null data list becomes an empty list, so downstream code never
                                // receives null banners.
                                return Observable.just<List<NewBanner>>(res.data ?: ArrayList())
                            }
                        })
                        .onErrorResumeNext(BannerErrorFallback())
                        .subscribeOn(Schedulers.io())
                }
            }
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取每日一练
     */
    open fun fetchDayExerciseModel(
        passport: String,
        studentId: Long,
        type: Int,
        categoryId: Int,
        classId: Long
    ): Observable<HomeClockInModel> {
        // The two requests below run together and are combined into one clock-in model.
        val now = System.currentTimeMillis()
        val cal: Calendar = Calendar.getInstance()
        //默认展示前6天的打卡信息
        cal.add(Calendar.DAY_OF_MONTH, -6)
        // Asks for today's clock-in challenge across every question type given by
        // QType.getAllQuestionTypeString.
        val singleUserClockChallengeObservable: Observable<UserClockInRes> = jApi
            .getUserClockIn(
                passport,
                categoryId,
                type,
                classId,
                QType.getAllQuestionTypeString(),
                1
            )
        val userClockInListObservable: Observable<UserClockInfoRes> = jApi
            .getUserClockInList(
                passport,
                categoryId,
                cal.timeInMillis,
                now
            )
        // zip needs one item from each request; if either fails, or buildDayExerciseModel throws,
        // the fallback below emits an empty clock-in model instead.
        return Observable.zip(singleUserClockChallengeObservable,
            userClockInListObservable,
            object :
                BiFunction<UserClockInRes,
                        UserClockInfoRes,
                        HomeClockInModel> {
                override fun apply(
                    t1: UserClockInRes,
                    t2: UserClockInfoRes
                ): HomeClockInModel {
                    // type is passed in the classId position of buildDayExerciseModel, where it is
                    // stored as the second category id.
                    return buildDayExerciseModel(
                        categoryId,
                        type,
                        t1,
                        t2
                    )
                }
            }
        )
            .onErrorResumeNext(object : Function<Throwable, ObservableSource<HomeClockInModel>> {
                override fun apply(
                    throwable: Throwable
                ): ObservableSource<HomeClockInModel> {
                    Logger.debug(
                        this@HomePagePresenter,
                        "dayExerciseObservable: "
                    )
                    return Observable
                        .just(HomeClockInModel())
                }
            }
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Loads the exam countdown for the category and the current calendar year, then reports it on
     * the main thread.
     */
    override fun loadCountDown(categoryId: Int) {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val observable: Observable<CountDownRes> = jApi.getCountDown(categoryId, year)
        compositeSubscription.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CountDownRes> {
                    override fun accept(countDownRes: CountDownRes) {
                        // A response the server reports as unsuccessful, or one arriving after the
                        // view is gone, is dropped without any callback.
                        if (countDownRes.isSuccessful && isActive) {
                            if (countDownRes.data != null) {
                                // The countdown value and its URL are delivered as two separate
                                // callbacks, countdown first.
                                mvpView.onCategoryChanged(countDownRes.data.countDown)
                                val countDown: String = countDownRes.data.url
                                mvpView.onUrlReceived(countDown)
                            } else {
                                // A successful response without data is reported as a load failure
                                // with a fixed message.
                                mvpView.onLoadFailure(ApiException("data is null"))
                            }
                        }
                    }
                }
                , object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (isActive) {
                            mvpView.onLoadFailure(throwable)
                        }
                    }
                }
                ))
    }

    /**
     * 加载最近一次章节练习
     *
     **/
    override fun loadWelsaNex(categoryId: Long, subjectId: Long, passport: String, type: Int) {
        // The server arguments go in the order subjectId, categoryId, type, passport, and the
        // result is handled in onWelsaNexResult.
        val observable: Observable<UserLastWelsaNexRes> = jApi
            .getUserExerciseStatisticByCategory(subjectId, categoryId, type, passport)
        subscribeRes(observable, compositeSubscription, mvpView, { response: UserLastWelsaNexRes ->
            onWelsaNexResult(type, response)
        }, { throwable: Throwable -> mvpView.onFailure(throwable) })
    }

    /**
     * 功能楼层的signal
     */
    open fun fetchHomeFeatures(
        passport: String, appId: String, studentId: Long,
        classId: Long, type: Int, categoryId: Int
    ): Observable<List<HomeFeatureModel>> {

        // The day-exercise request is made here rather than in loadHomeData; its model is attached
        // to the day-exercise button and later copied onto the chapter record in buildHomeData.
        val dayExerciseObservable: Observable<HomeClockInModel> = fetchDayExerciseModel(
            passport, studentId, type, categoryId, classId
        )

        val paperListObservable: Observable<Boolean> = fetchHasPaperList(passport, studentId)

        val estimateCategoryObservable = checkEstimateCategoryReady(type, categoryId)
        val estimateScoreObservable = defaultEstimateCategoryStatus(type, categoryId)
        // The four results map positionally: t1 paper list not empty becomes hasEssenceData, t2
        // category ready becomes hasEstimateScore, t3 becomes hasAiScores, and t4 is the clock-in
        // model.
        return Observable.zip(
            paperListObservable,
            estimateCategoryObservable,
            estimateScoreObservable,
            dayExerciseObservable,
            object : Function4<Boolean, Boolean, Boolean, HomeClockInModel, List<HomeFeatureModel>> {
                override fun apply(
                    t1: Boolean,
                    t2: Boolean,
                    t3: Boolean,
                    t4: HomeClockInModel
                ): List<HomeFeatureModel> {
                    return buildDayExerciseFeatures(appId, t1, t2, t3, t4)
                }
            }
        )
    }

    /**
     * Answers whether estimate scoring exists for this category, loading the category list for the
     * type first if it is not cached yet.
     */
    private fun checkEstimateCategoryReady(type: Int, categoryId: Int): Observable<Boolean> {
        // Fast path without locking when the cache already knows the category.
        if (EstimateCategoryCache.containsCategory(type, categoryId)) {
            return Observable.just(true)
        }
        // The class-level lock makes the "categories loaded?" check and the choice of Observable
        // happen together across presenter instances; the lock is held only while the Observable
        // is built.
        synchronized(HomePagePresenter::class.java) {
            //分类列表未加载时先加载再判断
            if (!EstimateCategoryCache.hasCategories(type)) {
                // After the list arrives, the category is checked again against the refreshed
                // cache.
                return EstimateCategoryCache.fetchCategoryList(type)
                    .flatMap { Observable.just(EstimateCategoryCache.containsCategory(type, categoryId)) }
            }
            return Observable.just(EstimateCategoryCache.containsCategory(type, categoryId))
        }
    }

    /**
     * Requests the goods group list starting at offset 0 with the page size from
     * getTrialCourseCount, turning both failed responses and errors into an empty list.
     */
    private fun fetchTrialCourses(passport: String, categoryId: Int): Observable<List<GoodsGroupListBean>> {
        return otherJApi.getGoodsGroupList(passport, categoryId, 0, getTrialCourseCount())
            .flatMap(object : Function<GoodsGroupRes, ObservableSource<List<GoodsGroupListBean>>> {
                override fun apply(res: GoodsGroupRes): ObservableSource<List<GoodsGroupListBean>> {
                    return extractTrialCourses(res)
                }
            })
            .onErrorResumeNext(object : Function<Throwable, ObservableSource<List<GoodsGroupListBean>>> {
                override fun apply(throwable: Throwable): ObservableSource<List<GoodsGroupListBean>> {
                    return fallbackTrialCourses(throwable)
                }
            })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Handles the standalone chapter-record load: a successful response goes to
     * onChapterRecordLoaded, and an unsuccessful one is reported with its server message.
     */
    private fun onWelsaNexResult(type: Int, response: UserLastWelsaNexRes) {
        if (response.isSuccessful) {
            // The type argument is stored as the model's category id.
            val data: HomeChapterRecordModel = buildChapterRecordModel(type, response)
            Observable.just(data)
            mvpView.onChapterRecordLoaded(data)
        } else {
            mvpView.onFailure(ApiException(response.message))
        }
    }

    /**
     * Errors from the latest estimate-score request become a response holding null, so the zip
     * still gets an item and buildHomeData skips the estimate section.
     */
    private fun fallbackLatestAdEstimate(throwable: Throwable): Observable<LatestAdEstimateScoreRes> {
        Logger.warn(this, "getLatestAdEstimateScore: ", throwable)
        return Observable
            .just(LatestAdEstimateScoreRes(null))
    }

    /**
     * Returns the server list only when the response is successful and holds at least one item;
     * otherwise an empty list.
     */
    private fun extractTrialCourses(trailCourseListRes: GoodsGroupRes): Observable<List<GoodsGroupListBean>> {
        var list: List<GoodsGroupListBean> = emptyList<GoodsGroupListBean>()
        if (trailCourseListRes.isSuccessful) {
            val data = trailCourseListRes.data
            if (data != null && data.size > 0) {
                list = trailCourseListRes.data
            }
        }
        return Observable.just(list)
    }

    private fun fallbackTrialCourses(throwable: Throwable): Observable<List<GoodsGroupListBean>> {
        Logger.warn(this, "trialCourseListObservable: ", throwable)
        return Observable
            .just(emptyList<GoodsGroupListBean>())
    }

    /**
     * Error fallback for the strategy list: logs the error and emits an empty StrategyRes, which
     * buildStrategyModel then checks with isSuccessful like any other response.
     */
    class RecommendErrorFallback : Function<Throwable, Observable<out StrategyRes>> {

        override fun apply(throwable: Throwable): Observable<out StrategyRes> {
            Logger.e(this, "get recommend goods error!", throwable)
            return Observable.just(StrategyRes())
        }
    }

    /**
     * Error fallback for banner requests: logs the error and emits an empty list.
     */
    class BannerErrorFallback : Function<Throwable, Observable<out List<NewBanner>>> {

        override fun apply(throwable: Throwable): Observable<out List<NewBanner>> {
            Logger.e(this, "get banner error!", throwable)
            return Observable.just(ArrayList<NewBanner>())
        }
    }

    /**
     * Hook for the goods-id section; the base version hands back the same list, and a subclass may
     * wrap the ids in other item types.
     */
    open fun wrapGoodsIdList(goodsIdList: List<Long>): List<*> {
        return goodsIdList
    }

    /**
     * Recommended ids come first, then trial ids, and the result is cut to six. Example: 4
     * recommended and 5 trial ids give the 4 recommended plus the first 2 trial ids.
     */
    protected open fun mergeGoodsIds(
        trialGoodsIds: List<Long>,
        recommendGoodsIds: List<Long>
    ): List<Long> {
        val list = ArrayList<Long>()
        list.addAll(recommendGoodsIds)
        list.addAll(trialGoodsIds)
        return list.take(6)
    }

    /**
     * Page size for trial courses; open so a subclass can request more or fewer.
     */
    open fun getTrialCourseCount(): Int {
        return 6
    }

    /**
     * loadHomeData passes its type argument here as categoryId.
     */
    open fun fetchLatestAdEstimateScore(categoryId: Int): Observable<LatestAdEstimateScoreRes> {
        return retrofitKjApi.getLatestAdEstimateScore(categoryId)
            .onErrorResumeNext(object : Function<Throwable, ObservableSource<LatestAdEstimateScoreRes>> {
                override fun apply(throwable: Throwable): ObservableSource<LatestAdEstimateScoreRes> {
                    return fallbackLatestAdEstimate(throwable)
                }
            })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Base version has no live replays, so buildHomeData adds no section 12; subclasses may
     * override it.
     */
    open fun fetchLiveDetailList(token: String, type: Int, categoryId: Int): Observable<List<GoodsLiveDetailBean>> {
        return Observable.just(ArrayList<GoodsLiveDetailBean>())
    }

    /**
     * Builds the top feature row for the non-economist layout from the exam cards and the raw
     * feature list, always in this order: mock exam, frequent errors, weekly test, selected
     * questions, challenge, key points. Only the frequent-errors entry is always present.
     */
    fun buildFeatureModels(
        classifyExamModel: HomeClassifyExamModel?,
        featureModelList: List<HomeFeatureModel>
    ): List<HomeFeatureModel> {
        val features: MutableList<HomeFeatureModel> = ArrayList()
        val frequentError = HomeFeatureModel(
            R.mipmap.home_ic_feature_frequency_error,
            "高频易错"
        )
        var week: HomeFeatureModel? = null
        var mock: HomeFeatureModel? = null
        // With a null exam model or a null card list, neither the mock nor the weekly entry is
        // created.
        val examCardList = classifyExamModel?.getExamCardList()
        if (examCardList != null) {
            for (bean: HomeExamCardBean in examCardList) {
                // Card type 0 becomes the mock entry and type 2 the weekly entry; when several
                // cards share a type, the last one wins.
                if (bean.type == 0) {
                    //模拟考试
                    mock = HomeFeatureModel(
                        R.mipmap.home_ic_feature_exam, "万人模考"
                    )
                    // The mock entry keeps the card's draleLorId as its paper id, so the row can
                    // open that paper.
                    mock.paperId = bean.mockSubject.draleLorId
                } else if (bean.type == 2) {
                    //周周测
                    week = HomeFeatureModel(
                        R.mipmap.home_ic_feature_weekly_test, "周周测"
                    )
                }
            }
        }
        var selected: HomeFeatureModel? = null
        var challenge: HomeFeatureModel? = null
        var essence: HomeFeatureModel? = null
        for (feature: HomeFeatureModel in featureModelList) {
            // Raw features are matched by icon resource, and each match produces a new entry with
            // the v2 icon, so a feature only appears here if buildDayExerciseFeatures added it.
            if (feature.getIconRes() == R.mipmap.home_ic_feature_selected_good_questions) {
                selected = HomeFeatureModel(
                    R.mipmap.home_ic_feature_selected_good_questions_v2,
                    "精选好题"
                )
            } else if (feature.getIconRes() == R.mipmap.home_ic_feature_challenge) {
                challenge = HomeFeatureModel(
                    R.mipmap.home_ic_feature_challenge_v2, "刷题挑战"
                )
            } else if (feature.getIconRes() == R.mipmap.home_ic_feature_essence) {
                essence = HomeFeatureModel(
                    R.mipmap.home_ic_feature_essence_v2, "精讲考点"
                )
            }
        }
        if (mock != null) {
            features.add(mock)
        }
        features.add(frequentError)
        if (week != null) {
            features.add(week)
        }
        if (selected != null) {
            features.add(selected)
        }
        if (challenge != null) {
            features.add(challenge)
        }
        if (essence != null) {
            features.add(essence)
        }
        return features
    }

    /**
     * Builds the raw feature list in a fixed order; two entries depend on the flags passed in, and
     * this list both feeds the economist layout directly and serves as input to buildFeatureModels
     * and buildStudyFeatureList.
     */
    open fun buildDayExerciseFeatures(
        appId: String, hasEssenceData: Boolean,
        hasEstimateScore: Boolean, hasAiScores: Boolean,
        todayClockIn: HomeClockInModel?
    ): List<HomeFeatureModel> {
        val signals: MutableList<HomeFeatureModel> = ArrayList()
        val dayExercise = HomeFeatureModel()
        dayExercise.setIconRes(R.mipmap.home_ic_feature_day_exercise)
        dayExercise.setTitle("每日一练")
        dayExercise.setSubTitle("")
        dayExercise.setJumpType(0)
        // The clock-in model is attached to this button; buildHomeData later finds it by its icon
        // and copies it onto the chapter record.
        dayExercise.setData(todayClockIn)
        signals.add(dayExercise)

        // 真题模考功能位
        val zhenTi = HomeFeatureModel()
        zhenTi.setIconRes(R.mipmap.home_ic_feature_real)
        zhenTi.setTitle("真题模考")
        zhenTi.setSubTitle("历年考题实战")
        zhenTi.setJumpType(0)
        signals.add(zhenTi)
        //ai答疑
        val textbookAnswer = HomeFeatureModel()
        textbookAnswer.setIconRes(R.mipmap.home_ic_feature_intelligence_answer)
        textbookAnswer.setTitle("AI答疑")
        textbookAnswer.setSubTitle("学习助手")
        textbookAnswer.setJumpType(0)
        signals.add(textbookAnswer)
        // 精选好题
        val smartQuestionBank = HomeFeatureModel()
        smartQuestionBank.setIconRes(R.mipmap.home_ic_feature_selected_good_questions)
        smartQuestionBank.setTitle("精选好题")
        smartQuestionBank.setSubTitle("省时高效练习")
        smartQuestionBank.setJumpType(0)
        signals.add(smartQuestionBank)

        // 练习记录
        val DoQuestionsRecord = HomeFeatureModel()
        DoQuestionsRecord.setIconRes(R.mipmap.home_ic_feature_record)
        DoQuestionsRecord.setTitle("练习记录")
        DoQuestionsRecord.setSubTitle("过往做题记录")
        // Jump types seen here are 0, 1 and 2; each button carries its own value for the click
        // handler.
        DoQuestionsRecord.setJumpType(2)
        signals.add(DoQuestionsRecord)
        // 错题本
        val wrongs = HomeFeatureModel()
        wrongs.setIconRes(R.mipmap.home_ic_feature_wrong)
        wrongs.setTitle("错题本")
        wrongs.setSubTitle("弱项精攻练习")
        wrongs.setJumpType(1)
        signals.add(wrongs)

        // Added only when checkEstimateCategoryReady reported the category as ready;
        // buildStudyFeatureList looks for this icon to decide whether to show its own estimate
        // entry.
        if (hasEstimateScore) {
            //估分記錄功能位
            val estimatedScore = HomeFeatureModel()
            estimatedScore.setIconRes(R.mipmap.home_ic_feature_estimate_score)
            estimatedScore.setTitle("真题估分")
            estimatedScore.setSubTitle("智能系统出分")
            estimatedScore.setJumpType(0)
            signals.add(estimatedScore)
        }
        // 刷题挑战
        val brushQuestionCompetition = HomeFeatureModel()
        brushQuestionCompetition.setIconRes(R.mipmap.home_ic_feature_challenge)
        brushQuestionCompetition.setTitle("刷题挑战")
        brushQuestionCompetition.setSubTitle("趣味PK学习")
        brushQuestionCompetition.setJumpType(2)
        signals.add(brushQuestionCompetition)

        // hasEssenceData is true when the paper list from fetchHasPaperList is not empty.
        if (hasEssenceData) {
            //精讲考点
            val essence = HomeFeatureModel()
            // The economist variant uses its own icon; buildFeatureModels matches only the
            // standard essence icon.
            essence.setIconRes(
                if (AppVariantChecker.isEconomistApp(context)) R.mipmap.home_ic_feature_essence_economist else R.mipmap.home_ic_feature_essence
            )
            essence.setTitle("精讲考点")
            essence.setSubTitle("高频考点精讲")
            signals.add(essence)
        }
        return signals
    }

    /**
     * Builds the study-tools row for the non-economist layout: AI answers, optional photo search,
     * wrong-question book, practice record, optional estimate score, and guidelines last.
     */
    fun buildStudyFeatureList(featureModelList: List<HomeFeatureModel>): List<HomeFeatureModel> = ArrayList<HomeFeatureModel>().apply {
        add(
            HomeFeatureModel(
                R.mipmap.home_ic_feature_intelligence_answer_v2,
                "AI答疑",
            )
        )
        // Photo search is left out when the variant checker hides it for this context.
        if (!AppVariantChecker.isSearchQuestionHidden(context)) {
            add(
                HomeFeatureModel(
                    R.mipmap.home_ic_feature_search_question, "拍题答疑"
                )
            )
        }

        add(
            HomeFeatureModel(
                R.mipmap.home_ic_feature_wrong_v2, "错题本"
            )
        )

        add(
            HomeFeatureModel(
                R.mipmap.home_ic_feature_record_v2, "刷题记录"
            )
        )

        // Adds one estimate entry for each raw feature with the estimate icon;
        // buildDayExerciseFeatures adds at most one, so at most one is added here.
        for (feature in featureModelList) {
            if (feature.getIconRes() == R.mipmap.home_ic_feature_estimate_score) {
                add(
                    HomeFeatureModel(
                        R.mipmap.home_ic_feature_estimate_score_v2,
                        "真题估分",
                    )
                )
            }
        }

        add(
            HomeFeatureModel(
                R.mipmap.home_ic_feature_guideline, "刷题攻略"
            )
        )
    }

    /**
     * Turns the paper-list request into a yes/no signal: true when at least one paper comes back.
     */
    private fun fetchHasPaperList(passport: String, studentId: Long): Observable<Boolean> {
        return jApi.getPaperList(passport, studentId.toString(), "5", null, 0, 1)
            .flatMap { res -> Observable.just(res.data) }
            .onErrorResumeNext(Observable.just(ArrayList()))
            .subscribeOn(Schedulers.io())
            .flatMap { list -> Observable.just(!list.isEmpty()) }
    }

    /**
     * Loads strategies for the category, falling back to an empty response on error, then builds
     * the strategy section data from them.
     */
    private fun fetchStrategyModel(passport: String, categoryId: Int): Observable<HomeStrategyDataModel> {
        val strategyObservable: Observable<StrategyRes> = otherJApi.getStrategyList(passport, categoryId).onErrorResumeNext(RecommendErrorFallback())
        return strategyObservable
            .flatMap(object : Function<StrategyRes, ObservableSource<HomeStrategyDataModel>> {
                override fun apply(res: StrategyRes): ObservableSource<HomeStrategyDataModel> {
                    return buildStrategyModel(categoryId, passport, res)
                }
            }
            )
    }

    /**
     * Caches the strategies by type, then requests recommendations and banners with the cached
     * strategy for each, zipping them into one HomeStrategyDataModel.
     */
    private fun buildStrategyModel(categoryId: Int, passport: String, strategyRes: StrategyRes): Observable<HomeStrategyDataModel> {
        if (strategyRes.isSuccessful && strategyRes.data != null) {
            val strategyMap: MutableMap<Int, StrategyBean> = HashMap<Int, StrategyBean>()
            for (bean: StrategyBean in strategyRes.data) {
                // Keyed by strategyType, so when two beans share a type the later one replaces the
                // earlier one.
                strategyMap[bean.strategyType] = bean
            }
            // An empty or failed response leaves any map ExamChannelModel already holds for this
            // category in place, so the lookups below can still use earlier strategies.
            if (!strategyMap.isEmpty()) {
                ExamChannelModel.getInstance().setStrategyMap(categoryId, strategyMap)
            }
        }

        // Strategy type 1 drives the goods-group recommendation request; without it, the request
        // goes out with null strategy id and top.
        val goodsGroupStrategy = ExamChannelModel.getInstance()
            .getStrategy(categoryId, 1)
        val recommendObservable: Observable<RecommendListRes> = if (goodsGroupStrategy == null) {
            jApi.getTkGoodsGroupIdList(passport, categoryId, null, null)
                .subscribeOn(Schedulers.io())
        } else {
            jApi.getTkGoodsGroupIdList(
                passport, categoryId,
                goodsGroupStrategy.id,
                goodsGroupStrategy.strategyTop
            )
                .subscribeOn(Schedulers.io())
        }
        val bannersStrategy =
            ExamChannelModel.getInstance().getStrategy(categoryId, 4)
        // Uses the cached type-4 strategy; without it the id is null and strategyTop defaults to
        // 1, matching the default in fetchStrategyBanners.
        val banners: Observable<List<NewBanner>> = jApi.getBannerList(
            categoryId,
            bannersStrategy?.id,
            bannersStrategy?.strategyTop ?: 1,
            8
        )
            .flatMap(object : Function<NewBannerRes, ObservableSource<List<NewBanner>>> {
                override fun apply(res: NewBannerRes): ObservableSource<List<NewBanner>> {
                    return Observable.just<List<NewBanner>>(res.data ?: ArrayList())
                }
            })
            .onErrorResumeNext(object : Function<Throwable, ObservableSource<List<NewBanner>>> {
                override fun apply(throwable: Throwable): ObservableSource<List<NewBanner>> {
                    Logger.e(this@HomePagePresenter, "get banner error!",
                        throwable
                    )
                    return Observable.just(ArrayList<NewBanner>())
                }
            })
            .subscribeOn(Schedulers.io())

        // The non-economist variant also requests recommendation list V2, and the zip then waits
        // for three responses instead of two. Errors from the recommendation requests are not
        // caught here, so they end the zip and reach the outer home-page zip.
        if (!AppVariantChecker.isEconomistApp(context)) {
            val recommendedGoods: Observable<RecommendListResV2> = jApi.getTkRecommendList(passport, categoryId)
                .subscribeOn(Schedulers.io())
            return Observable.zip(
                banners,
                recommendObservable,
                recommendedGoods,
                object : Function3<List<NewBanner>, RecommendListRes, RecommendListResV2, HomeStrategyDataModel> {
                    override fun apply(t1: List<NewBanner>, t2: RecommendListRes, t3: RecommendListResV2): HomeStrategyDataModel {
                        return combineRecommendData(t1, t2, t3)
                    }
                }
            )
                .subscribeOn(Schedulers.io())
        } else {
            return Observable.zip(
                banners, recommendObservable,
                object : BiFunction<List<NewBanner>, RecommendListRes, HomeStrategyDataModel> {
                    override fun apply(
                        t1: List<NewBanner>,
                        t2: RecommendListRes
                    ): HomeStrategyDataModel {
                        return combineRecommendPair(t1, t2)
                    }
                }
            )
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * The second model field is always null from this path; V2 data is copied into a mutable list,
     * and a null V2 list stays null.
     */
    private fun combineRecommendData(t1: List<NewBanner>, t2: RecommendListRes, t3: RecommendListResV2) =
        HomeStrategyDataModel(t1, null, t2.data, t3.data?.toMutableList())

    private fun combineRecommendPair(
        t1: List<NewBanner>,
        t2: RecommendListRes
    ) = HomeStrategyDataModel(t1, null, t2.data, null)


    /**
     * Builds the chapter-record model and flags it when a local practice record exists for the
     * current user, record kind "0" and the last object id.
     */
    private fun buildChapterRecordModel(categoryId: Int, userLastWelsaNexRes: UserLastWelsaNexRes) = HomeChapterRecordModel().apply {
        val chapterSp = WelsaNexRecordManager.getInstance()
        val userId = UserHelper.getUserId().toString()
        // If the response has no data or no last-practice entry, objId is null and Kotlin turns it
        // into the string "null" for the lookup below.
        val objId: Long? = userLastWelsaNexRes.data?.tikuLastWelsaNex?.objId
        if (chapterSp.getRecord(
                userId, "0",
                objId.toString()
            ) != null
        ) {
            setHasRecordLocal(true)
        }
        setCategoryId(categoryId)
        setData(userLastWelsaNexRes.data)
    }

    /**
     * Unpacks the zipArray result by position; each index must match the source order in
     * loadHomeData, and a mismatch fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun combineHomeData(it: Array<Any>): HomePairsModel {
        val todayClockIn = it[0] as HomeClockInModel
        val entranceExamModel = it[1] as HomeEntranceExamModel
        val chapterRecord = it[2] as HomeChapterRecordModel
        val classifyExam = it[3] as HomeClassifyExamModel
        val featureModelList = it[4] as MutableList<HomeFeatureModel>
        // Index 5 carries banners, recommended goods and V2 recommendations together, from
        // fetchStrategyModel.
        val banners = (it[5] as HomeStrategyDataModel).bannerList
        val activityList = it[6] as List<ActivityListRes.DataBean.ListBean>
        val paperList = it[7] as List<PaperInfo>
        val liveDetailList = it[8] as List<GoodsLiveDetailBean>
        val latestAdEstimateScoreRes = it[9] as LatestAdEstimateScoreRes
        val recommendGoodsList = (it[5] as HomeStrategyDataModel).data
        val recommendV2List = (it[5] as HomeStrategyDataModel).recommendV2Data
        // Trial goods are passed as null from the network path, and writeCache is true so a cache
        // model is attached for the doOnNext in loadHomeData.
        return buildHomeData(
            todayClockIn, entranceExamModel, chapterRecord,
            classifyExam, featureModelList, banners, activityList, null, paperList, liveDetailList,
            latestAdEstimateScoreRes, recommendGoodsList, recommendV2List, true
        )
    }

    /**
     * just for home cache
     */
    private fun loadHomeDataFromCache(it: ObservableEmitter<HomePairsModel>) {
        // Emits exactly one model: the cached page when a non-empty JSON string is stored,
        // otherwise an empty model; any exception goes to onError, which loadHomeData turns into
        // an empty model.
        try {
            var pairsModel = HomePairsModel()
            if (diskCache.contains("key_home_tab_cache")) {
                val jsonCache = diskCache.getString("key_home_tab_cache")
                // A null or zero-length string is treated like a missing key.
                if (jsonCache != null && jsonCache.length != 0) {
                    val gson = Gson()
                    val homeCache = gson.fromJson(jsonCache, HomeCacheModel::class.java)
                    val todayClockIn: HomeClockInModel = homeCache.getHomeDayExerciseModel()
                    val entranceExamModel = homeCache.getHomeEntranceExamModel()
                    val chapterRecord = homeCache.getHomeChapterRecordModel()
                    val classifyExam = homeCache.getHomeClassifyExamModel()
                    val featureModelList: List<HomeFeatureModel> = homeCache.getHomeFeatureModelList()
                    val bannerList = homeCache.getBannerList()
                    val activityList = homeCache.getActivityList()
                    val trialGoodsList = homeCache.getTrialGoodsList()
                    val paperList = homeCache.getPaperList()
                    val liveDetailList = homeCache.getLiveDetailList()
                    val latestAdEstimateScoreRes = homeCache.getLatestAdEstimateScoreRes()
                    val recommendGoodsList = homeCache.getRecommendGoodsList()
                    val recommendV2List = homeCache.getRecommendV2List()
                    // writeCache is false so the cached page is not written back; only the fields
                    // buildHomeData stored earlier come back from the cache.
                    pairsModel = buildHomeData(
                        todayClockIn, entranceExamModel, chapterRecord,
                        classifyExam, featureModelList, bannerList, activityList, trialGoodsList, paperList,
                        liveDetailList,
                        latestAdEstimateScoreRes, recommendGoodsList, recommendV2List, false
                    )
                }
            }
            it.onNext(pairsModel)
            it.onComplete()
        } catch (e: Throwable) {
            it.onError(e)
        }
    }

    /**
     * Assembles the page as ordered (section key, items) pairs and, when writeCache is true,
     * records the pieces it used in a HomeCacheModel. The order of addPair calls here is the order
     * in which sections are added to the model.
     */
    private fun buildHomeData(
        todayClockIn: HomeClockInModel, entranceExamModel: HomeEntranceExamModel?, chapterRecord: HomeChapterRecordModel?,
        classifyExam: HomeClassifyExamModel?, featureModelList: List<HomeFeatureModel>,
        bannerList: List<NewBanner>?, activityList: List<ActivityListRes.DataBean.ListBean>?,
        trialGoodsList: List<GoodsGroupListBean>?, paperList: List<PaperInfo>?,
        liveDetailList: List<GoodsLiveDetailBean>?, latestAdEstimateScoreRes: LatestAdEstimateScoreRes?,
        recommendGoodsList: List<RecommendListRes.DataBean>?, recommendV2List: List<RecommendV2DataBean>?,
        writeCache: Boolean
    ): HomePairsModel {
        // Uses the factory hook so a subclass's model type receives the pairs.
        val listEntry = newHomeDataModel()
        var cache: HomeCacheModel? = null
        if (writeCache) {
            cache = HomeCacheModel()
            listEntry.setCacheModel(cache)
        }
        //用户最近做题流水
        if (chapterRecord != null && chapterRecord.getData() != null) {
            //关联每日一练数据
            for (model: HomeFeatureModel in featureModelList) {
                if (model.getIconRes() == R.mipmap.home_ic_feature_day_exercise) {
                    chapterRecord.dayExerciseModel = model.getData() as HomeClockInModel
                }
            }
            listEntry.addPair(
                Pair(
                    3, listOf(chapterRecord)
                )
            )
            cache?.setHomeChapterRecordModel(chapterRecord)
        }
        //入学考试评估参照
        if (entranceExamModel != null && AppVariantChecker.isEconomistApp(context)) {
            listEntry.addPair(
                Pair(
                    2, listOf(entranceExamModel)
                )
            )
        }
        //估分记录
        if (latestAdEstimateScoreRes != null && latestAdEstimateScoreRes.isSuccessful && latestAdEstimateScoreRes.data != null) {
            listEntry.addPair(
                Pair(
                    13, listOf(latestAdEstimateScoreRes.data)
                )
            )
            cache?.setLatestAdEstimateScoreRes(latestAdEstimateScoreRes)
        }

        //每日打卡
        cache?.setHomeDayExerciseModel(todayClockIn)

        val isEconomist = AppVariantChecker.isEconomistApp(context)
        if (isEconomist) {
            listEntry.addPair(
                Pair(
                    9,
                    listOf<EmptySaleBean>(EmptySaleBean())
                )
            )
        }

        //功能入口
        if (!isEconomist) {
            // The non-economist layout gets its top feature row from buildFeatureModels under key
            // 13, the same key used by the estimate-score section above.
            listEntry.addPair(
                Pair(
                    13,
                    listOf<HomeTopFeatureListModel>(
                        HomeTopFeatureListModel(
                            buildFeatureModels(
                                classifyExam,
                                featureModelList
                            )
                        )
                    )
                )
            )
        }

        //模拟考试和周周测
        val examCardList = classifyExam?.getExamCardList()
        // Exam cards form their own section only for the economist variant and only when at least
        // one card exists; other layouts show them through the top feature row instead.
        if (examCardList != null && !examCardList.isEmpty() && isEconomist) {
            listEntry.addPair(
                Pair(
                    4, listOf(
                        classifyExam
                    )
                )
            )
            cache?.setHomeClassifyExamModel(classifyExam)
        }
        //学习功能按钮
        if (isEconomist) {
            // The economist layout gets the raw feature list as one item; other layouts get the
            // study-tools row built from it.
            listEntry.addPair(
                Pair(
                    5, listOf(
                        featureModelList
                    )
                )
            )
        } else {
            listEntry.addPair(
                Pair(
                    14,
                    listOf<HomeTopFeatureListModel>(
                        HomeTopFeatureListModel(
                            buildStudyFeatureList(featureModelList), 1
                        )
                    )
                )
            )
        }
        cache?.setHomeFeatureModelList(featureModelList)
        //轮播图
        if (!bannerList.isNullOrEmpty()) {
            listEntry.addPair(
                Pair(
                    6, listOf(bannerList)
                )
            )
            cache?.setBannerList(bannerList)
        }
        //热门课程
        if (!isEconomist) {
            listEntry.addPair(
                Pair(
                    15,
                    listOf<HomeRecommendListModel>(
                        HomeRecommendListModel(recommendV2List ?: ArrayList())
                    )
                )
            )
            cache?.setRecommendV2List(recommendV2List)
        }
        //推荐商品信息
        val recommendGoodsIdList = ArrayList<Long>()
        if (!recommendGoodsList.isNullOrEmpty()) {
            for (bean: RecommendListRes.DataBean in recommendGoodsList) {
                recommendGoodsIdList.add(bean.id)
            }
            cache?.setRecommendGoodsList(recommendGoodsList)
        }

        //体验课
        val trialGoodIdList = ArrayList<Long>()
        if (!trialGoodsList.isNullOrEmpty()) {
            for (bean: GoodsGroupListBean in trialGoodsList) {
                trialGoodIdList.add(bean.id.toLong())
            }
            cache?.setTrialGoodsList(trialGoodsList)
        }

        //只要有课程 就显示更多课程
        if (recommendGoodsIdList.isNotEmpty()) {
            val goodsIds = wrapGoodsIdList(recommendGoodsIdList)
            listEntry.addPair(
                Pair(
                    10, goodsIds
                )
            )
        }
        //页脚
        listEntry.addPair(
            Pair(
                8,
                listOf<HomeFooterModel>(HomeFooterModel())
            )
        )

        //活动列表
        if (isEconomist) {
            // Activities show only for the economist variant, and are cached only when they are
            // shown.
            if (!activityList.isNullOrEmpty()) {
                listEntry.addPair(
                    Pair(
                        11, activityList
                    )
                )
                cache?.setActivityList(activityList)
            }
        }

        //直播回放课程
        if (!liveDetailList.isNullOrEmpty()) {
            // The list is wrapped as the single item of a one-item list, as with the banners.
            val lastLiveVideoList = ArrayList<Any>(1)
            lastLiveVideoList.add(liveDetailList)
            listEntry.addPair(Pair(12, lastLiveVideoList))
        }
        return listEntry
    }

    /**
     * Builds the exam-card model: marks cards that have a local practice record and fills each
     * card's image list with randomly chosen image paths.
     */
    private fun buildExamCardModel(res: HomeExamCardRes, type: Int): HomeClassifyExamModel {
        return HomeClassifyExamModel().apply {
            // The type parameter holds the category id passed by the callers.
            setCategoryId(type)
            if (res.data != null) {
                for (wrapper: HomeExamCardBean in res.data) {
                    // Card type 2 is looked up under record kind "10" and type 1 under "8"; other
                    // card types are not marked.
                    if (wrapper.type == 2) {
                        val lastClassifyObj = WelsaNexRecordManager.getInstance()
                            .getRecord(UserHelper.getUserId().toString(), "10", wrapper.id.toString())
                        if (lastClassifyObj != null) {
                            wrapper.setHasRecordLocal(true)
                        }
                    } else if (wrapper.type == 1) {
                        val lastClassifyObj = WelsaNexRecordManager.getInstance()
                            .getRecord(UserHelper.getUserId().toString(), "8", wrapper.id.toString())
                        if (lastClassifyObj != null) {
                            wrapper.setHasRecordLocal(true)
                        }
                    }
                }
                setExamCardList(res.data)
                val aiPic = getExamCardList()
                if (aiPic != null) {
                    for (bean: HomeExamCardBean in aiPic) {
                        bean.getImgList().clear()
                        // Up to five images per card, capped by the card's num. Example: num 3
                        // gives 3 images, num 8 gives 5.
                        var needNum = 5
                        if (bean.num <= needNum) {
                            needNum = bean.num
                        }
                        val randomIndexArray = RandomIndexUtils.getRandomIndexArray(
                            50, needNum
                        )

                        // Each index i from RandomIndexUtils becomes image number i + 1 in the
                        // path.
                        for (i: Int in randomIndexArray) {
                            bean.getImgList()
                                .add("http://www.edu-assets.example/images/ai/" + (i + 1) + ".png")
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the mock and weekly-test flags for the category to 0, then sets them to 1 if a
     * matching card is active, so a stale 1 from an earlier load is cleared.
     */
    private fun saveExamCardState(context: Context, historyPaperData: HomeClassifyExamModel) {
        TikuPrefs.setDraleLorStatus(
            context,
            historyPaperData.getCategoryId() ?: 0,
            0
        )
        TikuPrefs.setWeeklyTestStatus(
            context,
            historyPaperData.getCategoryId() ?: 0,
            0
        )
        val examCardList = historyPaperData.getExamCardList()
        if (examCardList != null && !examCardList.isEmpty()) {
            for (itemData: HomeExamCardBean in examCardList) {
                if (itemData.type == 0) {
                    //模考
                    val mockSubject = itemData.getMockSubject()
                    if (mockSubject != null) {
                        //在考试时间内才记录
                        val now = System.currentTimeMillis()
                        // The window includes the start time but not the end time. Example: with
                        // start 1000 and end 2000, a time of 1500 sets the flag; a time of 2000
                        // leaves it at 0.
                        if (now < mockSubject.getMockEndTime()
                            && now >= mockSubject.getMockStartTime()
                        ) {
                            // The mock flag is written under the mock subject's own category id,
                            // which may differ from the model's category id that was reset above.
                            TikuPrefs.setDraleLorStatus(
                                context,
                                mockSubject.categoryId.toInt(),
                                1
                            )
                        }
                    }
                } else if (itemData.type == 2 && !itemData.isNotStart()) {
                    //周周测
                    TikuPrefs.setWeeklyTestStatus(
                        context,
                        historyPaperData.getCategoryId() ?: 0,
                        1
                    )
                }
            }
        }
    }

    /**
     * Combines today's challenge and the clock-in history into one model, adds a random tip, and
     * caches it in SpStorage when the category is the selected one.
     */
    private fun buildDayExerciseModel(
        categoryId: Int, classId: Int, singleUserClockChallengeRes: UserClockInRes,
        userClockInListRes: UserClockInfoRes
    ): HomeClockInModel {
        val todayClockIn = HomeClockInModel()
        todayClockIn.clockInData = singleUserClockChallengeRes.data
        // The category ids are set on the response object itself, so the data from the server is
        // changed in place.
        todayClockIn.clockInData.setCategoryId(categoryId)
        todayClockIn.clockInData.setSecondCategoryId(classId)
        val tipText = FileUtil.getRandomSayings(context, 1)
        if (tipText != null && tipText.size > 0) {
            todayClockIn.tipText = tipText.get(0)
        }

        if (userClockInListRes.isSuccessful) {
            val clockInList = userClockInListRes.getData()
            if (clockInList != null && !clockInList.isEmpty()) {
                // Status values are keyed by local calendar date, so two entries on the same day
                // leave only the later one.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val data: List<UserClockInfo> = userClockInListRes.getData()
                for (info: UserClockInfo in data) {
                    todayClockIn.dateCounts.put(dateFormat.format(Date(info.getClockInTime())), info.getStatus())
                }
            }
        }

        //存入SharedPreferences
        val selectedId: String = SpStorage.getInstance().getCurrentCategoryId(context)
        // The stored category id is parsed with toInt; if that or any earlier step throws,
        // fetchDayExerciseModel's fallback emits an empty model instead.
        if (categoryId == selectedId.toInt()) {
            val cacheStr: String = Gson().toJson(todayClockIn)
            SpStorage.getInstance().setHomeDayExerciseCache(cacheStr)
        }
        return todayClockIn
    }
}
