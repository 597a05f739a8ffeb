/*
 * Home screen fragment that extends HomeFragmentV1 and supplies its item decoration, presenter and
 * adapter, then routes the adapter's clicks to feature screens, live rooms and material groups.
 * dispatchFeatureClick picks a destination from the clicked item's icon resource. Two of those
 * branches also log an equity-card use when the helper reports the matching benefit. The forecast
 * feature uses prediction data already on the item, or else asks a TestPreContractPresenter that
 * lives from onAttach to onDetach and reports back to this fragment as its TestPreContract.View.
 * Live items open the room only inside their live window, and otherwise show one reusable
 * subscribe dialog.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.velrono.data.DataManager
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.mall.liveinfo.logic.LiveShareHelper
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.livesubscribe.LiveSubscribeDialog
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.tiku.activity.HistoryExamActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.essence.EssenceChapterActivity
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePairsModel
import com.lorlanex.android.tiku.ui.report.MyReportActivity
import com.lorlanex.android.tiku.ui.selectedgoodquestions.SelectedGoodQuestionsActivity
import com.lorlanex.android.tiku.ui.testprediction.CategoryPredictionActivity
import com.lorlanex.android.tiku.ui.testprediction.presenter.TestPreContract
import com.lorlanex.android.tiku.ui.testprediction.presenter.TestPreContractPresenter
import com.lorlanex.android.tiku.ui.testprediction.response.TestPredictionInfo
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionSetCategoryActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import live.LiveClickListener
import tracker.EquityCardTracker
import account.AccountNavigation

/**
 * Serves as both the home fragment and the prediction view, so the presenter's success and failure
 * callbacks are handled by the methods below.
 */
class HomeFragmentV2 : HomeFragmentV1(), TestPreContract.View {

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, courseId: Long, pageTitle: String?): HomeFragmentV2 {
            val fragment = HomeFragmentV2()
            val args = Bundle()
            args.putInt("extra_category_id", categoryId)
            args.putString("extra_page_title", pageTitle)
            args.putLong("extra_box_id", courseId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HomeSaleItemDecoration()
    }

    /**
     * Features are told apart only by their iconRes, so an icon that matches no branch falls into
     * the empty else and the click does nothing.
     */
    override fun dispatchFeatureClick(context: Context, homeFeatureModel: HomeFeatureModel) {
        when (homeFeatureModel.iconRes) {
            R.mipmap.home_ic_feature_challenge_economist -> {
                ChallengeHomeActivity.start(context)
            }

            R.mipmap.home_ic_feature_real_econnomist -> {
                // 真题模考
                HistoryExamActivity.start(activity)
                // 权益卡使用埋点
                equityCardHelper?.let { helper ->
                    if (helper.hasBenefitByType(0L, 5)) {
                        // Group id and name come from the stored second category, not from the
                        // clicked model.
                        val needGroupId = SpStorage.getInstance().getSecondCategoryId(activity)
                        val needGroupName = SpStorage.getInstance().getSecondCategoryName(activity)
                        EquityCardTracker.trackUse(
                            activity,
                            "\u9996\u9875",
                            "\u771f\u9898\u6a21\u8003",
                            needGroupId,
                            needGroupName,
                            EquityCardManager.getInstance().userEquityCard
                        )
                    }
                }
            }

            R.mipmap.home_ic_feature_wrong_economist -> {
                val params = CSProParams()
                // Stored ids are strings, and parseIntOrDefault turns a missing or non-numeric
                // value into 0 for both category fields.
                params.secondCategoryId = NumberParser.parseIntOrDefault(SpStorage.getInstance().getSecondCategoryId(context), 0)
                params.categoryId = NumberParser.parseIntOrDefault(SpStorage.getInstance().getCategoryId(context), 0)
                WrongQuestionSetCategoryActivity.start(context, params)
                // 权益卡使用埋点
                equityCardHelper?.let { helper ->
                    if (helper.hasBenefitByType(0L, 3)) {
                        val needGroupId = SpStorage.getInstance().getSecondCategoryId(activity)
                        val needGroupName = SpStorage.getInstance().getSecondCategoryName(activity)
                        EquityCardTracker.trackUse(
                            activity,
                            "\u9996\u9875",
                            "\u9519\u9898\u672c",
                            needGroupId,
                            needGroupName,
                            EquityCardManager.getInstance().userEquityCard
                        )
                    }
                }
            }

            R.mipmap.home_ic_feature_day_exercise_economist -> {
                CategoryDayExerciseActivity.start(context)
            }

            R.mipmap.home_ic_feature_chapter_exercise_economist -> {
                CategoryWelsaNexActivity.start(context, "章节练习")
            }

            R.mipmap.home_ic_feature_essence_economist -> {
                EssenceChapterActivity.start(context)
            }

            R.mipmap.home_ic_feature_estimate_score_economist -> {
                EstimateCategoryActivity.startActivity(context, secondCategoryId)
            }

            R.mipmap.home_ic_feature_record_economist -> {
                ExerciseRecordActivity.start(context)
            }

            R.mipmap.home_ic_feature_selected_good_economist -> {
                SelectedGoodQuestionsActivity.start(context, "")
            }

            R.mipmap.home_ic_feature_my_report_economist -> {
                MyReportActivity.start(context)
            }

            R.mipmap.home_ic_feature_ai_answer_economist -> {
                startIntelligentAnswer()
            }

            R.mipmap.home_ic_feature_forcast_economist -> {
                // 已带有预测信息时直接处理，否则先请求
                if (homeFeatureModel.data is TestPredictionInfo) {
                    val item = homeFeatureModel.data as TestPredictionInfo
                    showTestPrediction(item)
                } else {
                    requestTestPrediction()
                }
            }

            else -> {

            }
        }
    }

    /**
     * The returned presenter is a HomeIndexDataSource built from the shared API factories. The
     * disk cache is created from the application context, so it does not hold the context passed
     * in.
     */
    override fun createPresenter(context: Context): HomeContract.HomePresenterContract<HomeContract.HomeViewContract> {
        val jApi: JApi = ApiFactory.getInstance().getJApi()
        val tikuApi: ITikuApi = ApiFactory.getInstance().getTikuApi()
        val serverApi = DataManager.getInstance().getServerApi()
        val eduServerApi = DataManager.getInstance().getOtherjApi()
        val iSchoolApi = ApiFactory.getInstance().getRetrofitKjApi()
        val diskLruCache = SimpleDiskLruCache.newInstance(
            context.applicationContext
        )
        return HomeIndexDataSource(context, jApi, tikuApi, serverApi, eduServerApi,
            iSchoolApi, diskLruCache)
    }

    /**
     * Null before onAttach. The safe calls in requestTestPrediction and onDetach rely on that.
     */
    private var testPredictionPresenter: TestPreContract.Presenter<TestPreContract.View>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val mJApi: JApi = ApiFactory.getInstance().getJApi()
        // testPredictionPresenter exists only from onAttach on. Before that, requestTestPrediction is a no-op
        // through the safe call.
        testPredictionPresenter = TestPreContractPresenter<TestPreContract.View>(mJApi).also {
            // Registers this fragment as the view, which is how onGetTestPredictionSuccess and
            // onGetTestPredictionFailed get called.
            it.onAttach(this)
        }
    }

    // 请求考题预测
    private fun requestTestPrediction() {
        // Sends the user's authorization and the current secondCategoryId. The outcome returns
        // through the two callbacks, and both of them lead to CategoryPredictionActivity or the
        // goods page.
        testPredictionPresenter?.getTestPrediction(UserHelper.getAuthorization(), secondCategoryId)
    }

    /**
     * 需要购买时跳转商品页，否则进入考题预测
     */
    private fun showTestPrediction(testPredictionInfo: TestPredictionInfo) {
        // Does nothing when the fragment has no activity, so a callback that arrives after
        // detaching starts no screen.
        activity?.let { activity: Activity ->
            if (testPredictionInfo.handleToBuy()) {
                // goodsGroupId is converted with toInt because startGoodsDetail takes an Int group
                // id.
                AccountNavigation.startGoodsDetail(activity,testPredictionInfo.goodsGroupId.toInt(),
                    "\u9996\u9875", "\u8003\u9898\u9884\u6d4b")
            } else {
                CategoryPredictionActivity.start(activity, secondCategoryId, testPredictionInfo)
            }
        }
    }

    /**
     * The presenter is detached before the base class detaches the fragment, so it stops
     * addressing this view first.
     */
    override fun onDetach() {
        testPredictionPresenter?.onDetach()
        super.onDetach()
    }

    /**
     * On failure the prediction screen still opens, but without prediction info. It uses the
     * fragment's secondCategoryId, not the callback's categoryId.
     */
    override fun onGetTestPredictionFailed(categoryId: Int, throwable: Throwable) {
        activity?.let {
            CategoryPredictionActivity.start(it, secondCategoryId)
        }
    }

    /**
     * Success takes the same buy-or-open decision as a click on an item that already carries
     * prediction info.
     */
    override fun onGetTestPredictionSuccess(
        categoryId: Int,
        testPredictionInfo: TestPredictionInfo
    ) {
        showTestPrediction(testPredictionInfo)
    }

    /* ==========首页直播 -start========*/
    private fun openLiveRoom(bean: GoodsLiveDetailBean) {
        // Both bounds are strict. With a start of 1000 ms and an end of 2000 ms, a current time of
        // 1500 enters the room, while exactly 1000 or 2000 falls to the else branch.
        val currentTime = System.currentTimeMillis()
        // 是否处于直播中
        if (currentTime > LiveTimeUtils.toStartMillis(bean.startTime)
            && currentTime < LiveTimeUtils.toEndMillis(bean.endTime)
        ) {
            val liveParams = LiveParams(
                bean.topId,
                bean.sid,
                bean.lessonId,
                bean.cname,
                bean.classId,
                bean.liveLessonId,
                bean.liveProductId,
                bean.goodsId
            )
            // The entry event is logged before the live activity starts. The page name is the
            // activity title's string form, which becomes "null" when there is no activity or
            // title.
            LiveEnterStat.onEnterLive(
                context,
                activity?.title.toString(),
                bean.liveLessonId,
                bean.liveLessonName,
                bean.secondCategoryId,
                bean.secondCategoryName,
                bean.categoryId,
                bean.categoryName,
                bean.teacherId,
                bean.teacherName,
                bean.isSubscribe,
                null,
                bean.isSummit,
                bean.isFree
            )
            LiveActivityProxy.startLive(activity, liveParams)

        } else {
            // Outside the live window, a user who is already subscribed gets no response. Only
            // unsubscribed users see the dialog.
            if (!bean.isSubscribe()) {
                showSubscribeDialog(bean)
            }
        }
    }

    /**
     * Created lazily by showSubscribeDialog and then kept for the fragment's lifetime.
     */
    private var liveSubscribeHelper: LiveSubscribeDialog? = null

    /**
     * Holds the most recent live item passed to showSubscribeDialog so that the dialog's share
     * callback describes that item.
     */
    private var shareLiveBean: GoodsLiveDetailBean? = null

    override fun onHomeDataLoaded(model: HomePairsModel, hasLearnFeature: Boolean) {
        super.onHomeDataLoaded(model, hasLearnFeature)
    }

    private fun showSubscribeDialog(b: GoodsLiveDetailBean) {
        // The subscribe bean is derived from the live item, then tagged with source 1 and the home
        // page name before it is handed to the dialog.
        val bean = SubscribeBean.getSubscribeBean(b)
        bean.setSource(1)
        bean.belongPage = "\u9996\u9875"
        // Set before the dialog is created or updated, so the first getShareBean call already sees
        // this item.
        shareLiveBean = b
        // The dialog and its callback are built only on the first call. getShareBean reads the
        // latest live bean, and later calls only swap the subscribe bean through
        // updateSubscribeBean.
        if (liveSubscribeHelper == null) {
            liveSubscribeHelper = LiveSubscribeDialog(
                activity,
                context,
                bean,
                mCompositeSubscription
            )
            liveSubscribeHelper?.setSourceType(
                1
            )
            liveSubscribeHelper?.setCallback(object :
                LiveSubscribeDialog.Callback {
                override fun getRootView(): View {
                    // The dialog is given the fragment's binding root as its root view.
                    return binding.root
                }

                override fun onShare(
                    activity: Activity?,
                    disposable: io.reactivex.disposables.CompositeDisposable?,
                    v: View?,
                    liveShareBean: GoodsLiveShareBean?
                ) {
                    // Sharing runs only when both the view and the share bean are present. The
                    // activity and disposable are then force-unwrapped, so a null in either
                    // throws.
                    if (v != null && liveShareBean != null) {
                        LiveShareHelper(
                            activity!!,
                            activity.applicationContext,
                            disposable!!,
                            liveShareBean
                        ).share()
                    }
                }

                override fun getShareBean(): GoodsLiveShareBean {
                    // Falls back to the bean captured on the first call only while shareLiveBean
                    // is null.
                    val live = shareLiveBean ?: b
                    // The third argument is true only when the live item has a non-empty
                    // introduction.
                    return GoodsLiveShareBean(
                        live.id,
                        live.cname,
                        !TextUtils.isEmpty(
                            live.introduce
                        ),
                        "\u9996\u9875",
                        live.showHeaderDetailPic,
                        live.startTime,
                        live.endTime
                    )
                }
            })
        } else {
            liveSubscribeHelper?.updateSubscribeBean(bean)
        }
        // Shown on every call, whether the dialog was just created or updated with a new subscribe
        // bean.
        liveSubscribeHelper?.show()
    }

    /* ==========首页直播 -end========*/
    override fun createAdapter(
        context: Context
    ): HomeAdapter {
        // The adapter gets one handler per click kind: feature clicks go to dispatchFeatureClick,
        // and live clicks are dropped when the bean is null. Material items go to
        // openMaterialGroup, and the two-argument callback ignores its arguments and calls
        // reloadWithDefaults.
        return HomeIndexAdapter(
            context,
            categoryId,
            secondCategoryId,
            refreshHandler,
            {
                featureModel ->
                    dispatchFeatureClick(context, featureModel)
            },
            object : LiveClickListener {
                override fun onLiveClick(view: View?, bean: GoodsLiveDetailBean?) {
                    if (bean != null) {
                        openLiveRoom(bean)
                    }
                }
            },
            {
                item ->
                    openMaterialGroup(context, item)
            },
            this,
            {
                _, _ ->
                    reloadWithDefaults()
            },
            this, pageTitle,
            object : EquityCardChecker {
                override fun hasBenefit(groupId: Long, resId: Int): Boolean {
                    // With no equityCardHelper every benefit check returns false, so the adapter
                    // treats the user as having no equity-card benefits.
                    return equityCardHelper?.hasBenefitByType(groupId, resId) ?: false
                }
            })
    }
}
