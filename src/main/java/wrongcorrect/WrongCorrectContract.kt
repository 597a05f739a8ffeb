package wrongcorrect

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.data.csprov7.UserErrorAndCorrectQuestionCount

/** 错题整理分析: the counts of the user's wrong questions, and questions recommended to practise. */
interface WrongCorrectContract {

    interface View : MvpView {
        fun onUserErrorCountLoaded(userErrorAndCorrectQuestionCount: UserErrorAndCorrectQuestionCount?)

        fun onUserErrorCountFailed(throwable: Throwable)

        /** requestType is the number of questions asked for. */
        fun onRecommendQuestionsLoaded(requestType: Int, list: ArrayList<Long>)

        fun onRecommendQuestionListFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun loadUserErrorCount(
            userId: Long,
            goodsId: Int,
            categoryId: Int,
            secondCategoryId: Int,
            cycleType: Int,
            sourceType: Int
        )

        fun loadRecommendQuestions(userId: Long, categoryId: Int, count: Int)
    }
}
