/*
 * Binds the single summary row above the tree from a presenter carried as the node's content. The
 * row shows the number of answered questions and the accuracy percentage. The labels are set in
 * code on every bind, next to their values.
 */
package treebinder

import android.view.View
import app.ui.binding.GoodQuestionsItemTopBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder
import welnolor.WelnoLorPresenter

/** The summary row on top of the good-questions tree (item type 0): questions answered and accuracy. */
class TopNodeBinder : TreeViewBinder<TopNodeBinder.TopNodeViewHolder>() {

    class TopNodeViewHolder(view: View) : TreeViewBinder.ViewHolder(view) {
        /**
         * The binding is built once per holder, so bindView only writes text.
         */
        val binding: GoodQuestionsItemTopBinding = GoodQuestionsItemTopBinding.bind(view)
    }

    override fun provideViewHolder(view: View): TopNodeViewHolder = TopNodeViewHolder(view)

    override fun getLayoutId(): Int = R.layout.good_questions_item_top

    override fun getItemType(): Int = 0

    override fun bindView(holder: TopNodeViewHolder, position: Int, node: TreeNode<*>) {
        // If the content is not that presenter, or its statistics are null, both values fall back
        // to 0, so the row reads 0 and 0%.
        val statics = (node.content as? WelnoLorPresenter)?.goodsQuestionsStatics
        holder.binding.answerLabelText.text = "已答题数"
        holder.binding.answerCountText.text = "${statics?.answerCount ?: 0}"
        holder.binding.correctLabelText.text = "正确率"
        holder.binding.correctRateText.text = "${statics?.correctRate ?: 0}%"
    }
}
