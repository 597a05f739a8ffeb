/*
 * Shared row holder for the chapter tree. It looks up its views once and routes three kinds of
 * click. A tap on the whole row goes to adapter.onItemClick, the icon goes to adapter.onToggle,
 * and the exercise button goes to the optional listener.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ViewUtils
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

open class WelsaNexViewHolder(
        itemView: View, adapter: TreeViewAdapter, listener: View.OnClickListener? = null
) : TreeViewBinder.ViewHolder(itemView) {
    val middleImage: ImageView = itemView.findViewById(R.id.middle_img)
    /**
     * The title id comes from a different R class than the other views.
     */
    val titleView: TextView = itemView.findViewById(com.tanodxyz.itext722g.R.id.tv_title)
    val countRatioView: TextView = itemView.findViewById(R.id.tv_count_ratio)
    val dividerView: View = itemView.findViewById(R.id.bottom_divider)
    val exerciseView: ExerciseTextView = itemView.findViewById(R.id.tv_exercise)
    val rightPercentView: TextView = itemView.findViewById(R.id.label_right_percent)

    init {

        itemView.setOnClickListener {
            adapter.onItemClick(this)
        }

        exerciseView.setOnClickListener {
            // The button keeps its own click handler even when listener is null. Such taps then do
            // nothing and do not reach the row.
            listener?.onClick(it)
        }

        val spacing = DensityUtils.dp2px(itemView.context, 8f)
        // 8dp is converted to pixels for the device's density and applied to all four sides of the
        // icon.
        ViewUtils.setMargins(middleImage, spacing, spacing, spacing, spacing)

        middleImage.setOnClickListener {
            adapter.onToggle(this)
        }
    }
}
