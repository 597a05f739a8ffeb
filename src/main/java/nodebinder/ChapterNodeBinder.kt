/*
 * Binds a favorites-tree row from a CategoryFavoriteBean node; the section and knowledge-point
 * binders subclass it, overriding the item type and, for sections, the icons. One click listener
 * serves every row's practise button and tells the rows apart by the bean stored in the button's
 * tag.
 */
package nodebinder

import android.view.View
import app.ui.binding.MyCollectionTreeChapterBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteBean
import com.lorlanex.android.tiku.ui.monthly.ExerciseButtonType
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/**
 * A chapter row of the favorites tree (item type 0): name, number of favorited questions, an
 * expand icon when it has sections, and a practise button whose tag is the row's bean, handled by
 * [onExerciseClick].
 */
open class ChapterNodeBinder(private val onExerciseClick: View.OnClickListener) :
    TreeViewBinder<ChapterNodeBinder.FavoriteNodeViewHolder>() {

    override fun getLayoutId(): Int = R.layout.my_collection_item_tree_chapter

    override fun getItemType(): Int = 0

    override fun provideViewHolder(itemView: View): FavoriteNodeViewHolder = FavoriteNodeViewHolder(itemView)

    override fun bindView(holder: FavoriteNodeViewHolder, position: Int, node: TreeNode<*>) {
        // The node's content must be a CategoryFavoriteBean, or this cast throws.
        val bean = node.content as CategoryFavoriteBean
        val binding = holder.binding
        binding.tvTitle.text = bean.name
        // Calls the overridable getItemType, so chapter rows are bold while section (1) and
        // knowledge-point (2) rows are not.
        binding.tvTitle.paint.isFakeBoldText = getItemType() == 0
        // A null id list shows as 0题.
        binding.tvCount.text = "${bean.questionIds?.size ?: 0}题"
        if (bean.childrenList.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so rows without
            // children keep the same layout as rows with them.
            binding.middleImage.visibility = View.INVISIBLE
        } else {
            binding.middleImage.visibility = View.VISIBLE
            binding.middleImage.setImageResource(expandIcon(node.isExpand))
        }
        binding.tvExercise.setType(ExerciseButtonType.TYPE_EXERCISE)
        binding.tvExercise.tag = bean
        binding.tvExercise.setOnClickListener(onExerciseClick)
    }

    protected open fun expandIcon(expanded: Boolean): Int =
        if (expanded) R.mipmap.img_minus_level_1 else R.mipmap.img_plus_level_1

    class FavoriteNodeViewHolder(itemView: View) : TreeViewBinder.ViewHolder(itemView) {
        val binding: MyCollectionTreeChapterBinding = MyCollectionTreeChapterBinding.bind(itemView)
    }
}
