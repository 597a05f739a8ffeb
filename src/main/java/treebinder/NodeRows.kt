package treebinder

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

/**
 * Fills a row of the good-questions tree from its node: title, done/total, the practise button
 * (continue when the node is in recordSet) and the accuracy. The button carries the node as its tag.
 * expandIcons: the minus/plus icons of the row's level, or null for a row that never expands.
 */
internal fun bindNodeRow(
    holder: WelsaNexViewHolder,
    node: TreeNode<*>,
    recordSet: Set<Long>,
    bold: Boolean,
    expandIcons: Pair<Int, Int>?,
    alwaysShowArrow: Boolean
) {
    val model = node.content as ChapterKnowledgeNodeModel
    holder.titleView.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    holder.titleView.setTextColor(Color.parseColor(if (model.nodeType >= 3) "#616A73" else "#010B16"))
    holder.titleView.text = model.knowledgeName
    holder.countRatioView.text = "${model.doneCount}/${model.totalCount}"
    val exerciseType = model.getExerciseType(recordSet)
    holder.exerciseView.text = exerciseType.typeName
    holder.exerciseView.setType(exerciseType)
    holder.rightPercentView.text = "正确率${model.accuracy}%"
    // A row without children of its own keeps the icon's space but shows none, unless the page
    // always shows it.
    val showArrow = expandIcons != null && model.nodeType < 3 &&
        (alwaysShowArrow || !node.childList.isNullOrEmpty())
    holder.middleImage.visibility = if (showArrow) View.VISIBLE else View.INVISIBLE
    if (showArrow) {
        holder.middleImage.setImageResource(if (node.isExpand) expandIcons!!.first else expandIcons!!.second)
    }
    holder.exerciseView.tag = node
}

internal val LEVEL_1_ICONS = Pair(R.mipmap.img_minus_level_1, R.mipmap.img_plus_level_1)
internal val LEVEL_2_ICONS = Pair(R.mipmap.img_minus_level_2, R.mipmap.img_plus_level_2)
