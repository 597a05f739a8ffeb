/*
 * Loads the countdown for a second-level category and the current calendar year through JApi, then
 * hands the outcome to the attached view. A successful result shows the count and a message. A
 * failed result and a stream error both reach the view through showError.
 */
package com.lorlanex.android.tiku.ui.home.course

import com.lorlanex.android.platform.kt.subscribeResult
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.CountDownRes
import java.util.Calendar

/**
 * 按分类和当前年份加载倒计时
 */
open class CountDownPresenter<V : CourseContract.View2>(private val jApi: JApi) :
    BasePresenter<V>(),
    CourseContract.Presenter<V> {

    override fun loadCourses(secondCategoryId: Int) {
        val year = Calendar.getInstance()[Calendar.YEAR]
        jApi.getCountDown(secondCategoryId, year).subscribeResult(
            compositeSubscription,
            mvpView,
            { result: CountDownRes ->
                if (result.isSuccessful) {
                    mvpView.showCount(result.data.countDown)
                    // A null url is still shown, as an empty message, instead of being skipped.
                    mvpView.showMessage(result.data.url ?: "")
                } else {
                    mvpView.showError(Exception(result.message))
                }
            },
            { throwable: Throwable ->
                mvpView.showError(
                    throwable
                )
            }
        )
    }

}
