/*
 * Builds one card page in code from the card carried in its arguments. It changes that
 * MemoryCardInfo in place as the user acts. refreshContent draws the card's HTML, replacing
 * underlined answers with blanks until they are shown. A tap on the content marks the answers
 * shown and draws again. When the canStudy argument is true, three buttons store a learn state on
 * the card and report it to the hosting activity, but only if that activity implements
 * MemoryCardStudyCallback.
 */
package com.zaltenex.newclass.cspro.v2.memorycard

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorlanex.android.studycenter.data.csprov7.memorycard.IShowAnswerClickHandler
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes.MemoryCardInfo
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes.MemoryCardTextItem
import com.lorlanex.android.studycenter.data.csprov7.memorycard.item.MemoryCardTipsItem
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.entity.CSProParams

/**
 * One memory card: its name and content, the underlined answers covered until the user taps the
 * content, and the choice of how well it is known (忘记 1, 模糊 2, 熟记 3), told to the page that holds
 * it through [MemoryCardStudyCallback].
 */
class MemoryCardStudyFragment : AppBaseFragment(), IShowAnswerClickHandler {

    companion object {
        private const val ARG_PARAMS = "arg_cspro_params"
        private const val ARG_CARD = "arg_card_info"
        private const val ARG_STUDY = "arg_can_study"

        /**
         * The card travels as a Serializable and is read back in onCreateView. canStudy alone
         * decides whether the learn-state buttons are built.
         */
        @JvmStatic
        fun newInstance(params: CSProParams, cardInfo: MemoryCardInfo, canStudy: Boolean): MemoryCardStudyFragment {
            val fragment = MemoryCardStudyFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PARAMS, params)
                putSerializable(ARG_CARD, cardInfo)
                putBoolean(ARG_STUDY, canStudy)
            }
            return fragment
        }

        /**
         * The lazy group matches each <u>…</u> pair on its own. For example, two answers in one
         * sentence give two matches rather than one span from the first <u> to the last </u>.
         */
        private val ANSWER = Regex("<u>(.*?)</u>", RegexOption.IGNORE_CASE)
    }

    private var cardInfo: MemoryCardInfo? = null
    private var contentView: TextView? = null
    private var tipsView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the arguments hold no card, cardInfo stays null: the title is blank, and refreshes,
        // taps and learn-state clicks all return early.
        cardInfo = arguments?.getSerializable(ARG_CARD) as? MemoryCardInfo
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, pad)

        val title = TextView(context)
        title.textSize = 18f
        title.setTextColor(Color.parseColor("#333333"))
        title.text = cardInfo?.memoryCardName
        root.addView(title)

        val content = TextView(context)
        content.textSize = 16f
        content.setTextColor(Color.parseColor("#333333"))
        content.setPadding(0, pad, 0, pad)
        content.setOnClickListener { handleShowAnswerClick() }
        contentView = content
        val scroll = ScrollView(context)
        scroll.addView(content)
        // A height of 0 with weight 1 gives the scroll whatever height is left, so the title, tips
        // and buttons stay on screen while long content scrolls.
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val tips = TextView(context)
        tips.setTextColor(Color.parseColor("#999999"))
        tipsView = tips
        root.addView(tips)

        // getBoolean returns false when the key is absent, so a fragment without the argument
        // shows no buttons.
        if (arguments?.getBoolean(ARG_STUDY) == true) {
            val buttons = LinearLayout(context)
            buttons.orientation = LinearLayout.HORIZONTAL
            // The number paired with each label is the value stored into learnState.
            listOf("忘记" to 1, "模糊" to 2, "熟记" to 3).forEach { (text, state) ->
                val button = TextView(context)
                button.text = text
                button.textSize = 16f
                button.gravity = Gravity.CENTER
                button.setPadding(0, pad, 0, pad)
                button.setOnClickListener { onLearnStateClick(state) }
                buttons.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(buttons)
        }
        refreshContent()
        return root
    }

    /**
     * changed is taken before the overwrite. For example, a card at 2 tapped on 模糊 reports false,
     * and tapped on 熟记 it stores 3 and reports true.
     */
    private fun onLearnStateClick(state: Int) {
        val info = cardInfo ?: return
        val changed = info.learnState != state
        info.learnState = state
        (activity as? MemoryCardStudyCallback)?.onMemoryCardLearnStateChange(info, changed)
    }

    /**
     * Marks the card and each content item as shown, then redraws. Nothing here covers the answers
     * again.
     */
    override fun handleShowAnswerClick() {
        val info = cardInfo ?: return
        info.isHasClickShowAnswer = true
        info.finalContentList?.forEach { it.handleShowAnswerClick() }
        refreshContent()
    }

    private fun refreshContent() {
        val info = cardInfo ?: return
        val html = info.content ?: ""
        // The answers also count as shown when any text item says so, so a card whose items were
        // opened earlier is drawn uncovered when its view is rebuilt.
        val shown = info.isHasClickShowAnswer ||
            info.finalContentList?.filterIsInstance<MemoryCardTextItem>()?.any { it.isShowAnswer } == true
        // Covered answers keep their length as a blank line to fill.
        val text = if (shown) html else ANSWER.replace(html) { "<u>" + "\u3000".repeat(it.groupValues[1].length) + "</u>" }
        contentView?.text = Html.fromHtml(text)
        // Each tips item goes on its own line. If the card has no content list, the text is set to
        // null and the view shows nothing.
        tipsView?.text = info.finalContentList?.filterIsInstance<MemoryCardTipsItem>()?.joinToString("\n") { it.tips }
    }
}
