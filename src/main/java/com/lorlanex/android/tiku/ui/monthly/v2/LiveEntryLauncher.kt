package com.lorlanex.android.tiku.ui.monthly.v2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.velrono.data.server.mall.bean.StrategyBean
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.account.util.LoginUtils
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.livesubscribe.LiveSubscribeDialog
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import account.AccountManager
import account.AccountNavigation

/**
 * 直播入口跳转，支持回放、进入直播与预约。
 */
class LiveEntryLauncher {

    fun enterLiveRoom(
        context: Context,
        bean: GoodsLiveDetailBean,
        strategyBean: StrategyBean?,
        belongPage: String?,
        position: Int,
        trackParam: String? = null
    ) {
        if (!AccountManager.getAccountService().isLogin()) {
            if (context is OneKeyLoginActivity && !LoginUtils.isOneKeyLoginDisabled(context)) {
                context.startOneKeyLogin()
            } else {
                AccountNavigation.toLogin(context)
            }
            return
        }

        if (LiveTimeUtils.isEnded(bean.endTime)) {
            // 已结束，走回放
            if (bean.hasPlaybackVideo()) {
                val videoWidth: Int = bean.videoWidth
                var screenOrientation = 0
                if (videoWidth > 0) {
                    val scale = bean.videoWidth.toFloat() / bean.videoHeight
                    screenOrientation = if (scale > 1) 2 else 1
                }
                AccountNavigation.playVideo(context, getBestVideoUrl(bean), bean.getTitle(), 0, bean.id, screenOrientation)
                MonthlyTrackHelper.trackLiveClick(context, position, if (TextUtils.isEmpty(trackParam)) "" else "$trackParam")
            }
        } else if (LiveTimeUtils.isLiving(bean.startTime, bean.endTime)) {
            // 直播中
            if (!AccountManager.getAccountService().isLogin() && !LoginUtils.isOneKeyLoginDisabled(context) && context is OneKeyLoginActivity) {
                context.startOneKeyLogin()
            } else {
                if (strategyBean != null) {
                    LiveEnterStat.onEnterLive(
                        context,
                        belongPage,
                        bean.getBelongSeatNum(),
                        bean.liveLessonId,
                        bean.liveLessonName,
                        bean.secondCategoryId,
                        bean.secondCategoryName,
                        bean.categoryId,
                        bean.categoryName,
                        bean.teacherId,
                        bean.teacherName,
                        bean.isSubscribe(),
                        null,
                        bean.isSummit(),
                        bean.isFree(),
                        bean.classId.toString(),
                        bean.cname,
                        strategyBean.getId(),
                        strategyBean.getName(),
                        strategyBean.getStrategyBelongExam(),
                        strategyBean.getStrategySortNum()
                    )
                } else {
                    LiveEnterStat.onEnterLive(
                        context,
                        belongPage,
                        bean.getBelongSeatNum(),
                        bean.liveLessonId,
                        bean.liveLessonName,
                        bean.secondCategoryId,
                        bean.secondCategoryName,
                        bean.categoryId,
                        bean.categoryName,
                        bean.teacherId,
                        bean.teacherName,
                        bean.isSubscribe(),
                        null,
                        bean.isSummit(),
                        bean.isFree(),
                        bean.classId.toString(),
                        bean.cname
                    )
                }
                val params = LiveParams(
                    bean.topId,
                    bean.sid,
                    bean.lessonId,
                    bean.cname,
                    bean.classId,
                    bean.liveLessonId,
                    bean.liveProductId,
                    bean.goodsId,
                    bean.id.toLong(),
                    if (!TextUtils.isEmpty(bean.getShowHeaderDetailPic())) bean.getShowHeaderDetailPic() else "",
                    bean.liveLessonName
                )
                LiveActivityProxy.enterLive(context, params, bean.classId, bean.isFree)
            }
            MonthlyTrackHelper.trackLiveClick(context, position, if (TextUtils.isEmpty(trackParam)) "" else "$trackParam")
        } else {
            // 未开始
            if (!bean.isSubscribe()) {
                openSubscribeDialog(context, bean, belongPage)
            }
        }
    }

    private fun openSubscribeDialog(context: Context?, bean: GoodsLiveDetailBean?, belongPage: String?) {
        if (bean == null) {
            ToastUtils2.showToast(context, "当前直播详情信息为空！")
            return
        }
        val subscribeBean = SubscribeBean().apply {
            source = 1
            startTime = bean.startTime
            endTime = bean.endTime
            liveId = bean.id.toLong()
            isSubscribe = bean.isSubscribe
            topId = bean.topId
            sid = bean.sid
            teacherId = bean.teacherId
            teacherName = bean.teacherName
            cname = bean.cname
            lastLessonId = bean.lessonId
            secondCategoryId = bean.secondCategoryId
            if (TextUtils.isEmpty(bean.secondCategoryName) && bean.secondCategoryId > 0) {
                bean.secondCategoryName = AccountManager.getCategoryService().getCategoryName(bean.secondCategoryId)
            }
            secondCategoryName = bean.secondCategoryName
            categoryId = bean.categoryId
            categoryName = bean.categoryName
            this.belongPage = belongPage
            lessonName = bean.getTitle()
            isFree = bean.isFree()
            isSummit = bean.isSummit()
            liveLessonId = bean.liveLessonId
            liveLessonName = bean.liveLessonName
            roomId = bean.classId
            seatNum = bean.getBelongSeatNum()
            liveProductId = bean.liveProductId
            goodsId = bean.goodsId
        }
        val strategyInfo = ExamChannelModel.getInstance().getStrategyBean(1, 2)
        if (strategyInfo != null) {
            subscribeBean.strategyBelongExam = strategyInfo.getStrategyBelongExam()
            subscribeBean.strategyId = strategyInfo.getId().toLong()
            subscribeBean.strategyName = strategyInfo.getName()
            subscribeBean.strategySortNum = strategyInfo.getStrategySortNum()
        }
        val act = context as Activity
        val subscribeDialog = LiveSubscribeDialog(act, context, subscribeBean, CompositeDisposable())
        subscribeDialog.setSubscribeSource(3)
        subscribeDialog.subscribe()
    }

    private fun getBestVideoUrl(bean: GoodsLiveDetailBean): String {
        return when {
            !TextUtils.isEmpty(bean.videoResourceInfoList[0].hdUrl) -> bean.videoResourceInfoList[0].hdUrl
            !TextUtils.isEmpty(bean.videoResourceInfoList[0].mdUrl) -> bean.videoResourceInfoList[0].mdUrl
            !TextUtils.isEmpty(bean.videoResourceInfoList[0].sdUrl) -> bean.videoResourceInfoList[0].sdUrl
            else -> ""
        }
    }
}
