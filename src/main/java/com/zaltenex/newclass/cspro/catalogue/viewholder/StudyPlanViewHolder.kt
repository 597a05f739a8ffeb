/*
 * Renders one study-plan row of the catalogue list and passes taps to an optional item listener.
 * bind casts the item to StudyPlanItem, stores it in the row's tag, then fills the title,
 * duration, title colour, mastery tag and study status. The click handler set in init reads that
 * tag back together with the holder's current adapter position.
 */
package com.zaltenex.newclass.cspro.catalogue.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zaltenex.newclass.studycenter.coursedetail.catelogue.item.CatalogueItem
import com.zaltenex.newclass.utils.TimeFormatter
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ItemStudyPlanBinding2
import com.zaltenex.newclass.cspro.catalogue.item.StudyPlanItem

class StudyPlanViewHolder(
    private val binding: ItemStudyPlanBinding2,
    private val listener: AbstractBaseRecycleViewAdapter.OnItemClickListener<CatalogueItem<*>>? = null
) : CatalogueItemViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder has no valid
            // position, for example during removal, so such taps are dropped.
            val position = adapterPosition
            if (position == -1) return@setOnClickListener
            val item = itemView.tag as? CatalogueItem<*> ?: return@setOnClickListener
            listener?.onItemClick(item, position)
        }
    }

    override fun bind(catalogueItem: CatalogueItem<*>, position: Int) {
        // Items that are not a StudyPlanItem return before the tag or any view is touched, so the
        // row keeps what it showed before.
        val studyPlanItem = catalogueItem as? StudyPlanItem ?: return
        itemView.tag = studyPlanItem

        with(binding) {
            // 名称/标题
            tvTitle.text = studyPlanItem.title()

            tvDuration.visibility = View.VISIBLE
            // 时长
            val playTimeText = TimeFormatter.formatDuration(studyPlanItem.duration().toInt())
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = "时长 $playTimeText"
            // 标题颜色
            val context = root.context
            // Selected rows take a colour from a resource, and unselected rows get a fixed colour,
            // so a recycled row does not keep the highlight.
            if (studyPlanItem.isSelected(position)) {
                tvTitle.setTextColor(context.getResources().getColor(StudyCenterResources.color.T5))
            } else {
                tvTitle.setTextColor(Color.parseColor("#010B16"))
            }

            // 考点/掌握情况
            val tag = studyPlanItem.masteryLabel()
            if (TextUtils.isEmpty(tag)) {
                tvMasteryTag.visibility = View.GONE
            } else {
                tvMasteryTag.visibility = View.VISIBLE
                tvMasteryTag.text = tag
                // Only the three known labels set a fill colour; any other non-empty label is
                // shown with whatever fill the tag view already had.
                when (tag) {
                    "未掌握" -> tvMasteryTag.setFillColor(Color.parseColor("#FF7358"))
                    "待加强" -> tvMasteryTag.setFillColor(Color.parseColor("#FFB760"))
                    "已掌握" -> tvMasteryTag.setFillColor(Color.parseColor("#4F46E5"))
                }
            }

            // 学习状态
            val disPlay = when (studyPlanItem.item.studyPlanDetail().complete) {
                1 -> "已学完"
                else -> {
                    // When complete is not 1, videoStudyRate chooses the text: 0 or less means not
                    // studied, 1 to 99 shows the rate (45 gives "已学 45%"), and 100 or more counts
                    // as finished.
                    if (studyPlanItem.item.studyPlanDetail().videoStudyRate <= 0) {
                        "未学习"
                    } else if (studyPlanItem.item.studyPlanDetail().videoStudyRate < 100) {
                        "已学 " + studyPlanItem.item.studyPlanDetail().videoStudyRate + "%"
                    } else {
                        "已学完"
                    }
                }
            }
            if (TextUtils.isEmpty(disPlay)) {
                studyStatusDivider.visibility = View.GONE
                tvStudyStatus.visibility = View.GONE
            } else {
                tvStudyStatus.text = disPlay
                studyStatusDivider.visibility = View.VISIBLE
                tvStudyStatus.visibility = View.VISIBLE
            }
        }
    }

}
