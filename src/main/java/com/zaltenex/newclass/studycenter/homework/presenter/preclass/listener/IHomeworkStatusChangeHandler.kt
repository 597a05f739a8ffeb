package com.zaltenex.newclass.studycenter.homework.presenter.preclass.listener

/** Told when the state of the lesson's homework changed (answered, submitted), to reload it. */
interface IHomeworkStatusChangeHandler {
    fun onHomeworkStatusChange()
}
