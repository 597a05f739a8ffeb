/*
 * Binds one item of a chapter-knowledge list. The model's type and lockType pick the icon, text
 * colour, label and progress bar state. Each item is also offset so that positions within a
 * section follow a six-step horizontal pattern. bind(item) stores the model in the container tag,
 * and the click listener set in init reads it back and forwards it to knowledgeCallback unless
 * lockType is 2. For type 0 items bind rewrites lockType, so the click check relies on bind having
 * run first.
 */
package welsanex

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WelsaNexItemBinding2
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexKnowledgeModel
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ChapterKnowledgeViewHolder(
        private val binding: WelsaNexItemBinding2,
        private val knowledgeCallback: (WelsaNexKnowledgeModel) -> Unit
)
    : BaseViewHolder(binding.root) {

    /**
     * Top and bottom margins are converted from dp to pixels once per holder, while left margins
     * are converted on every bind.
     */
    private var firstItemTopMargin = DensityUtils.dp2px(binding.root.context, 30F)
    private var itemBottomMargin = DensityUtils.dp2px(binding.root.context, 40F)

    init {
        binding.container.setOnClickListener {
            onClick(it)
            // Tracking runs after onClick returns, so locked items that return early are still
            // tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun onClick(it: View?) {
        // Assumes bind has already stored a WelsaNexKnowledgeModel in the tag; any other
        // tag makes this cast throw.
        val model = binding.container.tag as WelsaNexKnowledgeModel
        // Locked items do not react to clicks
        if (model.lockType == 2) {
            return
        }
        knowledgeCallback.invoke(model)
    }

    override fun bind(item: Any?) {
        if (item is WelsaNexKnowledgeModel) {
            binding.container.tag = item
            // The plus icon is reset on every bind because RecyclerView reuses holders, and only
            // the type 2 branch shows it again.
            binding.ivPlus.visibility = View.GONE

            if (item.type == 0) {
                val treeNode = item.node
                // A type 0 item with no node or no node content leaves the previous row's text,
                // icon and progress in place.
                if (treeNode != null && treeNode.content != null) {
                    // This cast throws if the node content is any other class.
                    val nodeModel = treeNode.content as ChapterKnowledgeNodeModel
                    binding.tvKnowledgeName.text = nodeModel.knowledgeName
                    if (nodeModel.isDoubleAllCompleted) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    binding.progressBar.max = nodeModel.totalCount
                    binding.progressBar.progress = nodeModel.doneCount

                    // An item with no completed questions and a nonzero lockType is shown locked
                    // and forced to lockType 2, and any other item is forced to 0. For example,
                    // doneCount 0 with lockType 1 becomes 2 and ignores clicks, and doneCount 3
                    // with lockType 1 becomes 0.
                    if (nodeModel.doneCount == 0 && item.lockType != 0) {
                        binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_item_lock_icon)
                        binding.tvKnowledgeName.setTextColor(Color.parseColor("#AFAFAF"))
                        item.lockType = 2
                        // This overrides the visibility set just above, so locked items never show
                        // the bar.
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_item_icon)
                        binding.tvKnowledgeName.setTextColor(Color.parseColor("#010B16"))
                        item.lockType = 0
                    }
                }
            } else if (item.type == 1) {
                // Type 1 items keep their incoming lockType: 1 uses the close icon, 0 uses the
                // open icon and a different label, and any other value gets the grey text and lock
                // icon.
                binding.tvKnowledgeName.text = "开宝箱"
                binding.tvKnowledgeName.setTextColor(Color.parseColor("#010B16"))
                binding.progressBar.visibility = View.GONE
                if (item.lockType == 1) {
                    binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_close_item_icon)
                } else if (item.lockType == 0) {
                    binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_open_item_icon)
                    binding.tvKnowledgeName.text = "宝箱已开"
                } else {
                    binding.tvKnowledgeName.setTextColor(Color.parseColor("#AFAFAF"))
                    binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_lock_item_icon)
                }
            } else if (item.type == 2) {
                binding.progressBar.visibility = View.GONE
                // Type 2 does not recompute lockType; it only displays the value the model already
                // carries.
                if (item.lockType == 2) {
                    binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_item_lock_icon_v2)
                    binding.tvKnowledgeName.setTextColor(Color.parseColor("#AFAFAF"))
                } else {
                    binding.ivKnowledge.setImageResource(R.mipmap.chapter_exrcise_knowledge_item_icon_v2)
                    binding.tvKnowledgeName.setTextColor(Color.parseColor("#010B16"))
                }
                binding.ivPlus.visibility = View.VISIBLE
                binding.tvKnowledgeName.text = "复习巩固"
            }
        }
    }

    override fun bind(item: Any?, position: Int, positionInSection: Int, isSectionFirst: Boolean, isSectionLast: Boolean, sectionSize: Int) {
        super.bind(item, position, positionInSection, isSectionFirst, isSectionLast, sectionSize)

        // For non-negative positions posRem is 0 to 5. For example, positionInSection 7 gives 1,
        // which means a left margin of 53dp.
        val posRem = positionInSection % 6
        Log.i("ChapterExrciseKnowledge", "  bind  sectionSize=$sectionSize" +
                " isSectionFirst=$isSectionFirst isSectionLast=$isSectionLast" +
                " positionInSection=$positionInSection")
        // Every margin is assigned on each bind, so values left from a previous binding of this
        // reused holder are overwritten.
        val layoutParams = binding.container.layoutParams as RecyclerView.LayoutParams
        layoutParams.bottomMargin = itemBottomMargin
        // Only the first item of each section gets the extra top margin, and every item gets the
        // same bottom margin.
        if (positionInSection == 0) {
            layoutParams.topMargin = firstItemTopMargin
        } else {
            layoutParams.topMargin = 0
        }

        // Left margin follows a repeating pattern of six items
        when(posRem) {
            0 -> {
                layoutParams.leftMargin = DensityUtils.dp2px(binding.root.context, 97F)
            }
            1 -> {
                layoutParams.leftMargin = DensityUtils.dp2px(binding.root.context, 53F)
            }
            2 -> {
                layoutParams.leftMargin = DensityUtils.dp2px(binding.root.context, 29F)
            }
            3 -> {
                layoutParams.leftMargin = DensityUtils.dp2px(binding.root.context, 49F)
            }
            4 -> {
                layoutParams.leftMargin = DensityUtils.dp2px(binding.root.context, 93F)
            }
            5 -> {
                layoutParams.leftMargin = DensityUtils.dp2px(binding.root.context, 139F)
            }
            else -> {
                layoutParams.leftMargin = firstItemTopMargin
            }
        }
    }
}
