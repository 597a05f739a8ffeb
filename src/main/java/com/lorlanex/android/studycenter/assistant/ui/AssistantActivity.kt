/*
 * Runs the assistant chat screen. It reads AssistantParams from the launch intent and builds an
 * AssistantChatPresenter that takes this activity as its view provider and host, plus an anonymous
 * handler for view-level events. It then wires the text input layout, the speech layout, the
 * header config menu and a keyboard height listener so that user actions go to the presenter and
 * presenter results come back to the bound views. Two pieces of state are shared: assistantParams,
 * which showAssistantDialog can replace while the screen is open, and keyboardPopup, which the
 * keyboard listener sets and the tap, pause and dismiss paths read. The presenter is a lateinit
 * field assigned in initView, so every other hook that touches it has to run after initView.
 */
package com.lorlanex.android.studycenter.assistant.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.drouter.annotation.Router
import com.lorlanex.android.ai.adapter.pagemodel.PageModel
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.AssistUserRightRes
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.ai.utils.KeyBoardHeightListener
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.base.module.ModuleBaseViewBindingActivity
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.dropdownmenu.CheckTitleMenu
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.collect.AssistCollectMessageListActivity
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import com.lorlanex.android.studycenter.assistant.ui.adapter.inspiration.InspirationListener
import com.lorlanex.android.studycenter.assistant.ui.presenter.InspirationContract
import com.lorlanex.android.studycenter.assistant.ui.utils.AssistantAccessUtils
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantChatPresenter
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantMorePopup
import com.lorlanex.android.studycenter.assistant.ui.widget.ScAssistantHeaderChangeConfigLayout
import com.lorlanex.android.studycenter.assistant.ui.widget.inspiration.InspirationDialog
import com.lorlanex.android.studycenter.assistant.ui.widget.role.RoleViewHelper
import com.lorlanex.android.studycenter.assistant.ui.widget.unlike.AssistantUnlikeDialog
import com.yy.android.educommon.log.EduLog

import binding.ActivityAssistantBinding

import host.AssistantViewHost
import host.InputViewHost

import listener.BottomLayoutListener
import listener.SpeechLayoutListener

import app.router.RouteNavigator

import service.ServiceFactory

import speech.SpeechView

import studycenter.R

import target.ScrollToBottomTarget
import target.TextSendTarget

/**
 * The route path here must match the path that launch builds, and AssistantRouteInterceptor sees
 * every navigation to it.
 */
@Router(path = "/assistantAct", interceptor = [AssistantRouteInterceptor::class])
open class AssistantActivity :
    ModuleBaseViewBindingActivity<ActivityAssistantBinding>(),
    PageModel.ViewHost,
    ScrollToBottomTarget,
    AssistantChatPresenter.ChatViewProvider,
    AssistantViewHost,
    InputViewHost,
    TextSendTarget {

    /**
     * Assigned only in initView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assistantUiHandler: AssistantChatPresenter
    /**
     * Null until handleIntent or showAssistantDialog sets it; readers go through
     * getAssistantParams, which supplies a default.
     */
    private var assistantParams: AssistantParams? = null
    /**
     * Window height in pixels that adjustWindowLayout applies in the expanded state.
     */
    private var expandedHeight = 0
    /**
     * Window height in pixels that adjustWindowLayout applies in the collapsed state.
     */
    private var collapsedHeight = 0
    /**
     * Set by setupHeaderSwitcher. onSaveUserConfigSuccess uses it to collapse the dropdown after a
     * config is saved.
     */
    var titleMenu: CheckTitleMenu? = null

    /**
     * Last keyboard state reported through onKeyboardChange. hideKeyboardIfNeeded, the list tap
     * detector and isKeyBoardPopup all read it.
     */
    private var keyboardPopup = false

    companion object Launcher {
        val TAG = AssistantActivity::class.java.simpleName

        @JvmStatic
        fun launch(context: Context, assistantParams: AssistantParams) {
            // The extra key must be the same string that handleIntent reads, or the params arrive
            // as null.
            val routerBuilder = RouteNavigator.build("/assistantAct")
                .putExtra("extra_assistant_params", assistantParams)
            // Starting an activity from a non-Activity context, such as an application or service
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                routerBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            routerBuilder.start(context)
        }
    }

    override fun handleIntent(intent: Intent) {
        // The safe cast yields null when the extra is missing or holds another Parcelable type,
        // and the screen then falls back to the default params.
        assistantParams = intent.getParcelableExtra<Parcelable>("extra_assistant_params") as? AssistantParams
        EduLog.info(this,"keepon initIntentParams passAssistantParams=${assistantParams}")
    }

    override fun initView() {
        // Supplies a status bar configuration whose keyBarEnable always returns true.
        setStatusBarParamGetter(object : ModuleBaseActivity.AltStatusBarParamGetter() {
            override fun keyBarEnable(): Boolean {
                return true
            }
        })
        // The activity is passed in several argument positions because it implements the provider,
        // host and target interfaces the presenter calls back into. The anonymous handler receives
        // the view-level events that need the bound layouts.
        assistantUiHandler = AssistantChatPresenter(
            this,
            this,
            object: AssistantChatPresenter.ChatViewHandler {
                // Both input layouts are told that an answer started, so each can switch its
                // controls while the presenter streams the answer.
                override fun onAnswerStart() {
                    viewBinding.layoutText.onAnswerStart()
                    viewBinding.layoutSpeechRecording.onAnswerStart()
                }

                override fun onConfigLoaded(config: AssistantConfigRes.AssistantConfig) {
                    showTitleByFigure(config)
                }

                // The tip is shifted 50dp left when the role layout is showing and 5dp right
                // otherwise. At a density of 2, for example, that is -100px or +10px.
                override fun showTip() {
                    viewBinding.layoutTip.visibility = View.VISIBLE
                    if (viewBinding.layoutRole.root.visibility == View.VISIBLE) {
                        viewBinding.layoutTip.translationX = -DensityUtils.dp2px(this@AssistantActivity, 50f).toFloat()
                    } else {
                        viewBinding.layoutTip.translationX = DensityUtils.dp2px(this@AssistantActivity, 5f).toFloat()
                    }
                }

                override fun onClearInput() {
                    viewBinding.layoutText.clearInputText()
                }

                override fun showMoreMenu() {
                    showMorePopup()
                }

                override fun isSpeechLayoutVisible(): Boolean {
                    return viewBinding.layoutSpeechRecording.visibility == View.VISIBLE
                }

                override fun onAccessToken(token: AccessTokenLocal) {
                    viewBinding.layoutSpeechRecording.setAccessToken(token)
                }

                override fun fillInput(inspiration: String?) {
                    viewBinding.layoutText.setInputText(inspiration)
                }

                // Forwards the type to both input layouts and reports the change as handled, since
                // it always returns true.
                override fun onTypeChanged(type: String?): Boolean {
                    viewBinding.layoutText.updateType(type)
                    viewBinding.layoutSpeechRecording.updateType(type)
                    return true
                }

                override fun onMessageSent() {
                    viewBinding.layoutText.clearInputText()
                    viewBinding.layoutText.resetInputPanel()
                }

                override fun onParamsUpdated() {
                    applyConfigFromParams()
                }

                // After a config is saved, the title and avatar are redrawn, and the header
                // dropdown is closed if it is still open.
                override fun onSaveUserConfigSuccess(config: AssistantConfigRes.AssistantConfig) {
                    EduLog.info(this, "keepon handleSaveUserConfigSuccess ")
                    showTitleByFigure(config)
                    if (titleMenu?.isChecked == true) {
                        titleMenu?.toggle()
                    }
                }

                // The dismiss listener is a nested class that holds this activity, so it can reach
                // the private keyboard helpers.
                override fun showUnlikeDialog(msgId: String, sessionId: String) {
                    val dialog = AssistantUnlikeDialog(this@AssistantActivity,  msgId, sessionId)
                    dialog.setDismissListener(UnlikeDialogDismissListener(this@AssistantActivity))
                    dialog.show()
                }

                // A null userRight hides the counter, because isShowRight falls back to false and
                // the count to 0.
                override fun onUserRight(userRight: AssistUserRightRes.AssistUserRight?) {
                    val isShowRight = userRight?.isShowRight()?: false
                    val count = userRight?.getRestRequestCount()?:0
                    updateRightCount(isShowRight, count)
                    EduLog.info(this, "keepon handleUserRight userRight=$userRight" )
                }

                // Delegates to the interface's own default implementation.
                override fun isDialogMode(): Boolean {
                    return super.isDialogMode()
                }

                // Mirrors onAnswerStart so that both input layouts return to their idle state.
                override fun onAnswerEnd() {
                    viewBinding.layoutText.onAnswerEnd()
                    viewBinding.layoutSpeechRecording.onAnswerEnd()
                }
            },
            this,
            this,
            this
        )
        // Pushes the current params, or the default ones if none arrived, into the text layout
        // before any data loads.
        applyConfigFromParams()
        RoleViewHelper.applyAvatar(viewBinding.layoutRole.ivRoleAvatar)
        RoleViewHelper.applyAvatar(viewBinding.layoutHeader.headerIvRoleAvatar)
        // In Tiku-plus mode the header gets a fixed title, both input layouts are told about the
        // mode, and their function entries are hidden. This runs after applyAvatar, so the avatars
        // stay as set.
        this.assistantParams?.takeIf { it.isTikuPlus }?.let {
            viewBinding.layoutHeader.headerTvRoleName.text = "智能答疑"
            viewBinding.layoutText.setTikuPlus(true)
            viewBinding.layoutSpeechRecording.setTikuPlus(true)
            viewBinding.layoutText.setFunctionEntryVisible(false)
            viewBinding.layoutSpeechRecording.setFunctionEntryVisible(false)
        }
    }

    override fun initData() {
        // The header name, arrow and center area become the trigger for the config dropdown. The
        // menu has to exist before data loads, because the load may reach onSaveUserConfigSuccess,
        // which reads titleMenu.
        setupHeaderSwitcher(
            viewBinding.layoutHeader.headerTvRoleName,
            viewBinding.layoutHeader.ivHeaderArrowDown,
            viewBinding.layoutHeader.layoutHeaderCenter
        )
        // Starts the presenter's load. Results come back through the ChatViewHandler callbacks set
        // up in initView.
        assistantUiHandler.loadData()
    }

    override fun initListener() {
        // Clicks on empty root space close the soft keyboard if it is showing.
        viewBinding.root.setOnClickListener {
            hideKeyboardIfNeeded()
        }
        // Only single taps matter here. The detector returns false for down, scroll and fling, so
        // the list still scrolls and flings normally.
        val detector = GestureDetector(this, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {

            }

            // Consuming the up event only while keyboardPopup is true lets a tap that closes the
            // keyboard stop there, instead of also acting on the list.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                hideKeyboardIfNeeded()
                return keyboardPopup
            }

            override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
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
        // Taps on the message list are passed to the detector so the keyboard can be hidden
        viewBinding.smartRefreshLayout.recyclerView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
        // The speech layout delegates every action to the presenter. getSendTarget hands back the
        // presenter itself, so recognized speech is sent through the same path as typed text.
        viewBinding.layoutSpeechRecording.setSpeechLayoutListener(object : SpeechLayoutListener {
            override fun getSpeechMessage(): MyMessageContent? {
                return assistantUiHandler.getSpeechMessage()
            }

            override fun getSendTarget(): TextSendTarget {
                return assistantUiHandler
            }

            override fun onSpeechClose() {
                this@AssistantActivity.hideSpeechLayout()
            }

            override fun onStopVoice() {
                assistantUiHandler.stopVoice()
            }

            override fun onStopClick() {
                assistantUiHandler.stopAnswer()
            }

            override fun onInspirationEntryClick() {
                showInspirationDialog()
            }

            override fun isBusy(): Boolean {
                return assistantUiHandler.checkBusy()
            }

            // Stores the interim or final recognition result on the presenter, which
            // getSpeechMessage later returns.
            override fun onSpeechResult(msgConent: MyMessageContent?) {
                assistantUiHandler.updateSpeechMessage(msgConent)
            }

            override fun onStartSpeech() {
                assistantUiHandler.startSpeech()
            }

            override fun onInspirationSelected(inspiration: InspirationRes.Inspiration) {
                // Passes a fixed source label, unlike showInspirationDialog, which uses the
                // overload without one.
                assistantUiHandler.handleInspirationItemClick(inspiration, "功能抽屉")
            }
        })
        // The text layout's listener. Most calls go to the presenter, while the param edits and
        // the full-screen switch act on this activity.
        viewBinding.layoutText.setBottomLayoutListener(object : BottomLayoutListener {
            override fun onSpeechClick() {
                this@AssistantActivity.showSpeechLayout()
            }

            // Runs the subclass hook first, then the interface default decides the return value.
            override fun onInputClick(): Boolean {
                onInputDismissed()
                return super.onInputClick()
            }

            override fun getInputText(): String? {
                return assistantUiHandler.inputText
            }

            override fun onPresetTextCleared() {
                // Clears the preset text on the params object returned by getAssistantParams, so
                // that later reads of it see an empty preset.
                getAssistantParams().setPresetText("")
            }

            override fun onQuoteRemoved() {
                // Drops the quote from the params once the user removes it from the input.
                getAssistantParams().setQuote(null)
            }

            override fun onInspirationEntryClick() {
                showInspirationDialog()
            }

            override fun onInspirationSelected(inspiration: InspirationRes.Inspiration) {
                assistantUiHandler.handleInspirationItemClick(inspiration, "功能抽屉")
            }

            override fun onClearTextEdit() {
                EduLog.info(this, "keepon onClearTextEdit ")
                assistantUiHandler.clearInput()
            }

            override fun onStopClick() {
                assistantUiHandler.stopAnswer()
            }

            override fun isBusy(): Boolean {
               return assistantUiHandler.checkBusy()
            }

            override fun onSpeakText(speakText: String) {
                // Sends spoken text directly through the presenter rather than through the input
                // field.
                assistantUiHandler.send(speakText)
            }

            override fun getSendTarget(): TextSendTarget {
                return assistantUiHandler
            }

            override fun onOpenFullScreen() {
                // Reopens the assistant through the service with the same params, then finishes
                // this instance, so only the new screen stays.
                val assistantParams = getAssistantParams()
                val activity: Activity = this@AssistantActivity
                ServiceFactory.getAssistantService().startAssistant(activity, assistantParams)
                activity.finish()
            }

            override fun isKeyBoardPopup(): Boolean {
                return keyboardPopup
            }

            override fun onInputLongClick(): Boolean {
                onInputDismissed()
                return super.onInputLongClick()
            }

            override fun onMoreClick() {
                assistantUiHandler.onBottomMenuClick()
            }

            // The access check runs only when AssistantAccessUtils says that the scene and input
            // mode need one. It always returns false, so the click is not consumed here.
            override fun onActionClick(): Boolean {
                val needCheck = AssistantAccessUtils.needCheckAccess(
                    getAssistantParams().scene,
                    viewBinding.layoutText.getInputMode()
                )
                // When no check is needed, the condition is simply true, and the dismiss hook
                // runs.
                if (if (needCheck) ServiceFactory.getAccessService().checkAccess(this@AssistantActivity) else true) {
                   onInputDismissed()
                }
                return false
            }

        })

        viewBinding.layoutHeader.headerBack.setOnClickListener {
            finish()
        }

        viewBinding.layoutHeader.headerCollect.setOnClickListener {
            openCollectMessageList()
        }

        viewBinding.layoutTip.setOnClickListener {
            viewBinding.layoutTip.visibility = View.GONE
        }
        // The decor view is the root that KeyBoardHeightListener watches. Show and hide events
        // both go through onKeyboardChange, which keeps keyboardPopup current.
        window?.decorView?.let {
            KeyBoardHeightListener.register(it, object: KeyBoardHeightListener.OnKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    onKeyboardChange(true, height)
                }

                override fun keyBoardHide(height: Int) {
                    onKeyboardChange(false, height)
                }
            })
        }
    }

    private fun openCollectMessageList() {
        val assistantParams = getAssistantParams()
        AssistCollectMessageListActivity.start(this, assistantParams)
    }

    override fun getActiveRootView(): View {
       // The role layout takes priority when visible. Otherwise the header is the active root,
       // which showMorePopup uses as the popup anchor.
       return if (viewBinding.layoutRole.root.visibility == View.VISIBLE) {
            viewBinding.layoutRole.root
        } else {
            viewBinding.layoutHeader.root
        }
    }

    override fun getTextLayout(): CustomTextNormalLayout {
        return viewBinding.layoutText
    }

    override fun getTextContainer(): ViewGroup {
        return viewBinding.layoutText
    }

    override fun getSpeechLayout(): SpeechView {
        return viewBinding.layoutSpeechRecording
    }

    override fun getInputEditText(): TextView {
        return viewBinding.layoutText.inputEditText
    }

    override fun getRecyclerview(): RecyclerView {
        return viewBinding.smartRefreshLayout.recyclerView
    }

    override fun getRefreshLayout(): HqwxRefreshLayout {
        return viewBinding.smartRefreshLayout
    }

    /**
     * The anchor and the clear-record view are the same header icon.
     */
    override fun getAnchorView(): View? {
        return viewBinding.layoutHeader.headerIvClearRecord
    }

    override fun getScrollToBottomView(): ImageView {
        return viewBinding.ivScrollToBottom
    }

    override fun getClearRecordView(): View {
        return viewBinding.layoutHeader.headerIvClearRecord
    }

    override fun showSpeechLayout() {
        // Shows the speech layout and tells the text layout, so that the two inputs do not both
        // appear active.
        viewBinding.layoutSpeechRecording.visibility = View.VISIBLE
        viewBinding.layoutText.onSpeechLayoutShow()
    }

    override fun showSoftInput(view: View?) {
        // Returns silently if the input method service is unavailable or of another type.
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputManager.showSoftInput(view, 0)
    }

    override fun hideSpeechLayout() {
        viewBinding.layoutSpeechRecording.visibility = View.GONE
        viewBinding.layoutText.onSpeechLayoutHide()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAssistantBinding {
        return ActivityAssistantBinding.inflate(inflater)
    }

    /**
     * Empty hook for subclasses. It is called before the inspiration dialog opens, on input click
     * or long click, and when an action click passes the access check.
     */
    open fun onInputDismissed() {

    }

    /**
     * Asks the text layout to hide the keyboard only when it is known to be up, which avoids
     * needless hide requests.
     */
    private fun hideKeyboardIfNeeded() {
        EduLog.info(this, "keepon hideKeyBoardIfNeed isKeyBoardPopup=$keyboardPopup")
        if(keyboardPopup) {
            viewBinding.layoutText.hideSoftInput()
        }
    }

    /**
     * Replaces the params while the screen is open. With the same session ID, for example "a" and
     * "a", the new params are applied, and then either the session resumes or the preset question
     * is sent with true. With a different ID the data refreshes and the preset question is sent
     * with false. TextUtils.equals treats two nulls as equal.
     */
    fun showAssistantDialog(assistantParams: AssistantParams) {
        val oldSessionId = this.assistantParams?.sessionId
        val sessionId = assistantParams.sessionId
        this.assistantParams = assistantParams

        EduLog.info(this, "showAssistantDialog oldSessionId=${oldSessionId} sessionId=${sessionId} passAssistantParams=${this.assistantParams?.sessionId}")

        if (TextUtils.equals(
                oldSessionId,
                sessionId
            )
        ) {
            onActionByParams()
            // The two branches are exclusive: resumeSession runs only when no preset question is
            // waiting, since sending one already continues the session.
            if (TextUtils.isEmpty(assistantParams.preSendQuestionMessage)) {
                assistantUiHandler.resumeSession()
            }
            if(!TextUtils.isEmpty(assistantParams.preSendQuestionMessage)) {
                assistantUiHandler.sendPresetQuestion(assistantParams.preSendQuestionMessage, true)
            }
        } else {
            assistantUiHandler.refreshData()
            if(!TextUtils.isEmpty(assistantParams.preSendQuestionMessage)) {
                assistantUiHandler.sendPresetQuestion(assistantParams.preSendQuestionMessage, false)
            }
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onAssistantParamsChanged(assistantParams: AssistantParams) {

    }

    protected open fun showMorePopup() {
        // The collect item opens the same list as the header collect button.
        val popup = AssistantMorePopup(this)
        popup.setOnItemClickListener(object : AssistantMorePopup.OnItemClickListener {
            override fun onCollectClick() {
                openCollectMessageList()
            }
        })
        popup.show(getActiveRootView())
    }

    /**
     * Called from onStart every time the screen becomes visible, and from showAssistantDialog for
     * a same-session update. Full-screen mode removes the rounded corners before the params reach
     * the presenter.
     */
    open fun onActionByParams() {
        val assistantParams = getAssistantParams()
        if (assistantParams.isFullScreen) {
            viewBinding.root.setCornerEdge(0, 0, 0, 0)
        }
        EduLog.info(this, "keepon handleActionByParams assistantParams=$assistantParams")
        applyParams(assistantParams)
    }

    private fun applyParams(assistantParams: AssistantParams) {
        assistantUiHandler.handleAssistantParams(assistantParams)
    }

    private fun applyConfigFromParams() {
        // Called from initView and from the presenter's onParamsUpdated callback, so the text
        // layout always reflects the latest params.
        viewBinding.layoutText.updateParams(getAssistantParams())
    }

    open fun setupHeaderSwitcher(headerText: TextView, headerArrow: ImageView, headerClickView: View) {
        // The config layout sends the user's choice to the presenter. Success comes back through
        // onSaveUserConfigSuccess, which redraws the title and closes the menu.
        val configLayout = ScAssistantHeaderChangeConfigLayout(this)
        configLayout.setListener(object : ScAssistantHeaderChangeConfigLayout.OnConfigSelectListener {
            override fun onConfigSelected(config: AssistantConfigRes.AssistantConfig) {
                assistantUiHandler.saveUserConfig(config)
            }
        })

        val filterView = viewBinding.filterView
        val menu = CheckTitleMenu(this, headerText, headerArrow).apply {
            setCheckedIcon(R.drawable.ic_assistant_menu_checked)
            setNormalIcon(R.drawable.ic_assistant_menu_normal)
        }
        filterView.addFilterView(configLayout, 0, 300)
        // The filter view has to hold the config layout before the menu is bound to it.
        menu.bindFilterView(filterView)
        // Tapping the dim background outside the dropdown toggles the menu closed.
        filterView.setFilterBgClickListener {
            menu.toggle()
        }
        // Runs after addFilterView, because layoutParams may not exist until the view is added,
        // hence the safe call.
        configLayout.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        headerClickView.setOnClickListener {
            val config = assistantUiHandler.assistantConfig
            // Until the presenter has loaded a config, header taps do nothing, so the dropdown
            // never opens empty.
            if (config != null) {
                configLayout.setConfig(config)
                menu.toggle()
            }
        }
        titleMenu = menu
    }

    fun showTitleByFigure(config: AssistantConfigRes.AssistantConfig) {
        // Figure IDs 1 and 2 set a matching avatar and name in both the header and the role
        // layout. Any other ID changes only the names and keeps the avatar that applyAvatar set.
        when(config.getAssistantFigureId()) {
            1 -> {
                viewBinding.layoutHeader.headerIvRoleAvatar.setImageResource(R.drawable.ic_assistant_figure_one)
                viewBinding.layoutRole.ivRoleAvatar.setImageResource(R.drawable.ic_assistant_figure_one)
                viewBinding.layoutHeader.headerTvRoleName.text = "青青老师"
                viewBinding.layoutRole.tvRoleName.text = "青青老师"
            }
            2 -> {
                viewBinding.layoutHeader.headerIvRoleAvatar.setImageResource(R.drawable.ic_assistant_figure_two)
                viewBinding.layoutRole.ivRoleAvatar.setImageResource(R.drawable.ic_assistant_figure_two)
                viewBinding.layoutHeader.headerTvRoleName.text = "藤藤老师"
                viewBinding.layoutRole.tvRoleName.text = "藤藤老师"
            }
            else -> {
                viewBinding.layoutHeader.headerTvRoleName.text = "智能教辅"
                viewBinding.layoutRole.tvRoleName.text = "智能教辅"
            }
        }
    }

    private fun updateRightCount(isShowRight: Boolean, counts: Int) {
        val headerTimes = viewBinding.layoutHeader.headerTvUserRightCount
        val centerTimes = viewBinding.layoutRole.tvUserRightCount
        // A shown count above 3 uses one text color and 3 or less uses another. For example, 4
        // gets the first color and 3 gets the second, and both read "剩4次" or "剩3次".
        if (isShowRight) {
            headerTimes.visibility = View.VISIBLE
            centerTimes.visibility = View.VISIBLE
            if (counts > 3) {
                headerTimes.setTextColor(Color.parseColor("#9796AF"))
                centerTimes.setTextColor(Color.parseColor("#9796AF"))
            } else {
                headerTimes.setTextColor(Color.parseColor("#FF5F58"))
                centerTimes.setTextColor(Color.parseColor("#FF5F58"))
            }

            headerTimes.text = "剩$counts" + "次"
            centerTimes.text = "剩$counts" + "次"
        } else {
            // When hidden, the text is also cleared, so that adjustName measures the names without
            // a stale count.
            headerTimes.text = ""
            headerTimes.visibility = View.GONE
            centerTimes.text = ""
            centerTimes.visibility = View.GONE
        }
        // Runs in both branches, since the count's visibility changes the room left for the names.
        RoleViewHelper.adjustName(viewBinding.layoutRole.tvRoleName)
        RoleViewHelper.adjustName(viewBinding.layoutHeader.headerTvRoleName)
    }

    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        // The stored flag is updated before anything else reads it. Both layouts then get the new
        // height, and the list jumps to the last message when the keyboard opens.
        keyboardPopup = isPopup
        EduLog.info(this, "keepon keyboard onKeyboardChange isPopup=$isPopup keyboardHeight=$keyboardHeight ")
        viewBinding.layoutText.onKeyboardChange(isPopup, keyboardHeight)
        viewBinding.layoutSpeechRecording.onKeyboardChange(isPopup, keyboardHeight)
        if(isPopup) {
            assistantUiHandler.scrollToLastMessage()
        }
    }

    /**
     * A selected input drops its white background and border. Deselecting restores them and
     * scrolls to the last message.
     */
    private fun updateInputLayout(selected: Boolean) {
        if(selected) {
            viewBinding.layoutText.etLayout.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.layoutText.showInputBorder( false)
        } else {
            viewBinding.layoutText.etLayout.setBackgroundColor(Color.WHITE)
            viewBinding.layoutText.showInputBorder( true)
            assistantUiHandler.scrollToLastMessage()
        }
    }

    /**
     * Left empty, so the inspiration callback passed in is not stored.
     */
    override fun bindCallback(callback: InspirationContract.InspirationCallback) {

    }

    override fun isActive(): Boolean {
        // The presenter treats the view as active until finish has been called.
        return !isFinishing
    }

    override fun getAssistantParams(): AssistantParams {
        // When no params were set, each call builds a fresh default, so setters applied to the
        // result are not kept between calls.
        return assistantParams?: AssistantParams(0, 0L, "")
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the params each time the activity starts, including when it returns from the
        // background.
        onActionByParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources after the base class teardown.
        assistantUiHandler.handleDestroy()
    }

    override fun onPause() {
        // Closes the keyboard and stops any voice playback before the screen leaves the
        // foreground.
        hideKeyboardIfNeeded()
        assistantUiHandler.stopVoice()
        super.onPause()
    }

    fun showInspirationDialog() {
        val assistantParams = getAssistantParams()
        // Runs the dismiss hook first, then opens the dialog with the category, course, session
        // and scene from the current params. A picked item goes to the presenter without a source
        // label.
        onInputDismissed()
        InspirationDialog(
            assistantParams.categoryId, assistantParams.courseId, assistantParams.sessionId, assistantParams.scene, object : InspirationListener {
                override fun onItemClick(inspiration: InspirationRes.Inspiration) {
                    EduLog.info(this, "keepon onClick Inspiration=$inspiration ")
                    assistantUiHandler.handleInspirationItemClick(inspiration)
                }

                override fun onClose() {
                    super.onClose()
                }

            }).show(supportFragmentManager, "inspirationDialog")
    }

    /**
     * A nested class holding the activity, so it can call the private hideKeyboardIfNeeded and
     * read keyboardPopup.
     */
    private class UnlikeDialogDismissListener(
        private val activity: AssistantActivity
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            // Posting defers the hide until after the dismiss has finished, so it runs on a later
            // pass of the main thread's message loop.
            activity.viewBinding.root.post {
                activity.hideKeyboardIfNeeded()
            }
            EduLog.info(this, "keepon onDismiss isKeyBoardPopup =${activity.keyboardPopup} ")
        }
    }

    /**
     * The window is anchored to the bottom at full width. Expanded sets expandedHeight, lets
     * touches outside pass to the windows behind and removes the dim. Collapsed sets
     * collapsedHeight, makes the window modal again and dims the background to half.
     */
    private fun adjustWindowLayout(isExpanded: Boolean) {
        window?.run {
            setGravity(Gravity.BOTTOM)
            if (isExpanded) {
                setLayout(-1, expandedHeight)
                val flags = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                addFlags(flags)
                addFlags(android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                setDimAmount(0f)
            } else {
                setLayout(-1, collapsedHeight)
                clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                clearFlags(android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                setDimAmount(0.5f)
            }
        }
    }

}
