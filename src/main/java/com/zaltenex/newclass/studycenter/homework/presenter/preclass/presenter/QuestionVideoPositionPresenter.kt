/*
 * Asks the combined repo for pre-class question video positions and hands the result, along with
 * homeworkId, to the view.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo

class QuestionVideoPositionPresenter
    : BasePresenter<IQuestionVideoPositionContract.View>(), IQuestionVideoPositionContract.Presenter {

    override fun getPreClassQuestionVideoPositions(
        lessonId: Long,
        homeworkId: Long,
        classId: Long,
    ) {
        // The repo takes classId before homeworkId, the reverse of this method's parameters. The
        // error lambda does nothing, and no loading indicator is requested.
        subscribeWithView(
            StudyCenterRepo.getInstance().getCombineRepo().getPreClassQuestionVideoPositions(
                AccountUtils.getAuthorization(),
                lessonId,
                classId,
                homeworkId
            ),
            compositeSubscription,
            mvpView,
            { res -> mvpView.onGetPreClassQuestionVideoPosition(homeworkId, res) },
            {},
            showLoading = false
        )
    }
}
