package createPage

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.studycenter.databinding.ReportBarChartBinding
import com.lorlanex.android.studycenter.model.ReportStudyTimeModel

/** Draws a report's charts into their bindings. */
class BarChartRenderer {

    /**
     * One column a day, its bar as tall against the chart's 120dp as the day's study time against
     * the longest day's, with the day under it; the total in minutes above.
     */
    fun bindData(binding: ReportBarChartBinding, dataList: List<ReportStudyTimeModel>?) {
        val context = binding.root.context
        val chart = binding.llChart
        chart.removeAllViews()
        val list = dataList ?: emptyList()
        val total = list.sumOf { it.studyLength }
        binding.tvTotal.text = "共学习 ${total / 60} 分钟"
        val max = list.maxOfOrNull { it.studyLength } ?: 0L
        val chartHeight = DensityUtils.dp2px(context, 120f)
        for (item in list) {
            val column = LinearLayout(context)
            column.orientation = LinearLayout.VERTICAL
            column.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            val bar = View(context)
            bar.setBackgroundColor(Color.parseColor("#4F46E5"))
            val barHeight = if (max > 0) (chartHeight * item.studyLength / max).toInt() else 0
            column.addView(bar, LinearLayout.LayoutParams(DensityUtils.dp2px(context, 12f), barHeight))
            val label = TextView(context)
            label.textSize = 10f
            label.text = item.date
            column.addView(label)
            chart.addView(column, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
