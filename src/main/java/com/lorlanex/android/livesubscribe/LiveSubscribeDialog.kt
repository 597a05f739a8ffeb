package com.lorlanex.android.livesubscribe

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import account.AccountManager
import account.AccountNavigation
import com.lorlanex.android.tiku.utils.ToastUtils
import com.velrono.data.DataManager
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Books a live lesson for the signed-in user (a user who is not signed in is sent to sign in
 * first) and, once booked, tells the user so and offers to share the lesson through the page's
 * callback.
 */
class LiveSubscribeDialog(
    private val activity: Activity,
    private val context: Context,
    private var subscribeBean: SubscribeBean,
    private val disposable: CompositeDisposable
) {

    /** What the page lends the dialog: its root view, and the lesson's share card and how it is shared. */
    interface Callback {
        fun getRootView(): View
        fun onShare(activity: Activity?, disposable: CompositeDisposable?, v: View?, liveShareBean: GoodsLiveShareBean?)
        fun getShareBean(): GoodsLiveShareBean
    }

    private var callback: Callback? = null
    /** The terminal the booking is made from (templateTerminalType). */
    private var sourceType = 1
    private var from = 0
    private var subscribeType = 0

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setSourceType(sourceType: Int) {
        this.sourceType = sourceType
    }

    fun setFrom(from: Int) {
        this.from = from
    }

    fun setSubscribeType(subscribeType: Int) {
        this.subscribeType = subscribeType
    }

    fun setSubscribeBean(bean: SubscribeBean) {
        subscribeBean = bean
    }

    fun updateSubscribeBean(bean: SubscribeBean) {
        subscribeBean = bean
    }

    /** Where the booking is made from, sent with it. */
    fun setSubscribeSource(source: Int) {
        subscribeBean.source = source
    }

    fun subscribe() {
        show()
    }

    fun start() {
        show()
    }

    fun show() {
        if (!AccountManager.getInstance().isLogin) {
            AccountNavigation.startLogin(context)
            return
        }
        val bean = subscribeBean
        disposable.add(
            DataManager.getInstance().eduServerApi.subscribeLiveLesson(
                AccountManager.getInstance().passport, bean.liveId, bean.source, sourceType, bean.belongPage,
                bean.seatNum.toString(), bean.strategyId.toInt(), bean.strategyName, bean.strategyBelongExam,
                bean.strategySortNum
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        showBooked()
                    } else {
                        ToastUtils.showShort(context, res.message ?: "预约失败")
                    }
                }, { e ->
                    Logger.e(this, "subscribe live", e)
                    ToastUtils.showShort(context, "预约失败，请稍后重试")
                })
        )
    }

    private fun showBooked() {
        if (activity.isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle("预约成功")
            .setMessage("开课前会提醒你，记得准时来听课")
            .setNegativeButton("知道了", null)
        val callback = callback
        if (callback != null) {
            builder.setPositiveButton("分享给好友") { _, _ ->
                callback.onShare(activity, disposable, callback.getRootView(), callback.getShareBean())
            }
        }
        builder.show()
    }
}
