/*
 * Loads the banner shown on the second floor and reports it to the TwoLevelView. The banner list
 * request is chained through filterEndedLiveBanner. If the first banner links to a live class that
 * ended more than 30 minutes ago, that step empties the response data. The subscription is tied to
 * the presenter's compositeSubscription through subscribeForView. The view then receives the first
 * banner, or an error for an empty or failed response.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel

import android.net.Uri
import android.text.TextUtils
import exception.ApiException
import com.velrono.data.server.cspro.response.CSProRecentLessonRes
import com.lorlanex.android.platform.kt.subscribeForView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.lorlanex.android.tiku.utils.AppRedirecter
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SecondFloorPresenter<V : TwoLevelContract.TwoLevelView> : BasePresenter<V>(),
    TwoLevelContract.TwoLevelPresenter<V> {

    override fun loadBannerByCategory(categoryId: Int) {
        val observable = ApiFactory.getInstance().jApi
            .getTkBannerListV3(categoryId, 9)
            .flatMap { filterEndedLiveBanner(it) }

        // Only the first banner is shown. Empty data, including data cleared by the filter, is
        // reported through showError with the response message, and request errors are forwarded
        // as they are.
        subscribeForView(
            observable,
            compositeSubscription,
            mvpView,
            { response ->
                if (response.isSuccessful && response.data != null && response.data.isNotEmpty()) {
                    val banner = response.data[0]
                    (mvpView as TwoLevelContract.TwoLevelView).showBanner(banner)
                } else {
                    (mvpView as TwoLevelContract.TwoLevelView).showError(ApiException("首页连接请求失败：${response.message}"))
                }
            },
            { error ->
                (mvpView as TwoLevelContract.TwoLevelView).showError(error)
            }
        )
    }

    /**
     * 课表课程Id请求服务端, 其中有结课时间可以判断，课程还存活时不处理
     * @param response Banner响应数据
     */
    private fun filterEndedLiveBanner(response: TikuBannerRes): ObservableSource<TikuBannerRes> {
        // 0 判断轮播图是否需要展示，直接处理第一个
        if (!response.isSuccessful || response.data == null || response.data.isEmpty()) {
            // Failed or empty responses pass through unchanged and lead to showError later.
            return Observable.just(response)
        }
        val url = Uri.parse(response.data[0].url)
        // 1 判断轮播图是课表课程时需要处理
        if (!TextUtils.equals(url.host, "enterclass")) {
            return Observable.just(response)
        }
        // 2 轮播图跳客课程时需要拿到课程id
        val classId = AppRedirecter.getLongParams(url, "roomId")
        // A missing or non-positive roomId leaves the banner as it is.
        if (classId <= 0) {
            return Observable.just(response)
        }
        // 3 课程id查询是否结课
        val liveRes = ApiFactory.getInstance().jApi
            .getRecentLessonClassByClassIds(classId.toString())
            .execute()
        // A null body leaves the banner unfiltered.
        val lessonRes = liveRes.body() as CSProRecentLessonRes? ?: return Observable.just(response)

        if (lessonRes.isSuccessful && !lessonRes.data.isNullOrEmpty()) {
            val course = lessonRes.data[0]
            // There is a 30-minute grace period after endTime, in milliseconds: a lesson that
            // ended 29 minutes ago is kept, while one that ended 31 minutes ago is dropped.
            if (course.endTime + 1800 * 1000 < System.currentTimeMillis()) {
                // course over end filter
                response.data = null
            }
        }
        return Observable.just(response)
    }
}
