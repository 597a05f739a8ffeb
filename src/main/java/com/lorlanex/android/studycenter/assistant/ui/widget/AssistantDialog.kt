/*
 * Hosts an assistant chat as a dialog fragment. Its AssistantParams come from the arguments and
 * can be replaced later through onShowParams. onCreateView inflates the binding, then initView
 * builds the AssistantChatPresenter, passing this dialog as its view host and providers. The text
 * and speech panel listeners forward user actions to that presenter. The presenter reports back
 * through a ChatViewHandler callback that updates the header, the remaining-use count, stream
 * state and input. The keyboard state from onKeyboardChange is kept in isKeyBoardPopup and decides
 * whether taps, cancel, dismiss and dismiss animation hide the keyboard.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.lorlanex.android.ai.adapter.pagemodel.PageModelHelper
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.dropdownmenu.CheckTitleMenu
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.collect.AssistCollectMessageListActivity
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import com.lorlanex.android.studycenter.assistant.ui.AssistantRouterInterceptor
import com.lorlanex.android.studycenter.assistant.ui.adapter.inspiration.InspirationListener
import com.lorlanex.android.studycenter.assistant.ui.widget.inspiration.InspirationDialog
import com.lorlanex.android.studycenter.assistant.ui.widget.role.RoleViewHelper
import com.lorlanex.android.studycenter.assistant.ui.widget.unlike.AssistantUnlikeDialog
import com.yy.android.educommon.log.Logger
import target.ScrollToBottomTarget
import target.TextSendTarget
import databinding.AssistantBinding
import inputpanel.InputPanelProvider
import interceptor.CommonRouterInterceptor
import listener.BottomLayoutListener
import listener.SpeechLayoutListener
import account.AccountManager
import resources.AppResources
import speechpanel.SpeechPanel

/**
 * Registers this dialog under the route path "/assistantDialog", with the two listed interceptors
 * attached to that route.
 */
@Router(
    path = "/assistantDialog",
    interceptor = [CommonRouterInterceptor::class, AssistantRouterInterceptor::class]
)
/**
 * The class is open so subclasses can override the hooks marked open. The get… overrides below
 * hand the presenter and the base class the views they drive: the list, refresh layout, text and
 * speech panels, input text and action bars.
 */
open class AssistantDialog : CSProV7BaseDialogFragment(), PageModelHelper.ViewHost, ScrollToBottomTarget,
    AssistantChatPresenter.ChatViewProvider, InputPanelProvider {

    companion object {

        /**
         * Stores the params under "extra_assistant_params". initIntentParams and shouldAnimate
         * read that same key, so all three must change together.
         */
        fun createInstance(assistantParams: AssistantParams): AssistantDialog {
            val bundle = Bundle()
            bundle.putParcelable("extra_assistant_params", assistantParams)
            val dialog = AssistantDialog()
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * Null until initView runs. Many listener methods below dereference it with !!, so they
     * require initView to have run first.
     */
    var presenter: AssistantChatPresenter? = null

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AssistantBinding

    /**
     * Set from the arguments in initIntentParams and overwritten by each AssistantParams passed to
     * onShowParams.
     */
    var passAssistantParams: AssistantParams? = null

    /**
     * Created in setupRoleHeader and stays null if that method returned early for lack of an
     * activity; onSaveUserConfigSuccess collapses it when it is checked.
     */
    var titleMenu: CheckTitleMenu? = null

    /**
     * Written only by onKeyboardChange. It is read by hideKeyboardIfNeed, the single-tap handler,
     * BottomLayoutListener.isKeyboardShown and DismissListener.
     */
    private var isKeyBoardPopup: Boolean = false

    /**
     * Pushes the current params, or the default from getAssistantParams, into the text panel; it
     * runs from initView and whenever the presenter calls onApplyAssistantParams.
     */
    private fun applyAssistantParams() {
        binding.layoutText.setAssistantParams(getAssistantParams())
    }

    /**
     * 更新用户权益
     */
    private fun updateUserRight(showRight: Boolean, restCount: Int) {
        // The header and the title bar each show the count, so every change below is applied to
        // both views in the same way.
        val tvUserRightCount: TextView = binding.layoutHeader.headerTvUserRightCount
        val tvUserRightCountInput: TextView = binding.layoutTitleBar.tvUserRightCount
        if (showRight) {
            tvUserRightCount.visibility = View.VISIBLE
            tvUserRightCountInput.visibility = View.VISIBLE
            // A restCount of 4 or more selects "#9796AF"; 3 or less, including 0 and negative
            // values, selects "#FF5F58". For example, restCount 3 takes the second color.
            if (restCount > 3) {
                tvUserRightCount.setTextColor(Color.parseColor("#9796AF"))
                tvUserRightCountInput.setTextColor(Color.parseColor("#9796AF"))
            } else {
                tvUserRightCount.setTextColor(Color.parseColor("#FF5F58"))
                tvUserRightCountInput.setTextColor(Color.parseColor("#FF5F58"))
            }
            // The count is embedded in the text, so restCount 5 yields "剩5次" on both views.
            tvUserRightCount.text = "剩${restCount}次"
            tvUserRightCountInput.text = "剩${restCount}次"
        } else {
            // When the right is not shown, the text is emptied as well as hidden, so stale counts
            // do not reappear if visibility is restored elsewhere.
            tvUserRightCount.text = ""
            tvUserRightCount.visibility = View.GONE
            tvUserRightCountInput.text = ""
            tvUserRightCountInput.visibility = View.GONE
        }
        // The role names are reapplied on every update, whichever branch ran.
        RoleViewHelper.applyRoleName(binding.layoutTitleBar.tvRoleName)
        RoleViewHelper.applyRoleName(binding.layoutHeader.headerTvRoleName)
    }

    /**
     * Wires taps outside the input to hide the keyboard, the close and collect buttons in both the
     * header and the title bar, and the guide tip dismissal.
     */
    private fun initListener() {
        binding.getRoot().setOnClickListener { hideKeyboardIfNeed() }
        // Only the single-tap callback does anything. The other callbacks return false so their
        // events are not claimed here.
        val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                hideKeyboardIfNeed()
                // The flag is read right after the hide request, before any keyboard-change
                // callback can clear it. A tap is therefore consumed only when the keyboard was up
                // at the moment of the tap.
                return isKeyBoardPopup
            }

            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }

        })
        // The detector's result is the touch listener's result, so the list keeps handling an
        // event unless the detector reports it as consumed.
        binding.smartRefreshLayout.recyclerView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        initSpeechAndBottomListeners()
        binding.layoutTitleBar.ivClose.setOnClickListener {
            closeDialog()
        }
        binding.layoutHeader.headerIvClose.setOnClickListener {
            closeDialog()
        }
        binding.layoutHeader.headerIvCollect.setOnClickListener {
            handleClickCollect()
        }
        binding.layoutTitleBar.ivCollect.setOnClickListener {
            handleClickCollect()
        }
        binding.layoutGuideTip.setOnClickListener {
            binding.layoutGuideTip.visibility = View.GONE
        }
    }

    private fun initSpeechAndBottomListeners() {
        // The speech panel gets the presenter as its send target and routes inspiration, send,
        // loading, busy, pause, stop and refresh requests to it. Inspiration clicks from this
        // panel carry the fixed source label "功能抽屉".
        binding.layoutSpeechRecording.setSpeechLayoutListener(object : SpeechLayoutListener {

            override fun getTextSendTarget(): TextSendTarget? {
                return presenter
            }

            override fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
                presenter?.handleInspirationItemClick(inspiration, "功能抽屉")
            }

            override fun sendMessageContent(msgContent: MyMessageContent) {
                // The !! calls in this listener require the presenter to have been created by
                // initView.
                presenter!!.sendMessageContent(msgContent)
            }

            override fun createLoadingMessage(): MyMessageContent {
                // The presenter creates the loading message and hands it back, so the panel can
                // keep a reference to the message it triggered.
                return presenter!!.addLoadingMessage()
            }

            override fun hideSpeechLayout() {
                this@AssistantDialog.hideSpeechLayout()
            }

            override fun showInspiration() {
                showInspirationDialog()
            }

            override fun isChatBusy(): Boolean {
                return presenter!!.checkBusy()
            }

            override fun pauseChat() {
                presenter!!.handlePause()
            }

            override fun stopChat() {
                presenter!!.stopChat()
            }

            override fun refreshChat() {
                presenter!!.refreshChat()
            }

        })
        // The text panel's listener mirrors the speech panel's and adds focus, clear and
        // keyboard-state hooks, plus switching to the full assistant.
        binding.layoutText.setBottomLayoutListener(object : BottomLayoutListener {
            // dismissPanels runs first, then the interface's default onInputFocus supplies the
            // return value.
            override fun onInputFocus() = dismissPanels().let { super.onInputFocus() }

            // Closes any open panels and then returns false, without calling the interface's
            // default implementation.
            override fun onInputTouch() = dismissPanels().let { false }

            override fun onInputClick() = dismissPanels().let { super.onInputClick() }

            override fun isChatBusy() = presenter!!.checkBusy()

            override fun onSendText(content: String) {
                presenter?.send(content)
            }

            override fun showInspiration() {
                showInspirationDialog()
            }

            override fun resetStreamParams() {
                presenter!!.resetCurrentStreamParams()
            }

            override fun getCurrentInputText(): String? {
                return presenter?.currentInputText()
            }

            override fun clearQuoteText() {
                // Both clear methods change whatever object getAssistantParams returns, which is
                // passAssistantParams when it is set.
                getAssistantParams().setQuoteText("")
            }

            override fun clearChatScene() {
                getAssistantParams().setChatScene(null)
            }

            override fun isKeyboardShown(): Boolean {
                return this@AssistantDialog.isKeyBoardPopup
            }

            override fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
                presenter?.handleInspirationItemClick(inspiration, "功能抽屉")
            }

            // The full assistant opens with the same params object, and this dialog is dismissed
            // only when a context is available; with no context, neither step happens.
            override fun openFullAssistant() {
                val assistantParams = getAssistantParams()
                context?.let {
                    AccountManager.getAssistantLauncher().openAssistant(it, assistantParams)
                    dismiss()
                }
            }

            override fun getTextSendTarget(): TextSendTarget? {
                return presenter
            }

            override fun onClearTextEdit() {
                //清空输入框回调
                Logger.info(this, "keepon onClearTextEdit ")
                // Clearing the input restores the stream params, the counterpart of
                // resetStreamParams above.
                presenter?.let {
                    it.restoreStreamParams()
                }
            }

            override fun stopChat() {
                presenter!!.stopChat()
            }

            override fun showSpeechLayout() {
                this@AssistantDialog.showSpeechLayout()
            }

        })
    }

    private fun handleClickCollect() {
        // Returns without action when the fragment is not attached to an activity.
        val activity = activity ?: return
        val assistantParams = getAssistantParams()
        Logger.info(this, "keepon handleClickCollect assistantParams=$assistantParams")
        AssistCollectMessageListActivity.start(activity, assistantParams)
    }

    /**
     * Shows a confirmation popup whose confirm action opens the collected-message list. The popup
     * is anchored to whichever bar getBoardLayout reports as visible.
     */
    protected open fun showExitConfirm() {
        val activity = activity ?: return
        val confirmDialog = CollectConfirmPopup(activity)
        confirmDialog.setListener(object : CollectConfirmPopup.OnConfirmListener {
            override fun onConfirm() {
                handleClickCollect()
            }
        })
        confirmDialog.show(getBoardLayout())
    }

    private fun dispatchToPresenter(assistantParams: AssistantParams) {
        presenter?.handleParamsChange(assistantParams)
    }

    /**
     * An empty hook for subclasses. It is called before input focus, touch and click are handled,
     * and before the inspiration dialog opens.
     */
    open fun dismissPanels() {

    }

    override fun onShowParams(params: Any?) {
        // animateDismiss sets the root alpha to 0, so it is restored to 1 here before the dialog
        // is shown again.
        binding.root.alpha=1F
        super.onShowParams(params)
        // The base handling runs first; params of any other type, or null, stop here without
        // changing the state.
        if (params !is AssistantParams) {
            return
        }
        // The old session id must be read before passAssistantParams is replaced, or the
        // comparison below would always match.
        val assistantParams = this.passAssistantParams
        val oldSessionId = assistantParams?.getSessionId()
        val sessionId = params.getSessionId()
        this.passAssistantParams = params
        Logger.info(this, "keepon showDialogFragment oldSessionId=$oldSessionId sessionId=$sessionId passAssistantParams=${this.passAssistantParams?.getSessionId()}")
        // TextUtils.equals treats two nulls as equal. For example, old "s1" and new "s1" with no
        // pre-send message dispatch the params and clear the chat history. Old "s1" and new "s2"
        // refresh the data instead.
        if (TextUtils.equals(oldSessionId, sessionId)) {
            handleActionByParams()
            if (TextUtils.isEmpty(params.getPreSendQuestionMessage())) {
                presenter?.clearChatHistory()
            }
            if (!TextUtils.isEmpty(params.getPreSendQuestionMessage())) {
                // In the same-session branch the pre-send message is placed in the input with
                // true; the new-session branch below passes false.
                presenter?.setInputText(params.getPreSendQuestionMessage(), true)
            }
        } else {
            presenter?.refreshData()
            if (!TextUtils.isEmpty(params.getPreSendQuestionMessage())) {
                presenter?.setInputText(params.getPreSendQuestionMessage(), false)
            }
        }
    }

    override fun getBottomLayout() = binding.layoutTitleBar.layoutActions

    open fun onParamsChanged(assistantParams: AssistantParams) {

    }

    /**
     * A full-screen dialog gets square corners. The params are then always forwarded to the
     * presenter; this runs in onStart and again when onShowParams keeps the same session.
     */
    open fun handleActionByParams() {
        val assistantParams = getAssistantParams()
        if (assistantParams.isFullScreen()) {
            binding.getRoot().setCornerEdge(0, 0, 0, 0)
        }
        Logger.info(this, "keepon handleActionByParams assistantParams=$assistantParams")
        dispatchToPresenter(assistantParams)
    }

    override fun getAssistantParams(): AssistantParams {
        // When no params were set, a new default AssistantParams(0, 0L, "") is built on each call,
        // so changes made to one returned default are not kept for the next call.
        return this.passAssistantParams ?: AssistantParams(0, 0L, "")
    }

    override fun getRecyclerview(): RecyclerView {
        return binding.smartRefreshLayout.recyclerView
    }

    override fun getRefreshLayout(): HqwxRefreshLayout {
        return binding.smartRefreshLayout
    }

    override fun getLayoutText(): CustomTextNormalLayout {
        return binding.layoutText
    }

    override fun getLayoutSpeech(): SpeechPanel {
        return binding.layoutSpeechRecording
    }

    override fun initIntentParams(arguments: Bundle) {
        super.initIntentParams(arguments)
        passAssistantParams = arguments.getParcelable("extra_assistant_params")
        // The params' dialog style wins; without params, the style already returned by
        // getDialogStyle is reapplied.
        setDialogStyle(passAssistantParams?.getDialogStyle() ?: getDialogStyle())
        val accountManager = AccountManager.getRenewService()
        val assistantParams = passAssistantParams
        // This runs only when the source page is "StudyHomeworkPage" and the account is a renew
        // user. An expired renewal shows the expired notice and dismisses the dialog. Otherwise
        // the params are rewritten with fixed answer, type, scene, chat type, compat and
        // business-code settings.
        if (assistantParams?.getSourcePage() == "StudyHomeworkPage" && accountManager.isRenewUser()) {
            if (accountManager.isRenewExpired()) {
                val context = requireContext()
                accountManager.showRenewExpired(context)
                dismiss()
            } else {
                assistantParams?.setUseNewAnswer(true)
                assistantParams?.setRenewInfo(accountManager.getRenewInfo())
                assistantParams?.assistantType = 5
                assistantParams?.setChatScene("TKQuestionProblemQA")
                assistantParams?.setChatType("TKIntelligentQA")
                assistantParams?.setCompatMode(true)
                // Here context is the fragment's nullable property, because the local val is
                // scoped to the expired branch; a null business code becomes 0.
                assistantParams?.setBusinessCode(
                    AccountManager.getAppService().getBusinessCode(context)?.toInt() ?: 0
                )
            }
        }
    }

    /**
     * The flag is stored before forwarding, so both panels and later taps see the new state. The
     * presenter is told only when the keyboard appears.
     */
    override fun onKeyboardChange(keyboardShown: Boolean, heightDiff: Int) {
        super.onKeyboardChange(keyboardShown, heightDiff)
        this.isKeyBoardPopup = keyboardShown
        binding.layoutText.onKeyboardChange(keyboardShown, heightDiff)
        binding.layoutSpeechRecording.onKeyboardChange(keyboardShown, heightDiff)
        if (keyboardShown) {
            presenter?.onKeyboardShown()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, contenView: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view from super is discarded; the inflated binding root is returned instead.
        super.onCreateView(inflater, contenView, savedInstanceState)
        binding = AssistantBinding.inflate(inflater, contenView, false)
        // initView comes first so the presenter exists before the listeners and the role header
        // menu can forward to it.
        initView()
        initListener()
        setupRoleHeader(
            binding.layoutTitleBar.tvRoleName,
            binding.layoutTitleBar.ivHeaderArrowDown,
            binding.layoutTitleBar.layoutLeft
        )
        return binding.getRoot()
    }

    open fun initView() {
        val context = requireContext()
        // Maps the presenter's view callbacks onto the binding. The stream, input and scene
        // callbacks update the text and speech panels together so both reflect the same state.
        val callBack = object : AssistantChatPresenter.ChatViewHandler {
            override fun isSpeechLayoutVisible(): Boolean {
                return binding.layoutSpeechRecording.visibility == View.VISIBLE
            }

            override fun onAssistantConfigLoaded(assistantConfig: AssistantConfigRes.AssistantConfig) {
                updateHeaderByFigure(assistantConfig)
            }

            override fun onSaveUserConfigSuccess(assistantConfig: AssistantConfigRes.AssistantConfig) {
                Logger.info(this, "keepon handleSaveUserConfigSuccess ")
                updateHeaderByFigure(assistantConfig)
                // A local copy lets the nullable property be smart-cast for the checked test and
                // the toggle.
                val titleMenu = titleMenu
                if (titleMenu != null && titleMenu.isChecked) {
                    titleMenu.toggle()
                }
            }

            override fun resetSendState() {
                binding.layoutText.resetSendButton()
            }

            override fun onStreamStart() {
                binding.layoutText.onStreamStart()
                binding.layoutSpeechRecording.onStreamStart()
            }

            override fun onStreamFinish() {
                binding.layoutText.onStreamFinish()
                binding.layoutSpeechRecording.onStreamFinish()
            }

            override fun showGuideTip() {
                binding.layoutGuideTip.visibility = View.VISIBLE
                // The tip's horizontal offset depends on which bar is showing: with the title bar
                // visible it shifts 50dp left, otherwise it shifts 5dp right.
                if (binding.layoutTitleBar.getRoot().visibility == View.VISIBLE) {
                    binding.layoutGuideTip.translationX = -DensityUtils.dp2px(this@AssistantDialog.context, 50f).toFloat()
                } else {
                    binding.layoutGuideTip.translationX = DensityUtils.dp2px(this@AssistantDialog.context, 5f).toFloat()
                }
            }

            override fun onUserRightChange(assistUserRight: AssistUserRightRes.AssistUserRight?) {
                // A null right hides the count, because showRight becomes false and the count
                // becomes 0.
                val showRight = assistUserRight?.isShowRight ?: false
                updateUserRight(showRight, assistUserRight?.restRequestCount ?: 0)
            }

            override fun resetInputState() {
                binding.layoutText.resetSendButton()
                binding.layoutText.clearInputText()
            }


            override fun onAccessTokenReady(accessTokenLocal: AccessTokenLocal) {
                binding.layoutSpeechRecording.setAccessToken(accessTokenLocal)
            }

            override fun setInputContent(content: String) {
                binding.layoutText.setInputContent(content)
            }

            override fun onSceneTitleChange(title: String): Boolean {
                binding.layoutText.setSceneTitle(title)
                binding.layoutSpeechRecording.setSceneTitle(title)
                // Always reports the title change as handled after updating both panels.
                return true
            }

            override fun onApplyAssistantParams() {
                this@AssistantDialog.applyAssistantParams()
            }

            override fun showUnlikeDialog(messageId: String, sessionId: String) {
                val activity = activity ?: return
                val dialog = AssistantUnlikeDialog(activity, messageId, sessionId)
                // The DismissListener hides the keyboard once the unlike dialog has closed.
                dialog.setDismissListener(DismissListener(this@AssistantDialog))
                dialog.show()
            }
        }
        // This fragment fills four of the constructor's roles, and the callback above is the fifth
        // argument.
        presenter = AssistantChatPresenter(context, this, callBack, this, this, this)
        // Runs after the presenter exists, so the text panel receives the params set by
        // initIntentParams.
        applyAssistantParams()
        //头像配置
        RoleViewHelper.applyAvatar(binding.layoutTitleBar.ivRoleAvatar)
        //头像配置
        RoleViewHelper.applyAvatar(binding.layoutHeader.headerIvRoleAvatar)
        val params = passAssistantParams
        // For isTikuPlus params, the collect button is hidden and a fixed title is set. The
        // actions area loses its end margin, and both panels are switched to that mode with their
        // function entries hidden.
        if (params != null && params.isTikuPlus()) {
            binding.layoutTitleBar.ivCollect.visibility = View.GONE
            binding.layoutTitleBar.tvRoleName.text = "智能答疑"
            val layoutParams = binding.layoutTitleBar.layoutActions.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMarginEnd(0)
            binding.layoutText.setTikuPlus(true)
            binding.layoutSpeechRecording.setTikuPlus(true)
            binding.layoutText.setFunctionEntryVisible(false)
            binding.layoutSpeechRecording.setFunctionEntryVisible(false)
        }
    }

    /**
     * Open panels are closed before the inspiration dialog opens, and the dialog lives in this
     * fragment's child fragment manager. Its clicks reach the presenter without the "功能抽屉" source
     * label used by the panels.
     */
    fun showInspirationDialog() {
        val params = getAssistantParams()
        dismissPanels()
        val dialog = InspirationDialog(
            params.getCategoryId(),
            params.getBusinessType(),
            params.getSessionId(),
            params.getSourcePage(),
            object : InspirationListener {
                override fun onItemClick(inspiration: InspirationRes.Inspiration) {
                    Logger.info(this, "keepon onClick Inspiration=$inspiration ")
                    presenter!!.handleInspirationItemClick(inspiration)
                }
            })
        dialog.show(childFragmentManager, "inspirationDialog")
    }

    fun updateHeaderByFigure(config: AssistantConfigRes.AssistantConfig) {
       // Figure ids 1 and 2 set a matching avatar and name on both the header and the title bar.
       // Any other id changes only the names, leaving the avatars as they were last set.
       when (config.assistantFigureId) {
            1 -> {
                binding.layoutHeader.headerIvRoleAvatar.setImageResource(AppResources.drawable.sc_assistant_role_avatar_one)
                binding.layoutTitleBar.ivRoleAvatar.setImageResource(AppResources.drawable.sc_assistant_role_avatar_one)
                binding.layoutHeader.headerTvRoleName.text = "青青老师"
                binding.layoutTitleBar.tvRoleName.text = "青青老师"
            }
            2 -> {
                binding.layoutHeader.headerIvRoleAvatar.setImageResource(AppResources.drawable.sc_assistant_role_avatar_two)
                binding.layoutTitleBar.ivRoleAvatar.setImageResource(AppResources.drawable.sc_assistant_role_avatar_two)
                binding.layoutHeader.headerTvRoleName.text = "藤藤老师"
                binding.layoutTitleBar.tvRoleName.text = "藤藤老师"
            }
            else -> {
                binding.layoutHeader.headerTvRoleName.text = "智能教辅"
                binding.layoutTitleBar.tvRoleName.text = "智能教辅"
            }
        }
    }

    open fun setupRoleHeader(headerText: TextView, headerArrow: ImageView, headerClickView: View) {
        // Without an activity nothing is built and titleMenu stays null, so the header click does
        // nothing.
        val activity = activity ?: return
        val layoutTypeConfig =
            ScAssistantHeaderChangeConfigLayout(activity)
                .apply {
                    setListener(object :
                        ScAssistantHeaderChangeConfigLayout.OnConfigSelectListener {
                        // Selecting a figure only asks the presenter to apply it;
                        // onSaveUserConfigSuccess later updates the header and closes the menu.
                        override fun onConfigSelect(config: AssistantConfigRes.AssistantConfig) {
                            presenter?.applyAssistantConfig(config)
                        }
                    })
                }
        val filterView = binding.filterView
        titleMenu = CheckTitleMenu(activity, headerText, headerArrow).apply {
            setCheckedArrowRes(AppResources.drawable.sc_assistant_header_arrow_checked)
            setNormalArrowRes(AppResources.drawable.sc_assistant_header_arrow_normal)
        }
        titleMenu?.let { menu ->
            filterView.setContentView(layoutTypeConfig, 0, 300)
            menu.bindFilterView(filterView)
            // Tapping the filter background toggles the menu, which closes it while it is open.
            filterView.setFilterBgClickListener(View.OnClickListener {
                menu.toggle()
            })
            val layoutParams = layoutTypeConfig.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The menu opens only once the presenter has a config. The config layout is given that
            // config first, so it shows the current choice.
            headerClickView.setOnClickListener {
                val config = presenter?.getAssistantConfig()
                if (config != null) {
                    layoutTypeConfig.setCurrentConfig(config)
                    menu.toggle()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guide popup is scheduled only after the view exists, because showGuideTip changes
        // views in the binding.
        presenter?.scheduleGuidePopup()
    }

    override fun onStart() {
        super.onStart()
        // The params are dispatched to the presenter each time the fragment starts, not only on
        // first creation.
        handleActionByParams()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Logger.info(this, "keepon onCancel ")
        // The keyboard is hidden when the dialog is cancelled, for example by back or an outside
        // tap.
        hideKeyboardIfNeed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources when the fragment is destroyed.
        presenter?.handleDestroy()
    }

    override fun getInputText(): TextView {
        return binding.layoutText.inputEditText
    }

    override fun getTextContainer(): ViewGroup {
        return binding.layoutText
    }

    private fun hideKeyboardIfNeed() {
        // Acts only while the flag is true. The flag is not cleared here; it changes only when
        // onKeyboardChange reports the keyboard gone.
        Logger.info(this, "keepon hideKeyBoardIfNeed isKeyBoardPopup=$isKeyBoardPopup")
        if (isKeyBoardPopup) {
            binding.layoutText.hideKeyboard()
        }
    }

    override fun showSpeechLayout() {
        // Showing and hiding always update both panels together; isSpeechLayoutVisible reads the
        // speech panel's visibility to report the current mode.
        binding.layoutSpeechRecording.visibility = View.VISIBLE
        binding.layoutText.showSpeechLayout()
    }

    override fun hideSpeechLayout() {
        binding.layoutSpeechRecording.visibility = View.GONE
        binding.layoutText.hideSpeechLayout()
    }

    fun isSpeakingEnabled(): Boolean {
        // Reports false when no params are set.
        return this.passAssistantParams?.isSpeakingEnabled() ?: false
    }

    override fun onSoftKeyboardHide() {
        hideKeyboardIfNeed()
        super.onSoftKeyboardHide()
    }

    override fun animateDismiss() {
        // The keyboard is hidden first, the chat is paused and the root is made transparent at
        // once, and the base dismissal animation starts 150ms later. onShowParams restores the
        // alpha if the dialog is shown again.
        hideKeyboardIfNeed()
        binding.getRoot().postDelayed({
            super.animateDismiss()
        }, 150L)
        presenter?.handlePause()
        binding.root.alpha=0f
    }

    override fun shouldAnimate(): Boolean {
        // Reads the creation arguments rather than passAssistantParams, so params passed later to
        // onShowParams do not affect this. Missing or non-AssistantParams values mean true.
        val assistantParams = this.arguments?.getParcelable<Parcelable>("extra_assistant_params") as? AssistantParams?
        return assistantParams?.isAnimateEnabled() ?: true
    }

    override fun getClearRecordView(): View {
        return binding.layoutHeader.headerIvClearRecord
    }

    override fun getScrollToBottomView(): ImageView {
        return binding.ivScrollToBottom
    }

    override fun getBoardLayout(): View {
        // Whichever bar is visible is used, with the header as the fallback when the title bar is
        // not visible.
        return if (binding.layoutTitleBar.getRoot().visibility == View.VISIBLE) {
            binding.layoutTitleBar.getRoot()
        } else {
            binding.layoutHeader.getRoot()
        }
    }

    open fun showKeyboard(editText: View?) {
        // Does nothing when there is no context or the service is not an InputMethodManager; the
        // request is made with flags 0.
        val inputMethodService = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?: return
        inputMethodService.showSoftInput(editText, 0)
    }

    /**
     * Hides the keyboard after another dialog closes. The hide is posted to the root view's queue
     * so it runs after the dismissal finishes, while the log records the flag at dismiss time.
     */
    class DismissListener(private val dialog: AssistantDialog) : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            dialog.binding.root.post {
                dialog.hideKeyboardIfNeed()
            }
            Logger.info(
                this,
                "keepon onDismiss isKeyBoardPopup =" + dialog.isKeyBoardPopup + " "
            )
        }
    }

}
