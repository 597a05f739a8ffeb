package com.zaltenex.newclass.studycenter.homework.presenter

import com.velrono.data.server.entity.HomeworkAnswer
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IUpDateDBUserAnswerContract {
    interface IView : MvpView {
        /**
         * id is the save time that suffixes both cache keys of this save.
         */
        fun onUpDateDBUserAnswerSuccess(id: Long)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun upDateDBUserAnswer(questionInfoList: ArrayList<QuestionInfo>?, submitAnswerList: List<HomeworkAnswer>?)
    }
}
