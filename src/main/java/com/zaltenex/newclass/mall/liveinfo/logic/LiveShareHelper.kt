package com.zaltenex.newclass.mall.liveinfo.logic

import android.app.Activity
import android.content.Context
import com.lorlanex.android.platform.utils.ShareUtils
import com.lorlanex.android.tiku.utils.DateUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean
import io.reactivex.disposables.CompositeDisposable

/**
 * Shares a live lesson to WeChat as a web card: the lesson's name, its time, and the app link that
 * opens the lesson.
 */
class LiveShareHelper(
    private val activity: Activity,
    private val context: Context,
    private val disposable: CompositeDisposable,
    private val shareBean: GoodsLiveShareBean
) {

    fun share() {
        val desc = "直播时间：" + DateUtils.format(shareBean.startTime, "MM月dd日 HH:mm")
        val url = "tiku://open/live?id=" + shareBean.id
        ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, shareBean.name, desc, url, context.applicationInfo.icon)
    }
}
