/*
 * Renders one row of a grouped material-activity card on the home page, filling content through
 * the base class's bind2. The first row shows the section title and "more" link. Later rows show a
 * divider instead. Backgrounds are chosen by position so the rows look like one rounded card. A
 * row tap passes the ListBean from the view tag to the callback, and "more" opens the group list
 * for the stored second category id.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.graphics.Color
import android.view.View
import app.ui.binding.HomeItemMaterialBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.material.MaterialGroupListActivity
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes.DataBean.ListBean
import material.activity.ActivityListViewHolder

class MaterialGroupViewHolder(
    private val binding: HomeItemMaterialBinding,
    itemClickCallback: Function1<ListBean, Unit>
) : ActivityListViewHolder(binding.root, itemClickCallback) {

    private val itemClickCallback: Function1<ListBean, Unit> = itemClickCallback

    init {
        binding.more.setOnClickListener { openMaterialGroupList(it) }
        itemView.setOnClickListener { onItemClick(it) }
    }

    private fun openMaterialGroupList(view: View) {
        val classId = SpStorage.getInstance().getSecondCategoryId(view.context)
        // !! throws when no id is stored, and parseInt throws on non-numeric text.
        MaterialGroupListActivity.launch(view.context, Integer.parseInt(classId!!))
    }

    private fun onItemClick(view: View) {
        // The cast relies on the tag being set to a ListBean during binding.
        val listBean = view.tag as ListBean
        itemClickCallback.invoke(listBean)
    }

    override fun bind(data: Any?, position: Int, maxHeight: Int, isFirstItem: Boolean, isLastItem: Boolean, groupSize: Int) {
        // 纠正UI样式
        if (isFirstItem) {
            binding.sectionTitle.visibility = View.VISIBLE
            binding.more.visibility = View.VISIBLE
            binding.materialGroup.divider.visibility = View.GONE

            if (groupSize == 1) {
                binding.materialGroup.root.setBackgroundResource(R.drawable.bg_card)
            } else {
                binding.materialGroup.root.setBackgroundResource(R.drawable.bg_card_top)
            }
        } else {
            if (isLastItem) {
                binding.materialGroup.root.setBackgroundResource(R.drawable.bg_card_bottom)
            } else {
                binding.materialGroup.root.setBackgroundColor(Color.WHITE)
            }
            binding.materialGroup.divider.visibility = View.VISIBLE
            binding.sectionTitle.visibility = View.GONE
            binding.more.visibility = View.GONE
        }
        // Styling runs before the type check, so rows whose data is not a ListBean are still
        // styled.
        if (data is ListBean) {
            bind2(data, position)
        }
    }

}
