/*
 * Declares the report screen's MVP contract. The presenter loads a report by answer id, either for
 * a paper or for a practice, and looks up a category by its second-category id. The view receives
 * the details or the throwable. Nullable Int ids may be left out.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.velrono.data.server.studycenter.response.SCSecondCategoryRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.response.ExamReportDetailsRes

interface IQuestionReportContract {
    interface IView : MvpView {
        fun onGetSecondCategory(ret: SCSecondCategoryRes?)

        fun onGetReportSuccess(result: ExamReportDetailsRes)

        fun onGetReportFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getCategoryBySonCategoryId(secondCategoryId: Int)

        fun getReportDetails(userAnswerId: String, withTimeout: Boolean, paperId: Int, courseId: Int?, classId: Int?)

        fun getReportOfPractice(
            userAnswerId: String, paperId: Int, groupId: Int?,
            practiceKey: String?, withTimeout: Boolean, classId: Int?, courseId: Int?
        )
    }
}
