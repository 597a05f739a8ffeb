package span

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lorlanex.android.studycenter.memorycard.htmlspanner.TagNodeHandler
import org.htmlcleaner.TagNode

/**
 * A tappable fill-in blank in a question text: the range [start, end) of the blank's node. The
 * view draws the blank's line itself, so the span draws no underline.
 */
class UnderLineSpan(
    private val start: Int,
    private val end: Int,
    val node: TagNode,
    val listener: UnderLineSpanListener?
) : ClickableSpan() {

    interface ClickListener {
        fun onClick(widget: View)
    }

    /** Gives the span the text it sits in and the handler that styles its node. */
    interface UnderLineSpanListener {
        fun getSpannableBuilder(): SpannableStringBuilder

        fun getTagNodeHandler(tagNode: TagNode): TagNodeHandler?
    }

    private var clickListener: ClickListener? = null

    fun getStart(): Int = start

    fun getEnd(): Int = end

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
