package chapter

import com.lorlanex.android.platform.mvp.MvpView

/** Clearing the practice records of a question box's chapters. */
interface ResetChapterContract {

    interface View : MvpView {

        /** The records were cleared: the page shows the box again. */
        fun refreshFragment()

        fun onError(throwable: Throwable)
    }
}
