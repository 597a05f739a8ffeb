package com.lorlanex.android.tiku.ui.report.poster.presenter

import com.lorlanex.android.tiku.data.poster.PosterDetailsData

/** A report page's side of the posters: the loaded posters, or the failure, and the countdown. */
interface PosterShareContract {

    interface View : PosterShareDetailsContract.View {

        fun onGetPostersSuccess(list: List<PosterDetailsData>)

        fun onGetPostersFailure(throwable: Throwable)

        /** The exam countdown, which the poster texts put in place of their placeholder. */
        fun onGetSourceType(type: Int)

        override fun showScenes(scenes: List<PosterDetailsData>) {
            onGetPostersSuccess(scenes)
        }

        override fun showError(throwable: Throwable) {
            onGetPostersFailure(throwable)
        }

        override fun showCountDown(countDown: Int) {
            onGetSourceType(countDown)
        }
    }
}
