package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import exercisemodel.DayExerciseModel

/** The daily practice page: the day's clock-in summary, the clock-in records of a date range and the ranking. */
interface DayExerciseContract {

    interface DayExerciseView : MvpView {

        fun onDayExerciseLoaded(req: DayExerciseModel)

        fun onDayExerciseFailure(throwable: Throwable)
    }

    interface Presenter<V : DayExerciseView> : MvpPresenter<V> {

        /** startTime and endTime bound the clock-in records asked for, in milliseconds. */
        fun getDayExerciseData(
            passport: String,
            categoryId: Int,
            secondCategoryId: Int,
            materialId: Long,
            startTime: Long,
            endTime: Long
        )
    }
}
