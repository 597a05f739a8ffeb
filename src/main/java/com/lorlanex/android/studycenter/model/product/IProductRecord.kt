package com.lorlanex.android.studycenter.model.product

import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo

/**
 * A recorded lesson of a product's catalogue; courseVideoIndex is its place in the page's video list,
 * and the pre-class exercise is the one the lesson has, if any.
 */
interface IProductRecord : IProductLesson {
    val courseVideoIndex: Int
    val csProPreClassExerciseInfo: CSProPreClassExerciseInfo?
}
