/*
 * Shows a dialog that lists circle user items, marks the item whose circleId matches the current
 * selection as checked, and closes when a row is tapped after passing that row's item to the
 * callback. setupList installs the list's layout, divider and row binding. refreshList then
 * recomputes the checked flags and hands the list to the adapter. updateSelection swaps in new
 * data and refreshes, so it relies on setupList having already installed the adapter.
 */
package com.lorlanex.android.socialcircle.user

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.engine.utils.dp
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSelectDialog
import com.lorlanex.android.socialcircle.databinding.SocialCircleTextSizeDialogBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleUserCircleListItemBinding

class UserCircleSelectDialog @JvmOverloads constructor(
    context: Context,
    selectItem: CircleUserItem,
    selectItemList: List<CircleUserItem>,
    isMultiSelectEnable: Boolean = false,
    selected: ((selectData: CircleUserItem) -> Unit)?

) : BaseSelectDialog<CircleUserItem>(
    context,
    selectItem,
    selectItemList,
    isMultiSelectEnable,
    selected
) {

    fun updateSelection(
        selectItem: CircleUserItem,
        selectItemList: List<CircleUserItem>
    ) {
        this.selectItem = selectItem
        // Copies the caller's list into a new list, but the items stay shared, so their checked
        // flags change on the caller's objects too.
        this.selectItemList = selectItemList.toMutableList()
        this.refreshList()
    }

    override fun refreshList() {
        if (selectItemList.isNotEmpty()) {
            selectItemList.forEach {
                // For circleIds 1, 2 and 3 with a selection of 2, only the second item is checked;
                // items that share the selected circleId are all checked.
                it.isChecked = it.circleId == selectItem.circleId
            }
        }
        // Throws ClassCastException if the base dialog inflated a different binding.
        val rv: RecyclerView = (binding as SocialCircleTextSizeDialogBinding).rv
        rv.bindingAdapter.models = selectItemList
    }

    override fun setupList() {
        super.setupList()
        val rv: RecyclerView = (binding as SocialCircleTextSizeDialogBinding).rv
        rv.linear().divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(R.dimen.HC)
            setMargin(16.dp, 16.dp, false)
            // Draw the divider below every item
            onEnabled { true }
        }.setup {
            addType<CircleUserItem>(R.layout.cn)
            onBind {
                val item = getModel<CircleUserItem>()
                getBinding<SocialCircleUserCircleListItemBinding>()
                itemView.setOnClickListener {
                    // With a null callback, a tap only dismisses the dialog.
                    selected?.invoke(item)
                    this@UserCircleSelectDialog.dismiss()
                }
            }
        }
    }
}
