/*
 * Hosts one free-assistant chat list: it inflates its view from a binding, reads the passed
 * AssistantParams, then builds a FreeListPresenter and hands itself in for all five of that
 * presenter's callback parameters. The text and speech input layouts, the title view, the header
 * view, keyboard hiding and user-right handling all belong to the hosting activity. They are
 * reached by casting the activity to FreeListHost, HeaderProvider or
 * AssistantFreeCategoryActivity, and each of these calls does nothing, or returns null or false,
 * when the activity is not of that type. The presenter only exists after onViewCreated, so until
 * then every presenter call is skipped.
 */
package com.lorlanex.android.studycenter.assistant.free.listfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.ai.adapter.pagemodel.PageModel
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.base.module.ModuleBaseFragment
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.free.AssistantFreeCategoryActivity
import com.lorlanex.android.studycenter.assistant.free.FreeListPresenter
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomSpeechLayout
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import com.lorlanex.android.studycenter.assistant.ui.presenter.InspirationContract
import com.lorlanex.android.studycenter.assistant.ui.widget.unlike.AssistantUnlikeDialog
import com.yy.android.educommon.log.Logger
import databinding.FragmentAssistantFreeListBinding
import target.ScrollToBottomTarget
import target.TextSendTarget

class AssistantFreeListFragment : ModuleBaseFragment(),
    FreeListPresenter.FreeListView,
    ScrollToBottomTarget,
    PageModel.IKeyboardCallback,
    FreeListPresenter.FreeListCallback,
    TextSendTarget {

    /**
     * Assigned in onCreateView; touching it before then, for example through getRecyclerview,
     * throws.
     */
    private lateinit var binding: FragmentAssistantFreeListBinding

    private var passAssistantParams: AssistantParams? = null

    var presenter: FreeListPresenter? = null

    /**
     * Falls back to fresh free params (0, 0L, "") whenever nothing was passed or initIntentParams
     * has not run yet, so callers never get null.
     */
    override val assistantParams: AssistantParams
        get() = passAssistantParams ?: AssistantParams.createAssistantParamsForFree(0, 0L, "")

    companion object {
        // A null params is stored as is and read back as null, which then leads to the getter's
        // fallback.
        fun newInstance(params: AssistantParams?): AssistantFreeListFragment {
            val bundle = Bundle()
            val fragment = AssistantFreeListFragment()
            bundle.putParcelable("extra_assistant_params", params)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssistantFreeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is told first, while the view hierarchy still exists for it to clean up.
        presenter?.handleDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Params are read before initView so that assistantParams already holds the passed values
        // when the presenter is created.
        initIntentParams()
        initView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.handlePause()
    }

    private fun initIntentParams() {
        arguments?.let { bundle ->
            passAssistantParams = bundle.getParcelable("extra_assistant_params")
            Logger.info(this, "keepon initIntentParams passAssistantParams=${passAssistantParams}")
        }
    }

    private fun initView() {
        // requireContext throws if the fragment is not attached and there is no activity.
        presenter = FreeListPresenter(
            activity ?: requireContext(), this, this, this,
            this, this
        )
    }

    /** What the page's panels send goes to the tab's chat. */
    override fun send(text: String) { presenter?.send(text) }

    override fun getRecyclerview(): RecyclerView {
        return binding.smartRefreshLayout.recyclerView
    }

    override fun getRefreshLayout(): HqwxRefreshLayout {
        return binding.smartRefreshLayout
    }

    fun bindCallback() {
        // Registers the presenter as its own inspiration callback; nothing happens while the
        // presenter is null.
        presenter?.let { it.setInspirationCallback(it) }
    }


    override fun getTitleView(): TextView? {
        return (activity as? FreeListPresenter.FreeListHost)?.getTitleView()
    }

    private fun freeListHost(): FreeListPresenter.FreeListHost? {
        return activity as? FreeListPresenter.FreeListHost
    }

    /**
     * customTextNormalLayout
     */
    override fun getCustomTextNormalLayout(): CustomTextNormalLayout? {
        return freeListHost()?.getCustomTextNormalLayout()
    }

    override fun getCustomSpeechLayout(): CustomSpeechLayout? {
        return freeListHost()?.getCustomSpeechLayout()
    }

    /**
     * The same draft goes to both the text and the speech layout. The method returns true even
     * when neither layout exists.
     */
    override fun onInputContentChanged(contentTemp: String?): Boolean {
        getCustomTextNormalLayout()?.setDraftText(contentTemp)
        getCustomSpeechLayout()?.setDraftText(contentTemp)
        return true
    }

    override fun setInputText(content: String?) {
        getCustomTextNormalLayout()?.setInputText(content)
    }

    override fun getHeaderView(): View? {
        return headerProvider()?.getHeaderView()
    }

    override fun bindInputParams() {
        getCustomTextNormalLayout()?.setAssistantParams(assistantParams)
    }

    override fun onConfigLoaded(config: AssistantConfigRes.AssistantConfig) {
    }

    override fun onConfigChanged(config: AssistantConfigRes.AssistantConfig) {
    }

    override fun resetTextInput() {
        getCustomTextNormalLayout()?.resetInput()
    }

    /**
     * The layout is reset before it is refreshed, so the refresh works on an emptied input.
     */
    override fun resetAndRefreshTextInput() {
        getCustomTextNormalLayout()?.resetInput()
        getCustomTextNormalLayout()?.refreshInput()
    }

    override fun getScrollToBottomView(): ImageView {
        return binding.ivScrollToBottom
    }

    override fun onUserRightLoaded(userRight: AssistUserRightRes.AssistUserRight?) {
        // A null right is dropped rather than passed to the activity.
        userRight?.let {
            (activity as? AssistantFreeCategoryActivity)?.handleUserRight(it)
        }
    }

    override fun onAccessTokenReady(accessTokenLocal: AccessTokenLocal) {
        getCustomSpeechLayout()?.setAccessToken(accessTokenLocal)
    }

    override fun showUnlikeDialog(
        msgID: String,
        sessionId: String
    ) {
        // The dialog is only shown while the fragment is attached to an activity.
        this.activity?.let { activity ->
            val assistantUnlikeAlert = AssistantUnlikeDialog(activity, msgID, sessionId)
            assistantUnlikeAlert.setOnDismissListener(DialogInterface.OnDismissListener {
                // Posting hides the keyboard on a later pass of the main loop, after the dismissal
                // has finished.
                binding.root.post {
                    hideKeyBoardIfNeed()
                }
            })
            assistantUnlikeAlert.show()
        }
    }

    override fun showRecommendDialog() {
        // 使用根组件中的showRecommendDialogIfNeed()方法
        (activity as? AssistantFreeCategoryActivity)?.showRecommendDialogIfNeed(2)
    }

    override fun onTakeOverHome() {
        // Both layouts must exist. If either one is missing, neither layout is taken over and the
        // activity is not asked to create its presenter.
        val textLayout = getCustomTextNormalLayout() ?: return
        val speechLayout = getCustomSpeechLayout() ?: return
        textLayout.onTakeOver()
        speechLayout.onTakeOver()
        // 在接管首页时，通知Activity创建Presenter
        (activity as? AssistantFreeCategoryActivity)?.createPresenter()
    }

    override fun onReleaseHome() {
        // As with take-over, a missing layout skips the whole release, including the activity's
        // presenter cleanup.
        val textLayout = getCustomTextNormalLayout() ?: return
        val speechLayout = getCustomSpeechLayout() ?: return
        textLayout.onRelease()
        speechLayout.onRelease()
        // 在释放首页时，通知Activity清理Presenter状态
        (activity as? AssistantFreeCategoryActivity)?.clearPresenter()
    }


    override fun setInspirationCallback(callback: InspirationContract.InspirationCallback) {
        presenter?.setInspirationCallback(callback)
    }

    /**
     * 外部调用加载list
     */
    fun loadList(silent: Boolean = true) {
        // By default the load is silent; pass false to request a non-silent load from the
        // presenter.
        presenter?.loadList(silent)
    }

    /**
     * 刷新推荐问
     */
    fun refreshRecommendQuestions(delay: Int) {
        presenter?.refreshRecommendQuestions(delay)
    }

    /**
     * 手动录入的问题上屏
     */
    fun showManualQuestion() {
        presenter?.showManualQuestion()
    }

    /**
     * 绑定参数
     */
    fun applyParams() {
        // This goes through the getter, so the fallback params are applied when none were passed.
        val assistantParams: AssistantParams = this.assistantParams
        presenter?.applyParams(assistantParams)
    }

    override fun isListBusy(): Boolean {
        // Reports not busy when the activity is not an AssistantFreeCategoryActivity.
        return (activity as? AssistantFreeCategoryActivity)?.isCurrentListBusy() ?: false
    }

    override fun onListLoaded() {
    }


    override fun isSpeechLayoutVisible(): Boolean {
        // A missing layout counts as not visible, because null never equals View.VISIBLE.
        return getCustomSpeechLayout()?.visibility == View.VISIBLE
    }

    private fun headerProvider(): FreeListPresenter.HeaderProvider? {
        return activity as? FreeListPresenter.HeaderProvider
    }

    private fun categoryActivity(): AssistantFreeCategoryActivity? {
        return activity as? AssistantFreeCategoryActivity
    }

    private fun hideKeyBoardIfNeed() {
        categoryActivity()?.hideKeyBoardIfNeed()
    }
}
