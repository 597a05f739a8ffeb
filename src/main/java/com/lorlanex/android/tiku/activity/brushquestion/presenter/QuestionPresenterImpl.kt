package com.lorlanex.android.tiku.activity.brushquestion.presenter

import com.lorlanex.android.platform.mvp.MvpView

/**
 * The question presenter the match screen creates; it loads like [QuestionPresenter].
 */
class QuestionPresenterImpl<V : MvpView> : QuestionPresenter<V>()
