/*
 * Shows an unlock prompt for chapter practice as a panel at the bottom of the screen, and
 * re-checks the unlock state through the presenter. onCreate builds the presenter and wires three
 * buttons: the add-chat button opens ChapterUnlockLauncher, and the check button and every resume
 * after the first call checkActiveState. The presenter answers through onSubmitResult or
 * showError, and a false result marks the course's chapters active in ChapterActiveCache and
 * closes the page. The companion start method stores the calling activity in currentActivity, and
 * finish clears it.
 */
package com.lorlanex.android.tiku.activity.active

import account.AccountManager
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.base.AbsApp
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache
import com.lorlanex.android.tiku.utils.Manifest
import com.yy.android.educommon.log.Logger
import app.ui.binding.ActivityActiveTikuV3Binding
import launcher.ChapterUnlockLauncher

class ActiveTikuActivityV3: Activity(), ActiveContract.View2 {

    /**
     * Created in onCreate and detached in onDestroy; while it is null, checkActiveState does
     * nothing.
     */
    var presenter: ActiveContract.Presenter<ActiveContract.View2>? = null
    lateinit var binding: ActivityActiveTikuV3Binding
    /**
     * Makes onResume skip the check on the first resume, so the state is only re-checked when the
     * user returns to this page, for example from the screen opened by the add-chat button.
     */
    var isFirstResume = true

    private var belongPage: String? = null

    private fun checkActiveState(isNeedShowToast: Boolean) {
        presenter?.onDataLoaded(isNeedShowToast, AccountManager.getInstance().hqToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26, where the requested orientation is left
        // as it is.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityActiveTikuV3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with the empty onBackPressed, this keeps the prompt open until the close icon
        // or a successful unlock finishes it.
        setFinishOnTouchOutside(false)

        belongPage = intent?.getStringExtra("belong_page")

        val api = ApiFactory.getInstance().retrofitKjApi
        presenter = ActiveTikuPresenter<ActiveContract.View2>(api).apply {
            onAttach(this@ActiveTikuActivityV3)
        }

        binding.addChatView.setOnClickListener { v ->
            val appId = Manifest.getAppId(AbsApp.getApp())
            val fromPage: String
            val libnew: Int
            if (TextUtils.equals(appId, "tikuapp")) {
                fromPage = "50"
                libnew = 2
            } else {
                fromPage = "39"
                libnew = 3
            }
            val userKjCourseId = SpStorage.getInstance().getCourseId(this).toInt()
            // An empty or missing belong_page extra falls back to the fixed page label.
            val from = if (TextUtils.isEmpty(belongPage)) {
                "章节练习解锁页"
            } else {
                belongPage!!
            }
            ChapterUnlockLauncher.launch(this, userKjCourseId, 4, fromPage, 2, libnew, fromPage, from)
        }

        binding.checkActiveText.setOnClickListener { v ->
            checkActiveState(true)
        }

        binding.closeIcon.setOnClickListener { v ->
            finish()
        }

        // Makes the window a full-width panel pinned to the bottom whose height follows its
        // content.
        window?.apply {
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attr
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            checkActiveState(false)
        }
        isFirstResume = false
    }

    override fun showLoadingView() {
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun hideLoadingView() {

    }

    override fun onBackPressed() {

    }


    /**
     * `is` is the value of ChapterActiveCache.checkNeedActive. False means no unlock is needed any
     * more, so the course's chapters are cached as active and the page closes. True keeps the page
     * open and shows the failure toast only for a check started by the button.
     */
    override fun onSubmitResult(`is`: Boolean, isNeedShowToast: Boolean) {
        if (!`is`) {

            val userKjCourseId = SpStorage.getInstance().getCourseId(this)
            ChapterActiveCache.activeCache.setChapterActive(userKjCourseId.toInt(), true)
            finish()

        } else {
            if (isNeedShowToast) {
                ToastUtils2.showToast(this, "未解锁成功，请添加老师解锁")
            }
        }
    }

    override fun isActive(): Boolean {
        return !isFinishing
    }

    /**
     * Errors are always logged, but they are toasted only when the check came from the button.
     */
    override fun showError(e: Throwable, isNeedShowToast: Boolean) {
        if (isNeedShowToast) {
            ToastUtils2.showToast(this, "未解锁成功，请添加老师解锁")
        }
        Logger.e(this, " onError ", e)
    }

    override fun finish() {
        super.finish()
        currentActivity = null
    }

    companion object {
        // The activity that opened this page; cleared when this page finishes.
        var currentActivity: Activity? = null

        @JvmStatic
        fun start(context: Activity, belongPage: String?) {
            val intent = Intent(context, ActiveTikuActivityV3::class.java)
            if (!TextUtils.isEmpty(belongPage)) {
                intent.putExtra("belong_page", belongPage)
            }
            context.startActivity(intent)
            currentActivity = context
        }
    }

}
