/*
 * Binds each CSProHomeTopModel to one horizontal row and builds a vertical tool view for every
 * CenterTopBean in it: a 32dp icon, a red dot when isRemind is set, and the name. Tool views are
 * rebuilt from the model on every bind, so a change to a tool's isRemind shows once the row is
 * bound again. Taps go to the tool's own onClick along with the tapped view.
 */
package com.zaltenex.newclass.cspro.activity.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each tool row of the CSPro home: icon, name and red dot of every tool, which opens on a tap. */
class CSProHomeTopAdapter(private val context: Context) : RecyclerView.Adapter<CSProHomeTopAdapter.RowHolder>() {

    var datas: List<CSProHomeTopModel>? = null
        private set

    /**
     * Replaces the list read by getItemCount and onBindViewHolder.
     */
    fun setData(models: List<CSProHomeTopModel>) {
        datas = models
    }

    override fun getItemCount(): Int = datas?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = holder.row
        // Holders are recycled, so the previous row's tool views are cleared before new ones are
        // added; with no data the row stays empty.
        row.removeAllViews()
        val model = datas?.get(position) ?: return
        for (tool in model.datas) {
            row.addView(createToolView(tool))
        }
    }

    /**
     * Converts dp to pixels for this screen, e.g. 12dp at density 3.0 gives 36.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun createToolView(tool: CSProHomeTopModel.CenterTopBean): LinearLayout {
        val item = LinearLayout(context)
        item.orientation = LinearLayout.VERTICAL
        item.gravity = Gravity.CENTER_HORIZONTAL
        item.setPadding(dp(12), dp(8), dp(12), dp(8))
        val iconBox = FrameLayout(context)
        val icon = ImageView(context)
        icon.setImageResource(tool.resId)
        iconBox.addView(icon, FrameLayout.LayoutParams(dp(32), dp(32)))
        if (tool.isRemind) {
            val dot = ImageView(context)
            dot.setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            })
            // The 8dp dot sits at the top end corner of the icon box.
            iconBox.addView(dot, FrameLayout.LayoutParams(dp(8), dp(8), Gravity.END or Gravity.TOP))
        }
        item.addView(iconBox)
        val name = TextView(context)
        name.text = tool.name
        item.addView(name)
        item.setOnClickListener { v -> tool.onClick(v, tool) }
        return item
    }

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)
}
