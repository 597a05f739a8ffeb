package com.lorlanex.android.tiku.ui.report.poster.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.poster.PosterDetailsData
import poster.ReportCardItem

/** The share posters of a report: the poster of each scene, and the exam countdown they show. */
interface PosterShareDetailsContract {

    interface View : MvpView {

        fun showCountDown(countDown: Int)

        fun showScenes(scenes: List<PosterDetailsData>)

        fun showError(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {

        fun loadCountDown(secondCategoryId: Int)

        fun loadScenes(scenes: List<ReportCardItem>)
    }
}
