/*
 * Shows a tabbed chat screen with one list fragment per category, plus a shared text and speech
 * input bar at the bottom. A presenter fetches the category list and the goods list. A successful
 * category fetch builds the ViewPager pages. The goods list picks the trial and the lowest-priced
 * course used by the header button and the sale dialog. Input events are forwarded to the
 * presenter of the visible page, or to a presenter pinned with holdFragmentPresenter. The category
 * and goods requests are sent only if initIntentParams has already filled assistantParams.
 */
package com.lorlanex.android.studycenter.assistant.free

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.didi.drouter.annotation.Router
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.ai.utils.KeyboardObserver
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.base.module.ModuleBaseViewBindingActivity
import com.lorlanex.android.base.module.viewpager.RankPagerAdapter
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.lorlanex.android.studycenter.assistant.free.listfragment.AssistantFreeListFragment
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomSpeechLayout
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import com.lorlanex.android.studycenter.assistant.ui.AssistantUiInterceptor
import com.lorlanex.android.studycenter.assistant.ui.adapter.inspiration.InspirationListener
import com.lorlanex.android.studycenter.assistant.ui.widget.inspiration.InspirationDialog
import com.lorlanex.android.wechatsale.presenter.WechatSaleCallback
import com.yy.android.educommon.log.Logger
import target.TextSendTarget
import databinding.AssistantFreeCategoryBinding
import host.FreeHeaderHost
import host.FreeListHost
import listener.BottomLayoutListener
import listener.SpeechLayoutListener
import platform.R
import router.AppRouter
import app.sale.ResourceSaleObserver
import services.AppNavigator
import service.ServiceFactory
import track.AssistantTrack

/**
 * 免费小助理
 */
@Router(
    path = "/assistantFreeCategoryAct",
    interceptor = [AssistantUiInterceptor::class, LoginInterceptor::class]
)
/**
 * Routed by path, with both interceptors listed on the route. Implements the host contracts so the
 * layouts and fragments can reach this screen's bound views and speech state.
 */
class AssistantFreeCategoryActivity :
    ModuleBaseViewBindingActivity<AssistantFreeCategoryBinding>(),
    FreeHeaderHost, FreeListHost,
    SpeechHostContract.LayoutHost, SpeechHostContract.InputHost, FreeListContract.View {

    /**
     * Handles the category and goods requests; created in onBindingInitialized and detached in
     * detachPresenter.
     */
    private var presenter: FreeListContract.Presenter<FreeListContract.View>? = null
    /**
     * When set, it overrides the visible page's presenter in currentPresenter. isCurrentListBusy
     * only checks this field, so it reports false whenever nothing is pinned.
     */
    private var fragmentPresenter: FreeCategoryPresenter? = null
    private var assistantParams: AssistantParams? = null
    private var pagerAdapter: RankPagerAdapter? = null

    /**
     * Falls back to 0 when no params were passed; it is handed to loadGoods once the tabs are
     * built.
     */
    private val secondCategoryId: Int
        get() {
            assistantParams?.let {
                return it.secondCategoryId
            }
            return 0
        }
    private var isKeyBoardPopup = false
    private var cheapestGoods: GoodsGroupListBean? = null //价格最便宜的一个商品
    private var firstGoods: GoodsGroupListBean? = null// 体验课
    /**
     * Built lazily on the first dialog request and registered as a lifecycle observer; later
     * requests call fetchSale on the same instance.
     */
    private var saleRequest: ResourceSaleObserver? = null
    /**
     * Cached sale result; once it is non-null, later dialog requests skip the network entirely.
     */
    private var crmSaleCode: CrmSaleCodeBean? = null
    private var crmSaleDialog: CrmSaleDialog? = null
    private val assistantTitle: String
        get() {
            return assistantParams?.assistantTitle ?: ""
        }

    /**
     * Params of the visible page rather than the activity's own; used when opening the full
     * assistant.
     */
    val listAssistantParams: AssistantParams?
        get() {
            return currentListFragment?.assistantParams
        }

    val speechFragment: TextSendTarget?
        get() {
            val fragment = currentListFragment
            if (fragment is TextSendTarget) {
                return fragment
            }
            return null
        }

    /**
     * Resolves the fragment at the ViewPager's current index, with a bounds check. It is null
     * before initCategory creates the adapter, or if that page is not an
     * AssistantFreeListFragment. For example, with 3 tabs and currentItem 2, the check 2 < 3
     * passes and page 2 is returned.
     */
    val currentListFragment: AssistantFreeListFragment?
        get() {
            var fragment: AssistantFreeListFragment? = null
            if (pagerAdapter != null && pagerAdapter!!.count > 0
                && binding.viewPager.currentItem < pagerAdapter!!.count
            ) {
                val item = pagerAdapter!!.getItem(binding.viewPager.currentItem)
                if (item is AssistantFreeListFragment) {
                    fragment = item
                }
            }
            return fragment
        }

    val isCurrentListBusy: Boolean
        get() = if (fragmentPresenter != null) {
            fragmentPresenter!!.isReplying()
        } else false
    /**
     * A pinned presenter wins; otherwise the presenter is looked up again on every access, so it
     * follows tab switches.
     */
    private val currentPresenter: FreeCategoryPresenter?
        get() = if (fragmentPresenter != null) {
            fragmentPresenter
        } else currentListFragment?.getPresenter()


    override fun createBinding(inflater: LayoutInflater): AssistantFreeCategoryBinding =
        AssistantFreeCategoryBinding.inflate(inflater)

    /**
     * Creates the presenter and attaches this view before any data request is sent from initData.
     */
    override fun onBindingInitialized() {
        super.onBindingInitialized()
        presenter = FreeCategoryListPresenter(
            AssistantRepository.getInstance().getAssistantApi()
        )
        presenter!!.onAttach(this)

    }

    override fun detachPresenter() {
        super.detachPresenter()
        presenter?.onDetach()
    }

    /**
     * Reads the same extra key that start() writes. A missing extra, or one of a different type,
     * leaves assistantParams null.
     */
    override fun initIntentParams(intent: Intent) {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>("extra_assistant_params")
        assistantParams = parcelableExtra as? AssistantParams
        Logger.i(this, "keepon initIntentParams passAssistantParams=$assistantParams")
    }

    /**
     * When no params were passed, this builds a new default object on every call instead of
     * storing one.
     */
    fun getAssistantParams(): AssistantParams {
        return if (assistantParams != null) assistantParams!! else AssistantParams.createAssistantParamsForFree(0, 0, "")
    }

    override fun getHeaderView(): View = binding.layoutHeader.root

    /**
     * The two requests are independent; either one can finish first.
     */
    override fun initData() {
        getCategoryList()
        getFreeGoodsGroupList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The goods button does nothing until the goods callback has set cheapestGoods.
     */
    override fun initListener() {
        binding.layoutHeader.btnBack.setOnClickListener { finish() }
        binding.layoutHeader.btnRefresh.setOnClickListener { currentListFragment?.refresh() }
        binding.layoutHeader.btnGoods.setOnClickListener {
            cheapestGoods?.let { goods ->
                AppNavigator.startGoodsDetailActivity(this, goods.id, "免费智能教辅", "免费智能教辅")
                AssistantTrack.trackCourseClick(this, assistantTitle, "顶部云私塾固定入口", "正式课")
            }
        }
        // Hands the status view to the base class, which shows loading and empty states.
        mLoadingDataStatusView = binding.statusView

        val window = window
        if (null != window) {
            val view = window.decorView
            if (null != view) {
                // Keyboard show and hide events from the window's decor view all go through
                // onKeyboardChange.
                KeyboardObserver.observe(
                    view,
                    object : KeyboardObserver.KeyboardListener {
                        override fun keyBoardHide(height: Int) {
                            onKeyboardChange(false, height)
                        }

                        override fun keyBoardShow(height: Int) {
                            onKeyboardChange(true, height)
                        }
                    })
            }
        }

    }

    override fun initView() {
        setupLayoutListeners()
        bindLayoutParams()
        // Overrides keyBarEnable to return true for this screen.
        setStatusBarParamGetter(object : ModuleBaseActivity.AltStatusBarParamGetter() {
            override fun keyBarEnable(): Boolean {
                return true
            }
        })
    }

    /**
     * Neither listener stores a presenter. Each event resolves currentPresenter or speechFragment
     * when it fires, so the input bar always acts on the page shown at that moment.
     */
    private fun setupLayoutListeners() {
        // Captured once here; onClearPresetQuestion changes this instance, while onClearScene
        // calls getAssistantParams again.
        val assistant = getAssistantParams()
        binding.layoutSpeechRecording.setSpeechLayoutListener(object : SpeechLayoutListener {
            override fun getSendTarget(): TextSendTarget? {
                return speechFragment
            }

            override fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
                currentPresenter?.sendInspiration(inspiration)

            }

            override fun onShowInspirations() {
                showInspirationDialog()
            }

            override fun onCancelSpeech() {
                currentPresenter?.cancelSpeech()
            }

            override fun onSpeechResult(content: MyMessageContent?) {
                currentPresenter?.setSpeechResult(content)
            }

            override fun getSpeechResult(): MyMessageContent? {
                return currentPresenter?.getSpeechResult()
            }

            override fun onStopReply() {
                currentPresenter?.stopReply()
            }

            override fun onHideSpeech() {
                hideSpeechLayout()
            }

            override fun isReplying(): Boolean {
                return currentPresenter?.isReplying() ?: false
            }

            override fun onStartSpeech() {
                currentPresenter?.startSpeech()
            }

        })

        binding.layoutText.setBottomLayoutListener(object : BottomLayoutListener {
            override fun onClearScene() {
                getAssistantParams().setSceneName(null)
            }

            override fun onClearPresetQuestion() {
                assistant.setPresetQuestion(null)
            }

            override fun isSendDisabled(): Boolean {
                return currentPresenter?.isSendDisabled() ?: false
            }

            override fun isKeyboardPopup(): Boolean {
                return isKeyBoardPopup
            }

            override fun isSpeechDisabled(): Boolean {
                return false
            }

            override fun onShowSpeech() {
                showSpeechLayout()
            }

            override fun onStopReply() {
                currentPresenter?.stopReply()
            }

            // Uses the visible tab's params. This screen is finished only when those params exist;
            // otherwise the click does nothing.
            override fun onOpenFullAssistant() {
                val params: AssistantParams? = listAssistantParams
                if (params != null) {
                    ServiceFactory.getAssistantService().openAssistant(this@AssistantFreeCategoryActivity, params, true)
                    finish()
                }
            }

            override fun getInputHint(): String? = currentPresenter?.getInputHint()

            override fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
                currentPresenter?.sendInspiration(inspiration)
            }

            override fun onShowInspirations() {
                showInspirationDialog()
            }

            override fun onSend(speakText: String) {
                currentPresenter?.send(speakText)
            }

            override fun getSendTarget(): TextSendTarget? = speechFragment

            override fun onHistoryClick() {
                currentPresenter?.openHistory()
            }

            override fun onNewChatClick() {
                currentPresenter?.startNewChat()
            }

        })
    }

    private fun bindLayoutParams() {
        binding.layoutText.bindAssistantParams(getAssistantParams())
    }

    /**
     * The stored flag is read by the text layout's isKeyboardPopup and by hideKeyBoardIfNeed. The
     * list scrolls to the bottom only when the keyboard opens.
     */
    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        isKeyBoardPopup = isPopup
        binding.layoutText.onKeyboardChange(isPopup, keyboardHeight)
        binding.layoutSpeechRecording.onKeyboardChange(isPopup, keyboardHeight)
        if (isPopup) {
            currentPresenter?.scrollToBottom()
        }
    }

    fun clearFragmentPresenter() {
        fragmentPresenter = null
    }

    /**
     * Pins the visible page's presenter. If one is already pinned, currentPresenter returns it, so
     * calling this again keeps the old one until clearFragmentPresenter runs.
     */
    fun holdFragmentPresenter() {
        fragmentPresenter = currentPresenter
    }

    /**
     * Sends no request without params; onGetCategoryListSuccess or onGetCategoryListFailed
     * receives the result.
     */
    private fun getCategoryList() {
        if (assistantParams == null) {
            return
        }
        val passScene = assistantParams!!.secondCategoryId
        presenter?.getCategoryList(ServiceFactory.getAccountService().getToken(), passScene)
    }

    /**
     * Builds one page per category from a copy of the activity params, each with its own
     * categoryId and standalone off. Only the first page keeps the opening remark. Only the page
     * whose categoryId matches the incoming one keeps the scene, and that page becomes the
     * selected tab. For example, with categories [10, 20, 30] and an incoming categoryId of 20,
     * defIndex is 1 and pages 1 and 2 lose the opening remark. If nothing matches, the pager stays
     * on page 0.
     */
    private fun initCategory(categoryList: List<CSProCategoryRes.CSProCategory>) {
        if (assistantParams == null) {
            return
        }
        Logger.i(this, "keepon initCategory params.sceneName=" + assistantParams!!.sceneName + " ")
        val list = ArrayList<ViewPagerItem>()
        var defIndex = -1
        var counter = 0
        for (category in categoryList) {
            val params = AssistantParams.createAssistantParamsForFree(
                assistantParams!!.sourceType,
                assistantParams!!.sourceId,
                assistantParams!!.sourceName
            )
            params.copyFrom(assistantParams)
            params.setCategoryId(category.categoryId)
            params.setStandalone(false)
            //只有第一个有开场白
            if (counter > 0) {
                params.setOpeningRemark(null)
            }
            if (category.categoryId == assistantParams!!.categoryId) {
                params.setSceneName(assistantParams!!.sceneName)
                params.setSceneId(assistantParams!!.sceneId)
                params.setSceneContent(assistantParams!!.sceneContent)
                defIndex = counter
            } else {
                params.setSceneName(null)
            }
            list.add(
                ViewPagerItem(
                    AssistantFreeListFragment.newInstance(params),
                    category.categoryAliasOrName
                )
            )
            counter++
        }
        pagerAdapter = RankPagerAdapter(supportFragmentManager, list)
        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps every page's fragment alive, so switching tabs
        // does not recreate a list.
        binding.viewPager.offscreenPageLimit = list.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Jumps straight to the matching tab without a scroll animation.
        if (defIndex != -1) {
            binding.viewPager.setCurrentItem(defIndex, false)
        }
        // After 500 ms, the loads run only on whichever page is current at that moment. Other tabs
        // are not loaded from here.
        binding.root.postDelayed({
            currentListFragment?.loadUserRight()
            currentListFragment?.loadInspirations()
            currentListFragment?.loadHistory()
            currentListFragment?.loadGoods(secondCategoryId)
        }, 500)

    }

    /**
     * Shows the recording panel and switches the text bar into its speech state; hideSpeechLayout
     * reverses both.
     */
    override fun showSpeechLayout() {
        binding.layoutSpeechRecording.visibility = View.VISIBLE
        binding.layoutText.showSpeechLayout()
    }

    override fun hideSpeechLayout() {
        binding.layoutSpeechRecording.visibility = View.GONE
        binding.layoutText.hideSpeechLayout()  //恢复原样
    }

    override fun getSpeechLayout(): CustomSpeechLayout {
        return binding.layoutSpeechRecording
    }

    override fun getTextLayout(): CustomTextNormalLayout {
        return binding.layoutText
    }

    override fun getInputTextView(): TextView {
        return binding.layoutText.inputEditText
    }

    /**
     * If no requests are left, it shows the dialog with type 1 and stops. Otherwise the dialog is
     * offered only when the used count is exactly 5, 15 or 30. For example, 15 used with 5 left
     * shows it; 16 used shows nothing.
     */
    fun handleUserRight(userRight: AssistUserRightRes.AssistUserRight) {
        val restCount = userRight.getRestRequestCount()
        val usedCount = userRight.usedRequestCount
        Logger.i(
            this, "keepon handleUserRight usedCount=" +
                    usedCount + " usedCount=" + usedCount + " userRight=" + userRight
        )
        if (restCount == 0) {
            showRecommendDialogIfNeed(1)
            return
        }
        when (usedCount) {
            5 -> {
                showRecommendDialogIfNeed()
            }
            15 -> {
                showRecommendDialogIfNeed()
            }
            30 -> {
                showRecommendDialogIfNeed()
            }
        }
    }

    /**
     * Nothing happens until the goods list has supplied cheapestGoods. A cached code opens the
     * dialog at once. Otherwise the first call only builds the observer and registers it with the
     * lifecycle, and later calls fetch through fetchSale. Success and failure both open the
     * dialog; after a failure, crmSaleCode is still null.
     */
    fun showRecommendDialogIfNeed(type: Int = 0) {
        Logger.i(this, "keepon showRecommendDialogIfNeed ")
        if (cheapestGoods == null) return
        if (crmSaleCode != null) { //如果缓存有优惠码直接读取
            showCrmDialog()
        } else if (assistantParams != null) {
            val passScene = assistantParams!!.secondCategoryId
            if (saleRequest == null) {
                saleRequest = ResourceSaleObserver(
                    passScene,
                    1,
                    "82",
                    4,
                    "82",
                    2,
                    object : WechatSaleCallback {
                        override fun onGetWechatSaleFailed(isToast: Boolean, e: Throwable?) {
                            showCrmDialog()
                        }

                        override fun onGetWechatSaleSuccess(isToast: Boolean, bean: ISaleBean?) {
                            // A result of any other type leaves the cache null, so the next
                            // request fetches again.
                            crmSaleCode = bean as? CrmSaleCodeBean
                            showCrmDialog()
                        }
                    }
                )
                this.lifecycle.addObserver(saleRequest!!)
            } else {
                saleRequest!!.fetchSale()
            }
        }
    }

    /**
     * Needs assistantParams; without them no dialog is created. firstGoods and crmSaleCode may
     * both be null when passed in. The listener callbacks only record tracking events.
     */
    private fun showCrmDialog() {
        if (crmSaleDialog?.isShowing == true) return // one offer at a time: the questions left come more than once
        assistantParams?.let { assistantParams ->
            val passScene = assistantParams.secondCategoryId
            crmSaleDialog = CrmSaleDialog(this, passScene, assistantTitle,cheapestGoods, firstGoods, 3,crmSaleCode,
                object :CrmSaleDialog.CrmSaleDialogListener{
                    override fun onReceiveCoupon(value: String) {
                        AssistantTrack.trackCouponClick(this@AssistantFreeCategoryActivity,value, "弹窗中【领取优惠】")
                    }

                    override fun onGiveUpCoupon(value: String) {
                        AssistantTrack.trackCourseClick(this@AssistantFreeCategoryActivity, value, "放弃优惠", "体验课")
                    }

                    override fun onCourseClick(value: String) {
                        AssistantTrack.trackCourseClick(this@AssistantFreeCategoryActivity, value, "弹窗课程卡片", "正式课")
                    }

                }).apply { show() }
        }
    }

    /**
     * Builds the dialog from the source fields of the activity params. A picked item goes to
     * whichever presenter is current when it is clicked.
     */
    private fun showInspirationDialog() {
        val params = getAssistantParams()
        InspirationDialog(params.sourceType,params.sourceId, params.sourceExtra, params.sourceName,object :
            InspirationListener{
            override fun onItemClick(inspiration: InspirationRes.Inspiration) {
                Logger.i(this, "keepon onClick Inspiration=$inspiration ")
                currentPresenter?.sendInspiration(inspiration)
            }

        }).show(supportFragmentManager, "inspirationDialog")
    }

    private fun showEmptyView() {
        binding.statusView.showEmptyView(R.drawable.ic_empty_content, "暂无内容")
    }

    /**
     * A failed request and an empty list both end on the same empty view, and no tabs are built.
     */
    override fun onGetCategoryListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetCategoryListFailed ", throwable)
        showEmptyView()
    }

    override fun onGetCategoryListSuccess(dataList: List<CSProCategoryRes.CSProCategory>) {
        Logger.i(this, "keepon ongGetCategoryListSuccess dataList=$dataList")
        if (dataList.isEmpty()) {
            showEmptyView()
        } else {
            initCategory(dataList)
        }
    }

    private fun getFreeGoodsGroupList() {
        if (assistantParams == null) {
            return
        }
        val passScene = assistantParams!!.secondCategoryId
        presenter?.getFreeGoodsGroupList(ServiceFactory.getAccountService().getToken(), passScene)
    }

    override fun onGetFreeGoodsGroupListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetFreeGoodsGroupListFailed ", throwable)
    }

    /**
     * Scans the list once. firstGoods becomes the first item with courseType 1. cheapestGoods
     * becomes the courseType 0 item with the lowest minSalePrice; on a tie the earlier item stays,
     * and return@forEach only skips to the next item. For example, prices 50, 30 and 30 select the
     * second item. Neither field is reset first, so a repeat call keeps the old firstGoods and
     * replaces cheapestGoods only with a lower price.
     */
    override fun onGetFreeGoodsGroupListSuccess(dataList: List<GoodsGroupListBean>) {
        Logger.i(this, "keepon onGetFreeGoodsGroupListSuccess ")
        if (dataList.isEmpty()) return
        dataList.forEach{
            if (firstGoods == null && it.courseType == 1){
                firstGoods = it //找到第一个体验课
            }
            if (it.courseType == 0) {
                if (cheapestGoods == null){
                    cheapestGoods = it
                    return@forEach
                }
                if (it.minSalePrice < cheapestGoods!!.minSalePrice) cheapestGoods = it
            }
        }
    }

    /**
     * Relies on the flag kept by onKeyboardChange, so nothing is hidden if no show event was seen.
     */
    fun hideKeyBoardIfNeed() {
        Logger.i(this, "keepon hideKeyBoardIfNeed isKeyBoardPopup=$isKeyBoardPopup")
        if (isKeyBoardPopup) {
            binding.layoutText.hideKeyboard()
        }
    }

    companion object {
        val TAG: String = AssistantFreeCategoryActivity::class.java.simpleName

        @JvmStatic
        fun start(context: Context, assistantParams: AssistantParams) {
            assistantParams.assistantType = 3
            val builder = AppRouter.build("/assistantFreeCategoryAct")
                .putExtra("extra_assistant_params", assistantParams)
            if (context !is Activity) {
                builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            builder.start(context)
        }
    }
}
