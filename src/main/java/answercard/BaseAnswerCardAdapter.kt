package answercard

import android.content.Context
import app.answercard.AnswerCardAdapter
import com.lorlanex.android.tiku.model.view.IAnswerCard

/**
 * Base of the exercise answer-card grids: the cards, their column count or display mode, and the
 * listener told which card was tapped. Subclasses create and bind the cells.
 */
abstract class BaseAnswerCardAdapter(mContext: Context, list: List<IAnswerCard>?, mode: Int) :
    AnswerCardAdapter(mContext, list, mode) {

    interface OnCardClickListener : AnswerCardAdapter.OnCardClickListener
}
