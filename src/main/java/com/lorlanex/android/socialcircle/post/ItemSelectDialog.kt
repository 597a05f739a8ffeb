/*
 * Shows a list of selectable items in a dialog and reports the tapped one. initRecyclerView builds
 * a linear list with divider lines and one row layout for every item, and refreshList marks
 * checked rows before handing the list to the adapter. Each tap passes the item to onSelect and
 * closes the dialog. updateSelection swaps in a new selection and list, then refreshes.
 * initDialogSize makes the window full width and 40% of the screen height.
 */
package com.lorlanex.android.socialcircle.post

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.engine.utils.dp
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSelectDialog
import com.lorlanex.android.socialcircle.databinding.SocialCircleTextSizeDialogBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleTextSizeSettingItemBinding
import com.drake.brv.annotaion.DividerOrientation

class ItemSelectDialog(
    context: Context,
    selectItem: SelectableItem,
    selectItemList: List<SelectableItem>,
    multiSelect: Boolean = false,
    onSelect: ((SelectableItem) -> Unit)?
) : BaseSelectDialog<SelectableItem>(
    context,
    selectItem,
    selectItemList,
    multiSelect,
    onSelect
) {

    /**
     * Calls the callback, if one is set, with the tapped item, then dismisses, so each tap picks
     * one item and ends the dialog.
     */
    private fun handleItemClick(item: SelectableItem, view: View) {
        onSelect?.invoke(item)
        dismiss()
    }

    private fun configureDivider(divider: DefaultDecoration) {
        with(divider) {
            orientation = DividerOrientation.HORIZONTAL
            setColorRes(R.color.divider_color)
            setMargin(16.dp, 16.dp, false)
            // The enable check answers true for every holder, so a divider is drawn for every row.
            onEnabled {
                isDividerEnabled(this)
            }
        }
    }

    private fun isDividerEnabled(holder: BindingAdapter.BindingViewHolder): Boolean {
        return true
    }

    private fun setupRecycler(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Every SelectableItem maps to the same row layout, whatever its position.
        setup.addType<SelectableItem> {
            getItemLayout(this, it)
        }
        setup.onBind {
            bindItem(this)
        }
    }

    private fun getItemLayout(item: SelectableItem, position: Int): Int {
        return R.layout.social_circle_text_size_setting_item
    }

    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<SelectableItem>()

        // Create the item binding reflectively on first bind, reuse the cached one afterwards
        if (holder.viewBinding == null) {
            // Calls the binding class's static bind(View) through reflection and caches the result
            // on the holder so later binds skip it.
            val binding = SocialCircleTextSizeSettingItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as SocialCircleTextSizeSettingItemBinding
            holder.viewBinding = binding
        } else {
            holder.viewBinding as SocialCircleTextSizeSettingItemBinding
        }

        // The listener is set again on each bind so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            handleItemClick(item, it)
        }
    }

    fun updateSelection(selectItem: SelectableItem, selectItemList: List<SelectableItem>) {
        this.selectItem = selectItem
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        this.selectItemList = selectItemList.toMutableList()
        refreshList()
    }

    override fun refreshList() {
        if (selectItemList.isNotEmpty()) {
            selectItemList.forEach {
                // A row is checked when its option type equals the selection's; if two items share
                // that type, both are checked.
                it.setChecked(it.option.type == selectItem.option.type)
            }
        }
        val rv = (binding as SocialCircleTextSizeDialogBinding).rv
        rv.bindingAdapter.models = selectItemList
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        val rv = (binding as SocialCircleTextSizeDialogBinding).rv
        rv.linear().divider {
            configureDivider(this)
        }.setup {
            setupRecycler(this, it)
        }
    }

    override fun initDialogSize() {
        super.initDialogSize()
        window?.apply {
            // For example, a screen height of 2000 px gives a window height of 800 px.
            val ratio = 0.4
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (DensityUtils.getScreenHeight(this@ItemSelectDialog.context) * ratio).toInt()
            )
        }
    }
}
