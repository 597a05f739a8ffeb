/*
 * Ties the chapter-practice activation check to a lifecycle owner. onCreate attaches a
 * ChapterActivePresenter with this object as its view, reads the second category id and registers
 * on EventBus, and onDestroy detaches and unregisters, so the presenter exists only after the
 * observer has been added to a lifecycle. showStartDialog asks ChapterActiveCache whether
 * activation is needed, then either opens the activation screen or reports through the callback.
 * Presenter results arrive through showProgress and showError, which remove or install a
 * connectivity receiver. The failure flag and the receiver field are therefore shared between
 * those callbacks and onDestroy.
 */
package com.lorlanex.android.tiku.ui.welsanex.active

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import account.AccountManager
import com.lorlanex.android.tiku.activity.active.ActiveTikuActivityV3
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.utils.connetion.NetUtils
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType

/**
 * context is used both to register and to unregister the connectivity receiver, so it must be the
 * same instance for the receiver's whole lifetime.
 */
public class WelsaNexActiveObserver(
    val context: Context
) :
    DefaultLifecycleObserver, ActiveWelsaNexContract.ActiveWelsaNexView, WelsaNexDialogLauncher,
    WelsaNexActionListener {
    //lifecycleOwner 注册监听的对象 activity,fragment
    var lifecycleOwner: LifecycleOwner? = null


    /**
     * Null until onCreate; calls made before then are skipped by the safe calls.
     */
    var presenter: ActiveWelsaNexContract.ActiveWelsaNexPresenter<ActiveWelsaNexContract.ActiveWelsaNexView>? =
        null

    /**
     * Falls back to 0 when the category service's id string cannot be parsed as an Int.
     */
    var secondCategoryId = 0

    /**
     * Set by showError and cleared by showProgress.
     */
    private var activeCheckFailed: Boolean = false

    var connectionReceiver: ConnectionChangedReceiver? = null

    override fun showLoading() {

    }

    /**
     * Success path: the failure flag is cleared and the connectivity receiver is removed, so the
     * receiver only exists while the last check has failed.
     */
    override fun showProgress(show: Boolean) {
        Logger.i(this, "keepon   onCheckChapterPracticeNeedActiveSuccess ")
        activeCheckFailed = false
        //收到上报成功的回调，则取消注册上报失败的回调
        connectionReceiver?.let {
            context.unregisterReceiver(connectionReceiver)
            connectionReceiver = null
        }
    }

    override fun showLoadingView() {

    }

    override fun hideLoading() {

    }

    override fun hideLoadingView() {

    }

    override fun onActionClicked() {
    }

    /**
     * Failure path: the flag is set and a receiver is installed; registerNetworkReceiver keeps at
     * most one.
     */
    override fun showError(throwable: Throwable) {
        Logger.i(this, "keepon   onCheckChapterPracticeNeedActiveFailed $throwable ")
        activeCheckFailed = true
        //收到上报失败的回调，则注册一个上报成功的回调
        registerNetworkReceiver()
    }


    /**
     * Reports inactive when no owner has been attached yet or once the owner has reached
     * DESTROYED.
     */
    override fun isActive(): Boolean {
        lifecycleOwner?.let { return it.lifecycle.currentState != Lifecycle.State.DESTROYED }
        return false
    }

    /**
     * The owner is stored first so that isActive reflects it as soon as the presenter attaches;
     * the isRegistered guard avoids a second EventBus registration if onCreate runs again on the
     * same observer.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        super.onCreate(lifecycleOwner)
        presenter = ChapterActivePresenter<ActiveWelsaNexContract.ActiveWelsaNexView>(ApiFactory.getInstance().jApi)
        presenter?.onAttach(this)
        secondCategoryId = readSecondCategoryId()
        Logger.i(this, "keepon   WelsaNexActiveObserver ")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        presenter?.onDetach()
        // The receiver exists here only when the last check failed and no success has arrived
        // since.
        connectionReceiver?.let { context.unregisterReceiver(connectionReceiver) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy(lifecycleOwner)
    }

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        super.onStart(lifecycleOwner)
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        super.onStop(lifecycleOwner)
    }

    override fun onPause(lifecycleOwner: LifecycleOwner) {
        super.onPause(lifecycleOwner)
    }

    /**
     * Only logs; resuming changes no state.
     */
    override fun onResume(lifecycleOwner: LifecycleOwner) {
        Logger.i(this, "keepon   onResume ")
    }

    private fun readSecondCategoryId(): Int {
        return try {
            // toInt() throws NumberFormatException on a non-numeric string, which is caught below
            // and turned into 0.
            AccountManager.getCategoryService().getIntentIdString(context).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    inner class ConnectionChangedReceiver : BroadcastReceiver() {
        /**
         * Receives every connectivity broadcast but acts only when NetUtils reports a connection.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (NetUtils.isNetConnected(context)) {
                Logger.i(this, "keepon   isNetConnected ")
                onActionClicked()
            }
        }
    }

    /**
     * 被动触发章节练习校验是否需要激活
     */
    private fun checkPracticeNeedActive() {
        presenter?.startExercise(context, AccountManager.getAccountService().getHqToken())
    }

    override fun showStartDialog(activity: Activity, belongPage: String, shouldCheckActive: Boolean, callback: WelsaNexResultCallback?) {
        // When activation is needed, the callback is never invoked, so the caller's follow-up
        // action does not run.
        ChapterActiveCache.requestChapterActive(activity, shouldCheckActive) { needActive ->
            if (needActive) {
                ActiveTikuActivityV3.start(activity, belongPage)
            } else {
                //不需要激活
                callback?.onResult(false)
            }
            Logger.i(this, "keepon   onWelsaNexClickIntercept needActive=$needActive secondCategoryId=$secondCategoryId")
        }
    }

    /**
     * EventBus delivers BuyGoodsEvent here through the onEvent naming convention; only a
     * second-category change re-reads the id, and other types are ignored.
     */
    public fun onEvent(msg: BuyGoodsEvent) {
        when (msg.type) {
            CategoryEventType.ON_CHANGE_SECOND_CATEGORY_ID -> {
                secondCategoryId = readSecondCategoryId()
            }
            else -> {}
        }
    }

    /**
     * 注册上报失败回调网络监听器
     */
    private fun registerNetworkReceiver() {
        // The elvis guard makes repeated failures reuse the existing receiver instead of
        // registering another one.
        connectionReceiver ?: run {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            connectionReceiver = ConnectionChangedReceiver()
            context.registerReceiver(connectionReceiver, intentFilter)
        }
    }
}
