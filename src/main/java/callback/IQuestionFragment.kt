package callback

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.model.BaseTopic
import ui.binding.IncludedBinding

/** One question's fragment: its list, its answer sheet and the parts around them. */
interface IQuestionFragment : CommentParamsProvider {
    fun getHostFragment(): Fragment?

    fun getRecyclerView(): RecyclerView

    fun getBottomSheetContainer(): ViewGroup?

    fun getBottomSheetBehaviorOrNull(): StopOverBottomSheetBehavior<*>?

    fun getCanNotDoLayout(): IncludedBinding

    fun getQuestionCommentParams(): IQuestionCommentContract.HqQuestionCommentParams

    fun scrollToTop()

    /** Draws the question and its analysis into the views a share picture is taken from. */
    fun populateShareViews()

    fun getCurrentFirstTopic(): BaseTopic? {
        return null
    }
}
