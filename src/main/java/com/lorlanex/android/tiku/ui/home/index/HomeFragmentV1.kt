/*
 * Shows a scrolling home page of sections fed by a presenter, and reacts to the user's taps and to
 * app events. onAttach reads the fragment arguments and stored category ids, then builds the
 * presenter and the HomeAdapter in that order. onCreateView wires the list, pull-to-refresh and
 * the LiveData observers. onViewCreated starts the first load, and the presenter answers through
 * the view-contract callbacks, which fill or patch the adapter. A handler message with what 1
 * re-posts itself every second while the adapter has countdown sections. onDestroyView detaches
 * the presenter and stops that loop.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import assistant.AssistantTracker
import app.ui.binding.FragmentHomeV1Binding
import com.android.tiku.fireman.R
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.lorlanex.android.examchannel.model.ExamChannelStore
import com.lorlanex.android.platform.utils.ActivityStack
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtil
import com.lorlanex.android.platform.utils.permission.PermissionDelegate
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.service.assistant.AssistantLauncher
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.tiku.AppConstants
import com.lorlanex.android.tiku.activity.HistoryExamActivity
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity
import com.lorlanex.android.tiku.model.TenThousandExamModel
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexResultCallback
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher as IWelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.essence.EssenceChapterActivity
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity
import com.lorlanex.android.tiku.ui.guideline.GuideLineActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeMessageStore
import com.lorlanex.android.tiku.ui.home.index.model.HomePairsModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.material.MaterialGroupDetailActivity
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.ui.dralelor.detail.DraleLorActivity
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockCalendarInfo
import com.lorlanex.android.tiku.ui.selectedgoodquestions.SelectedGoodQuestionsActivity
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionSetCategoryActivity
import com.lorlanex.android.tiku.utils.AppRedirecter
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import com.yy.android.educommon.log.Logger
import event.HomeworkEvent
import event.BuyGoodsEvent
import event.CategoryEventType
import resit.ResitApplyLauncher
import tracker.EquityCardTracker
import unnamed.ExamCardViewHolder

/**
 * Serves three roles: the presenter's view, the card action listener passed into HomeAdapter, and
 * a WelsaNex dialog launcher that only forwards to the top activity. It is open, so subclasses can
 * replace the presenter, adapter, item decoration, root view and feature dispatch.
 */
open class HomeFragmentV1 : AppScreenAutoBaseFragment(), HomeContract.HomeViewContract,
    ExamCardViewHolder.CardActionListener, IWelsaNexDialogLauncher {

    /**
     * Read from the "extra_category_id" argument, defaulting to 0. It goes to the adapter and
     * presenter and is compared with event payloads to filter events for this page.
     */
    protected var categoryId: Int = 0
    protected var pageTitle: String? = null
    /**
     * Parsed from SpStorage in onAttach and again in every loadData. An empty stored string gives
     * -1, which makes loadData return without requesting anything.
     */
    protected var secondCategoryId: Int = 0
    /**
     * Taken from the "extra_box_id" argument and passed unchanged to loadHomeData.
     */
    protected var boxId: Long = 0
    /**
     * Created in onAttach before the adapter, because createAdapter hands it to HomeAdapter. All
     * of its callbacks are cleared in onDestroyView.
     */
    protected lateinit var refreshHandler: Handler
    /**
     * Stays 0 until loadData picks the first stored material of categoryId. After that it is
     * reused by later loads and by loadQuestionBoxRecords.
     */
    protected var materialId: Long = 0
    protected lateinit var binding: FragmentHomeV1Binding
    protected lateinit var presenter: HomeContract.HomePresenterContract<HomeContract.HomeViewContract>
    protected lateinit var adapter: HomeAdapter
    /**
     * Exists only between onCreateView and onDestroyView. Every use goes through ?., so ticks or
     * sends outside that window do nothing.
     */
    protected var messageHandler: AppScreenAutoBaseFragment.MessageHandler? = null
    /**
     * Holds the most recent calendar reminder built in onApplyDraleLorSuccess. The dialog buttons
     * read it when clicked.
     */
    protected var draleLorModel: MockCalendarInfo? = null
    protected var scrollListener: IHomeFragmentScrollListener? = null
    /**
     * Set by a HOME_CHAPTER_RECORD_REFRESH event for this category and cleared on the next
     * onResume after the reload starts. Several events before one resume cause a single reload.
     */
    protected var needRefreshChapterRecord = false
    /**
     * Null until the first onViewCreated. Until then, every benefit check in this class answers
     * false and no equity tracking fires.
     */
    protected var equityCardHelper: EquityCardBenefitChecker? = null
    /**
     * Created lazily and then shared: getAssistantParams overwrites its fields in place on every
     * call, so all callers see the last values written.
     */
    protected var currentAssistantParams: AssistantParams? = null
    /**
     * Supplied by the presenter through onGetOpenId. Whether it is blank decides which route
     * openMaterialGroup takes.
     */
    private var openId: String? = null
    protected val mockTitlePrefix = "万人模考"

    /**
     * Returns the cached params, or builds one from 0, 0L and the given tag and caches it, so
     * later calls mutate that same object.
     */
    private fun ensureAssistantParams(): AssistantParams {
        return currentAssistantParams ?: AssistantParams(0, 0L, "TKIntelligentQA").also { currentAssistantParams = it }
    }

    /**
     * Reading the lateinit adapter before onAttach assigns it throws, so callers outside the
     * fragment can check here first.
     */
    fun isAdapterInitialized(): Boolean {
        return this::adapter.isInitialized
    }

    /**
     * Patches the bean in place instead of refetching. It marks the bean as reserved and bumps the
     * count by one, e.g. 41 becomes 42, then asks the adapter to redraw the exam group from local
     * data.
     */
    override fun onReservationSuccess(homeExamCardBean: HomeExamCardBean) {
        val reservationNum = homeExamCardBean.getReservationNum()
        homeExamCardBean.setIsReservation(1)
        homeExamCardBean.setReservationNum(reservationNum + 1)
        adapter.updateExamGroupLocal()
    }

    /**
     * Called from onAttach with the attaching context. The disk cache is built on the application
     * context instead of that context.
     */
    open fun createPresenter(context: Context): HomeContract.HomePresenterContract<HomeContract.HomeViewContract> {
        return HomePagePresenter(
            context, ApiFactory.getInstance().jApi,
            ApiFactory.getInstance().tikuApi, DataManager.getInstance().serverApi,
            DataManager.getInstance().otherjApi, ApiFactory.getInstance().retrofitKjApi,
            SimpleDiskLruCache.newInstance(context.applicationContext)
        )
    }

    /**
     * Starts a silent load and shows the spinner only if 300 ms pass first. hideRefreshing removes
     * the pending runnable, so a reply that arrives sooner never flashes the spinner.
     */
    open fun refreshWithDelay(view: View) {
        loadData(false)
        view.postDelayed(showSpinnerRunnable, 300L)
    }

    /**
     * Kept as a single field so hideRefreshing can remove exactly the instance that
     * refreshWithDelay posted.
     */
    private val showSpinnerRunnable = Runnable { binding.swipeRefreshLayout.isRefreshing = true }

    /**
     * Runs on both home-data success and page-model failure. It needs binding, so it must not be
     * reached before onCreateView.
     */
    open fun hideRefreshing() {
        getRootView().removeCallbacks(showSpinnerRunnable)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Used as the target for postDelayed reloads in the event handlers and for removing the
     * spinner runnable.
     */
    open fun getRootView(): View {
        return binding.getRoot()
    }

    open fun getRecyclerView(): RecyclerView? {
        return binding.recycleView
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HomeItemDecoration()
    }

    override fun onCategoryChanged(categoryId: Int) {
    }

    override fun onClassifyExamLoaded(homeClassifyExamModel: HomeClassifyExamModel) {
        adapter.refreshExamGroupByServer(homeClassifyExamModel)
    }

    /**
     * Skips the notify while the adapter is empty. The equity checker's listener calls this when
     * new benefit info arrives.
     */
    protected open fun notifyAdapterChanged() {
        if (adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Picks a destination by comparing the feature's icon resource id. Old and v2 icons that share
     * a destination are matched together, and an unmatched id does nothing. Branches that need an
     * Activity are skipped when the fragment is detached.
     */
    open fun dispatchFeatureClick(context: Context, homeFeatureModel: HomeFeatureModel) {
        val featureType = homeFeatureModel.featureType()
        if (featureType == R.mipmap.home_ic_feature_intelligence_answer
            || featureType == R.mipmap.home_ic_feature_intelligence_answer_v2
        ) {
            startIntelligentAnswer()
        } else if (featureType == R.mipmap.home_ic_feature_search_question) {
            val activity = activity
            if (activity != null) {
                AppRedirecter.redirect(
                    activity,
                    "app://questionSearchCamera", null, null, null, null
                )
            }
        } else if (featureType == R.mipmap.home_ic_feature_selected_good_questions_v2) {
            SelectedGoodQuestionsActivity.start(context, "")
        } else if (featureType == R.mipmap.home_ic_feature_ar) {
            // The target activity is named by a class-name string, so the class is not imported
            // here.
            val intent = Intent()
            intent.component = ComponentName(
                context,
                "com.android.tiku.fireman.UnityPlayerActivity"
            )
            context.startActivity(intent)
        } else if (featureType == R.mipmap.home_ic_feature_essence || featureType == R.mipmap.home_ic_feature_essence_v2) {
            EssenceChapterActivity.start(context)
        } else if (featureType == R.mipmap.home_ic_feature_day_exercise) {
            CategoryDayExerciseActivity.start(context)
        } else if (featureType == R.mipmap.home_ic_feature_record
            || featureType == R.mipmap.home_ic_feature_record_v2
        ) {
            val activity = activity
            if (activity != null) {
                ExerciseRecordActivity.start(activity)
            }
        } else if (featureType == R.mipmap.home_ic_feature_wrong || featureType == R.mipmap.home_ic_feature_wrong_v2) { //错题本
            // The wrong-question page gets its courseId from the stored second category id and its
            // categoryId from the stored current category. Text that cannot be parsed becomes 0.
            val params = CSProParams()
            params.courseId = NumberParser.parseIntOrDefault(
                SpStorage.getInstance().getSecondCategoryId(context), 0
            )
            params.categoryId = NumberParser.parseIntOrDefault(
                SpStorage.getInstance().getCurrentCategoryId(context), 0
            )
            WrongQuestionSetCategoryActivity.start(context, params)
            // Tracking runs after the navigation, and only when the checker reports a benefit of
            // type 3 for student id 0L.
            if (equityCardHelper != null && equityCardHelper!!.hasBenefitByType(0L, 3)) {
                EquityCardTracker.track(
                    getActivity(),
                    "首页", "错题本",
                    SpStorage.getInstance().getSecondCategoryId(getActivity()),
                    SpStorage.getInstance().getSecondCategoryName(getActivity()),
                    EquityCardManager.getInstance().isEquityCardOpened
                )
            }
        } else if (featureType == R.mipmap.home_ic_feature_real) {
            HistoryExamActivity.start(getActivity())
            // Same pattern as the branch above, but the benefit type checked is 5.
            if (equityCardHelper != null && equityCardHelper!!.hasBenefitByType(0L, 5)) {
                EquityCardTracker.track(
                    getActivity(),
                    "首页", "真题模考",
                    SpStorage.getInstance().getSecondCategoryId(getActivity()),
                    SpStorage.getInstance().getSecondCategoryName(getActivity()),
                    EquityCardManager.getInstance().isEquityCardOpened
                )
            }
        } else if (featureType == R.mipmap.home_ic_feature_wan_ren) {// 万人模考
            // Passing null paper id here differs from the exam feature below, which passes the
            // model's paperId.
            val activity = activity
            if (activity != null) {
                DraleLorActivity.launch(activity, null)
            }
        } else if (featureType == R.mipmap.home_ic_feature_exam) {
            val activity = activity
            if (activity != null) {
                DraleLorActivity.launch(activity, homeFeatureModel.paperId)
            }
        } else if (featureType == R.mipmap.home_ic_feature_estimate_score
            || featureType == R.mipmap.home_ic_feature_estimate_score_v2
        ) {
            // Uses the secondCategoryId field as last set by onAttach or loadData, which may be
            // -1.
            EstimateCategoryActivity.startActivity(context, secondCategoryId)
        } else if (featureType == R.mipmap.home_ic_feature_weekly_test) {
            val activity = activity
            if (activity != null) {
                WeeklyTestActivity.start(activity)
            }
        } else if (featureType == R.mipmap.home_ic_feature_guideline) {
            val activity = activity
            if (activity != null) {
                GuideLineActivity.start(activity)
            }
        } else if (featureType == R.mipmap.home_ic_feature_frequency_error) {
            val activity = activity
            if (activity != null) {
                AppRedirecter.redirect(
                    activity, "app://frequencyErrorQuestion",
                    null, null, null, null
                )
            }
        } else if (featureType == R.mipmap.home_ic_feature_challenge_v2) {
            val activity = activity
            if (activity != null) {
                ChallengeHomeActivity.start(activity)
            }
        }
    }

    /**
     * A blank or null openId opens the activity page in the mini program, with the user id,
     * activity id and token in the query. Otherwise the native group detail page opens with that
     * openId.
     */
    open fun openMaterialGroup(context: Context, it: ActivityListRes.DataBean.ListBean) {
        if (openId.isNullOrBlank()) {
            // no group detail available: open the activity page in the mini program
            val webId = Manifest.getWebId(context)
            // A non-empty web id is appended after one more '&'. A null or empty one adds nothing.
            val webIdParam = if (!webId.isNullOrEmpty()) "&$webId" else ""

            MiniProgramLauncher.launch(
                context,
                Manifest.getWxAppId(context),
                AppConstants.MiniProgramOriginIds.sOriginIdA,
                "pages/activity/activity?hquid=${UserHelper.getUserId()}&activityId=" +
                    "${it.getId()}&groupSource=8&token=${UserHelper.getAuthorization()}$webIdParam"
            )
        } else {
            // openId is a mutable field, so the compiler cannot smart-cast it after the blank
            // check. The elvis only satisfies the type; it is non-blank on this branch.
            MaterialGroupDetailActivity.launch(
                context,
                openId ?: "",
                it.getCategoryId(),
                it.getId()
            )
        }
    }

    /**
     * Logs and stops the spinner but shows no toast, unlike onLoadFailure.
     */
    override fun onGetPageModelFailure(throwable: Throwable) {
        Logger.e(this, "onGetPageModelFailure: ", throwable)
        hideRefreshing()
    }

    /**
     * When the top activity does not implement the launcher, nothing is shown and the callback is
     * never invoked.
     */
    override fun showStartDialog(
        from: Activity,
        belongPage: String,
        isShowRedAward: Boolean,
        callback: WelsaNexResultCallback?
    ) {
        val topActivity = ActivityStack.getInstance().getTopActivity()
        if (topActivity is IWelsaNexDialogLauncher) {
            topActivity.showStartDialog(from, belongPage, isShowRedAward, callback)
        }
    }

    /**
     * Invoked through the adapter callback that receives a view and a bean. It only tells the
     * parent that refreshing is false and does not load anything.
     */
    open fun reloadWithDefaults() {
        notifyParentRefreshState(false)
    }

    /**
     * Reads the stored second category id, chooses a default material, refreshes equity cards,
     * then asks the presenter for the home data. A detached fragment or an empty stored id ends it
     * early.
     */
    fun loadData(showLoading: Boolean) {
        if (context == null) {
            return
        }
        val strSecondId: String = SpStorage.getInstance().getSecondCategoryId(context)!!
        secondCategoryId =
            if (strSecondId.isNotEmpty()) strSecondId.toInt() else -1
        if (secondCategoryId == -1) {
            return
        }
        // A default is chosen only when no material is set yet and the category is positive. The
        // first stored material wins, and an empty or null list leaves materialId at 0.
        if (materialId <= 0 && categoryId > 0) {
            //使用当前分类下默认的题库id
            val materials = MaterialStorage.getInstance().getMaterials(categoryId.toString())
            if (materials != null && materials.size > 0) {
                materialId = materials[0].id
            }
        }
        //获取权益卡
        EquityCardManager.getInstance().refreshEquityCard(strSecondId)
        // Re-attached on every load, because onDestroyView detaches the presenter. A recreated
        // view reaches this line through onViewCreated and refreshWithDelay before any reply is
        // needed.
        presenter.onAttach(this)
        // showLoading travels through the presenter and comes back in onHomeDataLoaded, where it
        // decides whether the parent is notified.
        presenter.loadHomeData(
            UserHelper.getAuthorization(), boxId, secondCategoryId, categoryId,
            materialId, Manifest.getAppId(context), showLoading
        )
    }

    override fun onReservationFailure(throwable: Throwable) {
    }

    override fun onLoadFailure(throwable: Throwable) {
        ToastUtils2.show(context, throwable.message)
    }

    override fun onApplyWeeklyExamFailure(throwable: Throwable) {
        Logger.e(this, "onApplyWeeklyExamFailure: ", throwable)
        ToastUtils2.show(requireContext(), throwable.message)
    }

    /**
     * Converts both stored ids from text to Int, then overwrites category, second category, search
     * flag and box id 0 on the shared params object and returns that object.
     */
    fun getAssistantParams(): AssistantParams? {
        val currentCategory: String = SpStorage.getInstance().getCurrentCategoryId(getActivity())
        val currentCategoryId = currentCategory.toInt()
        val secondCategory: String = SpStorage.getInstance().getSecondCategoryId(getActivity())
        val secondCategoryId = secondCategory.toInt()
        EquityCardManager.getInstance().userEquityCard
        val assistantParams: AssistantParams = ensureAssistantParams()
        assistantParams.setCategoryId(currentCategoryId)
        assistantParams.setSecondCategoryId(secondCategoryId)
        assistantParams.setCanSearch(true)
        assistantParams.setBoxId(0L)
        Logger.p(this, "keepon onClick assistantParams=$assistantParams")
        return assistantParams
    }

    /**
     * Works only while attached. It sets the title, status and flag on the shared params, launches
     * the assistant, records the launch, then tracks the tap. An absent equity card reports not
     * opened.
     */
    fun startIntelligentAnswer() {
        val activity = activity
        if (activity != null) {
            val assistantParams: AssistantParams = getAssistantParams() ?: return
            assistantParams.setTitle("PhotoQA")
            assistantParams.setStatus("ManualJudgmentAndProcessWithContext")
            assistantParams.setFlag(true)
            AssistantLauncher.launch(activity, assistantParams)
            AssistantTracker.track(activity, assistantParams)
            val userEquityCard: UserEquityCardModel? = EquityCardManager.getInstance().userEquityCard
            EquityCardTracker.track(
                activity,
                "首页", "AI答疑",
                SpStorage.getInstance().getSecondCategoryId(activity),
                SpStorage.getInstance().getSecondCategoryName(activity),
                userEquityCard != null && userEquityCard.isOpenedEquityCard()
            )
        }
    }

    override fun onMockSubjectClick(examBean: MockSubjectBean) {
    }

    /**
     * Order matters here. Arguments are read first so categoryId and pageTitle reach the adapter.
     * refreshHandler and secondCategoryId are set before createAdapter, which consumes them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is IHomeFragmentScrollListener) {
            scrollListener = parentFragment as IHomeFragmentScrollListener
        }
        val arguments = arguments
        if (arguments != null) {
            categoryId = arguments.getInt("extra_category_id", 0)
            pageTitle = arguments.getString("extra_page_title")
            boxId = arguments.getLong("extra_box_id")
        }
        this.presenter = createPresenter(context)
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // in onAttach.
        refreshHandler = Handler()
        val strSecondId: String = SpStorage.getInstance().getSecondCategoryId(context)!!
        secondCategoryId = if (strSecondId.isNotEmpty()) strSecondId.toInt() else -1
        adapter = this.createAdapter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The adapter already exists from onAttach. The observers use the view lifecycle owner, so
     * they stop when the view is destroyed and are added again on the next onCreateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup failures are logged and reported, then rethrown.
        try {
            binding = FragmentHomeV1Binding.inflate(inflater, container, false)
            binding.recycleView.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false))
            binding.recycleView.addItemDecoration(createItemDecoration())
            binding.recycleView.setAdapter(adapter)
            // Only scroll-state changes reach the parent listener. onScrolled adds nothing beyond
            // super.
            binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    scrollListener?.onRecyclerScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_primary_color)
            // A pull uses showLoading true, so a successful reply also notifies the parent
            // fragment.
            binding.swipeRefreshLayout.setOnRefreshListener { loadData(true) }
            messageHandler = AppScreenAutoBaseFragment.MessageHandler(this)

            // Each store change refreshes one adapter section and ignores the value itself.
            // LiveData also replays an existing value when the view becomes active, giving one
            // refresh then.
            HomeSaleStore.instance.saleBean.observe(
                getViewLifecycleOwner(), Observer { t -> adapter.refreshWeChatSale() }
            )

            HomeMessageStore.instance.messages.observe(
                getViewLifecycleOwner(), Observer { t -> adapter.refreshMsgPop() }
            )

            ExamChannelStore.getInstance().getExamChannel().observe(
                getViewLifecycleOwner(), Observer { t -> adapter.refreshBannerSection() }
            )
        } catch (e: Exception) {
            Logger.e(this, "HomeFragmentV1 onCreateView error: ", e)
            BuglyLog.e("HomeFragmentV1", e.message ?: "", e)
            CrashReport.postCatchedException(e)
            throw e
        }
        return binding.getRoot()
    }

    /**
     * The equity helper outlives the view and is released here. onViewCreated also unregisters any
     * previous helper before creating a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        equityCardHelper?.unregister()
    }

    /**
     * Detaching stops presenter replies to a view that no longer exists. Nulling messageHandler
     * keeps onHandleMessage from re-posting, and clearing refreshHandler drops anything the
     * adapter posted.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.presenter.onDetach()
        messageHandler?.removeMessages(1)
        messageHandler?.removeMessages(2)
        messageHandler = null
        refreshHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Handles only the subscribe-state type. Both payload values are cast to Int, and the adapter
     * is updated only when the event's category equals the current secondCategoryId.
     */
    open fun onEventMainThread(msg: BuyGoodsEvent) {
        if (msg.type == CategoryEventType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            val categoryId = msg.get("secondCategoryId") as Int
            val scheduleId = msg.get("liveId") as Int
            if (categoryId == secondCategoryId) {
                adapter.markLiveSubscribed(scheduleId)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        ToastUtils2.show(getContext(), throwable.message)
    }

    /**
     * Re-posts itself 1000 ms later whether or not any countdown remains. The loop ends only
     * through removeMessages in onDestroyView or a null messageHandler.
     */
    override fun onHandleMessage(fragment: AppScreenAutoBaseFragment?, message: Message?) {
        // message 1 ticks the count-down sections once per second
        if (message != null && message.what == 1) {
            if (adapter.hasTimeLimitActivity()) {
                adapter.refreshTimeLimit()
            }
            if (adapter.needsExamTimeRefresh()) {
                adapter.updateExamGroupLocal()
            }
            messageHandler?.sendEmptyMessageDelayed(message.what, 1000L)
        }
    }

    /**
     * The pending chapter-record reload is deferred until the page is visible again.
     */
    override fun onResume() {
        super.onResume()
        if (needRefreshChapterRecord) {
            loadQuestionBoxRecords()
            needRefreshChapterRecord = false
        }
    }

    /**
     * The first load starts before the equity checker exists. The checker's callback then redraws
     * the adapter once benefit info arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshWithDelay(view)
        equityCardHelper?.unregister()
        equityCardHelper = EquityCardBenefitChecker(requireContext(),
            object : EquityCardBenefitChecker.OnEquityInfoListener {
                override fun onGetEquityInfo() {
                    notifyAdapterChanged()
                }
            })
        equityCardHelper?.register()
    }

    /**
     * Uses requireContext, so it must only be called while attached.
     */
    override fun onReserveWeeklyTest(bean: HomeExamCardBean) {
        presenter.reserveExamPaper(UserHelper.getUserPassport(requireContext()), categoryId, secondCategoryId, bean)
    }

    override fun onApplyDraleLor(examBean: MockSubjectBean) {
        val passport = UserHelper.getUserPassport(context)
        presenter.submitMockApply(passport, examBean)
    }

    /**
     * Replaces all adapter pairs and redraws. When a countdown exists, a pending tick is removed
     * before one is sent, so reloads never run two loops at once.
     */
    override fun onHomeDataLoaded(model: HomePairsModel, showLoading: Boolean) {
        hideRefreshing()
        adapter.setMPairs(model.pairs)
        adapter.notifyDataSetChanged()

        if (adapter.hasTimeLimitActivity() || adapter.needsExamTimeRefresh()) {
            messageHandler?.removeMessages(1)
            messageHandler?.sendEmptyMessage(1)
        }
        // Only loads started with showLoading, such as a pull-to-refresh or a post-submit reload,
        // report to the parent fragment.
        if (showLoading) {
            notifyParentRefreshState(true)
            notifyParentLoaded()
        }
    }

    override fun onUrlReceived(url: String) {
    }

    /**
     * Branches on the time left before the mock start. At 45 minutes it sets an alarm 30 minutes
     * before and shows a dialog with a 10-minute reminder. At 20 minutes it shows the same dialog
     * without an alarm. At 5 minutes it asks for calendar access at once. After the start, only
     * the status updates.
     */
    override fun onApplyDraleLorSuccess(mockSubjectListBean: MockSubjectBean) {
        adapter.updateExamGroupStatus()
        if (mockSubjectListBean.isResitApply()) {
            if (activity != null) {
                val exam: TenThousandExamModel.DraleLor = mockSubjectListBean.toDraleLor()
                ResitApplyLauncher.launch(requireActivity(), exam)
            }
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis < mockSubjectListBean.getMockStartTime()) {
                if (mockSubjectListBean.getMockStartTime() - currentTimeMillis > 1800000L) {
                    // more than 30 minutes left: also set an alarm 30 minutes before the start
                    scheduleDraleLorAlarm(mockSubjectListBean.getMockStartTime() - 1800000)
                    // Kept in a field because the dialog button reads draleLorModel at click time,
                    // not now. A later apply success before the click changes which exam is added.
                    draleLorModel = MockCalendarInfo(
                        "叮咚~万人模考开考提醒",
                        mockTitlePrefix + "马上就要开始了，千万不要错过哦~",
                        mockSubjectListBean.getMockStartTime(),
                        mockSubjectListBean.getMockEndTime(),
                        10, true
                    )
                    if (activity != null) {
                        CommonDialog.Builder(requireActivity())
                            .setMessage("我们将会在开考前提醒您参加考试，注意手机提醒哦~")
                            .setPositiveButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    requestCalendarPermission(draleLorModel)
                                }
                            })
                            .show()
                    }
                } else if (mockSubjectListBean.getMockStartTime() - currentTimeMillis > 600000L) {
                    // Between 10 and 30 minutes left: the same reminder and dialog as above, but
                    // no alarm.
                    draleLorModel = MockCalendarInfo(
                        "叮咚~万人模考开考提醒",
                        mockTitlePrefix + "马上就要开始了，千万不要错过哦~",
                        mockSubjectListBean.getMockStartTime(),
                        mockSubjectListBean.getMockEndTime(),
                        10, true
                    )
                    CommonDialog.Builder(requireActivity())
                        .setMessage("我们将会在开考前提醒您参加考试，注意手机提醒哦~")
                        .setPositiveButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                            override fun onClick(dialog: CommonDialog?, which: Int) {
                                requestCalendarPermission(draleLorModel)
                            }
                        })
                        .show()
                } else {
                    // Ten minutes or less left: the reminder uses 0 and false and goes straight to
                    // the permission request, with no dialog.
                    draleLorModel = MockCalendarInfo(
                        "叮咚~万人模考开考提醒",
                        mockTitlePrefix + "马上就要开始了，千万不要错过哦~",
                        mockSubjectListBean.getMockStartTime(),
                        mockSubjectListBean.getMockEndTime(),
                        0, false
                    )
                    requestCalendarPermission(draleLorModel)
                }
            }
        }
    }

    override fun onChapterRecordLoaded(homeChapterRecordModel: HomeChapterRecordModel) {
        adapter.updateChapterRecord(homeChapterRecordModel)
    }

    override fun onGetOpenId(openId: String) {
        this.openId = openId
    }

    /**
     * Only IllegalArgumentException from the calendar helper is caught and logged. Any other
     * exception propagates to the caller.
     */
    private fun addCalendarEvent(calendarInfo: MockCalendarInfo) {
        try {
            CalendarReminderUtil.addCalendarEvent(
                context, calendarInfo.title,
                calendarInfo.description,
                calendarInfo.reminderTime,
                calendarInfo.endTime,
                calendarInfo.remind,
                calendarInfo.previousMinutesval
            )
        } catch (e: IllegalArgumentException) {
            Logger.e(this, "addCalendarEvent: ", e)
        }
    }

    /**
     * A null model is ignored. Access is requested only when the host activity is a
     * PermissionDelegate. The grant callback captures b, the model passed at request time, not the
     * field's later value.
     */
    private fun requestCalendarPermission(b: MockCalendarInfo?) {
        if (b == null) {
            return
        }
        if (activity != null && activity is PermissionDelegate) {
            (activity as PermissionDelegate).addCalendarByCheckPermission(object :
                PermissionDelegate.PermissionCallback {
                override fun onGrant() {
                    addCalendarEvent(b)
                }

                override fun onDenied(isNeverAsk: Boolean): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * The broadcast action is built from the package name, and the request code is fixed at 1. A
     * second call therefore gets a matching PendingIntent, and AlarmManager.set replaces the
     * earlier alarm. Since API 19, set may deliver late.
     */
    private fun scheduleDraleLorAlarm(triggerTime: Long) {
        val mAlarmManager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intentAlarm =
            Intent("${activity?.getPackageName()}.MOCK_EXAM_NOTIFICATION")
        val alarmPendingIntent = PendingIntent.getBroadcast(
            activity?.getApplicationContext(),
            1, intentAlarm, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmPendingIntent)
    }

    /**
     * Silently does nothing when the parent fragment does not implement the callback interface.
     */
    private fun notifyParentRefreshState(isRefreshing: Boolean) {
        if (getParentFragment() is IHomeIndexSubFragmentCallback) {
            (getParentFragment() as IHomeIndexSubFragmentCallback).onRefreshStateChanged(
                isRefreshing
            )
        }
    }

    private fun notifyParentLoaded() {
        if (getParentFragment() is IHomeIndexSubFragmentCallback) {
            (getParentFragment() as IHomeIndexSubFragmentCallback).onParentLoaded()
        }
    }

    /**
     * Uses the first stored question box for the current second category, or 0L when none are
     * stored. It then asks the presenter to reload with the current material and category.
     */
    private fun loadQuestionBoxRecords() {
        val questionBoxes: List<QuestionBox>? = SpStorage.getInstance()
            .getQuestionBoxes(getContext(), secondCategoryId)
        val currentBoxId: Long? = if (questionBoxes == null || questionBoxes.isEmpty()) {
            0L
        } else {
            questionBoxes.get(0).id
        }
        presenter.loadWelsaNex(
            materialId,
            currentBoxId!!, UserHelper.getAuthorization(), categoryId
        )
    }

    /**
     * Captures the attaching context in the click lambdas. The equity checker reads
     * equityCardHelper at call time, so it answers false until onViewCreated creates the helper.
     */
    open fun createAdapter(context: Context): HomeAdapter {
        return HomeAdapter(context, categoryId,
            secondCategoryId,
            refreshHandler,
            { model -> dispatchFeatureClick(context, model) },
            { it ->
                openMaterialGroup(context, it)
            },
            this,
            { view, bean -> reloadWithDefaults() },
            this,
            pageTitle, object : EquityCardChecker {
                override fun hasBenefit(student_id: Long, type: Int): Boolean {
                    return equityCardHelper != null && equityCardHelper!!.hasBenefitByType(
                        student_id,
                        type
                    )
                }
            }
        )
    }

    /**
     * Implemented by a parent fragment that wants refresh-state and loaded notifications. Without
     * it, those notifications are dropped.
     */
    interface IHomeIndexSubFragmentCallback {
        fun onRefreshStateChanged(isRefreshing: Boolean)

        fun onParentLoaded()
    }

    /**
     * Implemented by a parent fragment. onAttach picks it up if present.
     */
    interface IHomeFragmentScrollListener {
        fun onRecyclerScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }

    /**
     * Routes each homework event type to a reload, a local adapter patch or a deferred flag. Types
     * not listed are ignored.
     */
    open fun onEventMainThread(message: HomeworkEvent) {
        when (message.type) {
            HomeworkEvent.Type.ON_UPDATE_MATERIAL_LIST -> {
                loadData(false)
            }

            HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL -> {
                val submittedCategoryId = message.get("extra_category_id")
                // Only an Int category equal to this page's triggers the reload. The 500 ms delay
                // uses showLoading true, so the parent is notified on success.
                if (submittedCategoryId is Int && submittedCategoryId == categoryId) {
                    getRootView().postDelayed({ this.loadData(true) }, 500L)
                }
            }

            HomeworkEvent.Type.HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER -> {
                adapter.updateExamGroupStatus(
                    message.type,
                    message.get("extra_paper_id"),
                    message.get("extra_user_answer_id")
                )
            }

            HomeworkEvent.Type.HOME_CHAPTER_RECORD_REFRESH -> {
                val uid = message.get("extra_category_id")
                // Compares text forms, so an Int 12 or a String "12" both match categoryId 12,
                // while a missing value never matches.
                if (uid?.toString() == categoryId.toString()) {
                    needRefreshChapterRecord = true
                    Logger.p(this, "keepon onEventMainThread needRefreshChapterRecord = true mCategoryId=$categoryId")
                }
            }

            HomeworkEvent.Type.HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS -> {
                adapter.updateExamGroupStatus(
                    message.type,
                    message.get("extra_paper_id")
                )
            }

            HomeworkEvent.Type.HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER -> {
                val paperIdStr = message.get("extra_paper_id")?.toString()
                // Refetches the exam card only when the submitted paper id, as text, equals the
                // adapter's card id for slot 1. The fetch runs 600 ms later.
                if (paperIdStr == adapter.getExamCardId(1)) {
                    getRootView().postDelayed({
                        presenter.loadHomeExamCard(UserHelper.getAuthorization(), categoryId, secondCategoryId)
                    }, 600L)
                }
            }

            HomeworkEvent.Type.HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS -> {
                adapter.updateExamGroupStatus(
                    message.type,
                    message.get("extra_paper_id")
                )
            }

            HomeworkEvent.Type.HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER -> {
                val paperIdStr = message.get("extra_paper_id")?.toString()
                // Same as the monthly case, but matched against the adapter's card id for slot 2.
                if (paperIdStr == adapter.getExamCardId(2)) {
                    getRootView().postDelayed({
                        presenter.loadHomeExamCard(UserHelper.getAuthorization(), categoryId, secondCategoryId)
                    }, 600L)
                }
            }

            HomeworkEvent.Type.ON_DAY_EXERCISE_QUESTION_COUNT_CHANGED -> {
                adapter.refreshFirstSection()
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * The argument keys written here are the ones onAttach reads back.
         */
        @JvmStatic
        fun createFragment(
            categoryId: Int,
            boxId: Long,
            pageTitle: String?
        ): HomeFragmentV1 {
            val fragment = HomeFragmentV1()
            val args = Bundle()
            args.putInt("extra_category_id", categoryId)
            args.putString("extra_page_title", pageTitle)
            args.putLong("extra_box_id", boxId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
