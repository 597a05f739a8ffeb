/*
 * Fetches the three parts of the daily practice page in parallel and combines them into one
 * DayExerciseModel for the view. Observable.zip waits for the day's clock-in, the records between
 * startTime and endTime, and the weekly ranking. A day summary that is not successful fails the
 * whole load, while an unsuccessful ranking only leaves that part null. Work runs on io, results
 * arrive on the main thread, and they are dropped when the presenter is no longer active.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.dayexercise.response.UserClockInfoRes
import com.lorlanex.android.tiku.data.rank.RankListRes
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes
import exception.ApiException
import exercisemodel.DayExerciseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Loads the daily practice page in one go: the day's clock-in summary, the user's clock-in records
 * between startTime and endTime, and the weekly ranking of the second-level category.
 */
class DayExercisePresenter<V : DayExerciseContract.DayExerciseView>(private val jApi: JApi) :
    BasePresenter<V>(), DayExerciseContract.Presenter<V> {

    override fun getDayExerciseData(
        passport: String,
        categoryId: Int,
        secondCategoryId: Int,
        materialId: Long,
        startTime: Long,
        endTime: Long
    ) {
        val clockIn = jApi.getUserClockIn(
            passport, categoryId, secondCategoryId, materialId, QType.getAllQuestionTypeString(), 1
        )
        val clockInList = jApi.getUserClockInList(passport, categoryId, startTime, endTime)
        val ranking = jApi.getRankList(passport, secondCategoryId, WEEKLY_RANKING)
        // zip emits once it has all three results, and an error from any one request ends the load
        // with onDayExerciseFailure and no model.
        compositeSubscription.add(
            Observable.zip(clockIn, clockInList, ranking,
                Function3<UserClockInRes, UserClockInfoRes, RankListRes, DayExerciseModel> { day, records, rank ->
                    if (!day.isSuccessful) throw ApiException(day.message)
                    // A successful day response without data still yields a default DataBean. The
                    // records are not checked for success, only for null data, and are copied into
                    // a mutable list.
                    DayExerciseModel(
                        day.data ?: UserClockInRes.DataBean(),
                        records.data?.toMutableList(),
                        if (rank.isSuccessful) rank.data else null
                    )
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    if (isActive) mvpView.onDayExerciseLoaded(model)
                }, { throwable ->
                    if (isActive) mvpView.onDayExerciseFailure(throwable)
                })
        )
    }

    companion object {
        /** getRankList's type for the weekly ranking. */
        private const val WEEKLY_RANKING = 1
    }
}
